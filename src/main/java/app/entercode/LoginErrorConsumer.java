/*
 * Handles each error that the view model's errorSubject emits on the main thread. An ApiException
 * with status 649 is shown as a custom bottom toast carrying its display message; any other
 * throwable goes to the shared ErrorToaster. In both cases the stored SNS auth module, if one was
 * chosen, is logged out afterwards.
 */
package app.entercode;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.ApiException;
import app.account.SessionRepository;
import app.common.ui.ErrorToaster;
import io.venti.R;

public final class LoginErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final LoginDialogFragment this$0;

    public LoginErrorConsumer(LoginDialogFragment loginDialogFragment) {
        this.this$0 = loginDialogFragment;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        ApiException apiException;
        // The assignment inside the condition runs only after the instanceof check passes, so the
        // cast cannot fail.
        if (th instanceof ApiException && (apiException = (ApiException) th).statusCode == 649) {
            Context context = this.this$0.requireContext();
            String message = apiException.displayMessage;
            View view = k3.d.b.a.a.X(context, R.layout.toast_bottom_black, null,
                    "LayoutInflater.from(cont\u2026toast_bottom_black, null)");
            Toast toast = k3.d.b.a.a.c((TextView) view.findViewById(R.id.toast_common_text), "textView", message, context,
                    view, 0);
            toast.setGravity(87, 0, (int) k3.d.b.a.a.b(context, "context.resources", 1, 30.0F));
            toast.show();
        } else {
            ErrorToaster ventiErrorToast = this.this$0.ventiErrorToast;
            ErrorToaster.reportError$default(ventiErrorToast, th, false, 0, 6);
        }
        // The SnsAuthModule is used here as a SessionRepository; it is null when no module has
        // been chosen.
        SessionRepository sessionRepository = this.this$0.snsAuthModule;
        if (sessionRepository != null) {
            sessionRepository.logout();
        }
    }
}
