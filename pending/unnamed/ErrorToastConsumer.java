/*
 * Reacts to an error by giving feedback through the VentiApp held in target. An error with a
 * usable message goes to the app's ErrorToaster; otherwise a custom white toast with the
 * restart_app string is shown. Ids 0 and 1 run the same steps: the case 1 block returns on its
 * own, while case 0 falls out of the switch into an identical copy below it. The item given to
 * accept must be a Throwable, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.common.ui.ErrorToaster;

import c.b.x.Consumer;

import d6.r.c.Intrinsics;

import io.venti.R;
import io.venti.VentiApp;

public final class ErrorToastConsumer<T> implements Consumer {
    // selects which branch accept runs
    public final int $id;
    public final Object target;

    public ErrorToastConsumer(int id, Object target) {
        this.$id = id;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        // Any id other than 0 or 1 throws a NullPointerException through throw null.
        switch (this.$id) {
            default: {
                throw null;
            }
            case 1: {
                Throwable throwable = (Throwable)object;
                String message = throwable.getMessage();
                // The toaster path is taken only when the message is non-null and d6.w.g.i returns
                // false for it; a null message always falls through to the generic toast.
                if (message != null && !d6.w.g.i(message)) {
                    ErrorToaster errorToaster = ((VentiApp)this.target).errorToast;
                    // errorToast is read straight from the app and must already be set; if it is
                    // null, the access fails through throwUninitializedPropertyAccessException
                    // before anything is shown.
                    if (errorToaster == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("acmeErrorToast");
                        throw null;
                    }
                    Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
                    ErrorToaster.reportError(errorToaster, throwable, false, 0, 6);
                    return;
                }
                VentiApp app = (VentiApp)this.target;
                String text = app.getString(R.string.restart_app);
                // The toast layout is inflated with no parent, and its toast_common_text view
                // receives the text; the Toast is built by hand so this custom view replaces the
                // default one.
                View toastView = LayoutInflater.from(app).inflate(R.layout.toast_white, null);
                Intrinsics.checkExpressionValueIsNotNull(toastView, "LayoutInflater.from(cont\u2026layout.toast_white, null)");
                TextView textView = (TextView)toastView.findViewById(R.id.toast_common_text);
                Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                textView.setText(text);
                Toast toast = new Toast(app);
                toast.setView(toastView);
                // Duration 0 is Toast.LENGTH_SHORT.
                toast.setDuration(0);
                Resources resources = app.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
                // The y offset is 30 in TypedValue unit 1, the dip unit, converted to pixels for
                // the current display and truncated to an int; on a screen with density 2.0 it
                // comes to 60 pixels.
                toast.setGravity(87, 0, (int)TypedValue.applyDimension(1, 30.0f, resources.getDisplayMetrics()) + 0);
                toast.show();
                return;
            }
            case 0: 
        }
        Throwable throwable = (Throwable)object;
        String message = throwable.getMessage();
        if (message != null && !d6.w.g.i(message)) {
            ErrorToaster errorToaster = ((VentiApp)this.target).errorToast;
            if (errorToaster == null) {
                Intrinsics.throwUninitializedPropertyAccessException("acmeErrorToast");
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
            ErrorToaster.reportError(errorToaster, throwable, false, 0, 6);
            return;
        }
        VentiApp app = (VentiApp)this.target;
        String text = app.getString(R.string.restart_app);
        View toastView = LayoutInflater.from(app).inflate(R.layout.toast_white, null);
        Intrinsics.checkExpressionValueIsNotNull(toastView, "LayoutInflater.from(cont\u2026layout.toast_white, null)");
        TextView textView = (TextView)toastView.findViewById(R.id.toast_common_text);
        Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
        textView.setText(text);
        Toast toast = new Toast(app);
        toast.setView(toastView);
        toast.setDuration(0);
        Resources resources = app.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        toast.setGravity(87, 0, (int)TypedValue.applyDimension(1, 30.0f, resources.getDisplayMetrics()) + 0);
        toast.show();
    }
}
