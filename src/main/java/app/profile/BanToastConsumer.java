/*
 * Shows a member-ban success message on the profile screen when a ban event arrives. It gets the
 * context with requireContext, which throws if the fragment is detached, and loads the
 * success_member_ban string. That string is passed, together with the toast_white layout and its
 * toast_common_text view, to helper calls that yield a Toast. The event's own fields are not read.
 */
package app.profile;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.media.BanEventInfo;

import io.venti.R;

public final class BanToastConsumer<T> implements io.reactivex.functions.Consumer<BanEventInfo> {
    public final UserProfileFragment fragment;

    public BanToastConsumer(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }

    @Override
    public void accept(BanEventInfo banEventInfo) {
        Context context = this.fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        String string = this.fragment.requireContext().getString(R.string.success_member_ban);
        View toastView = k3.d.b.a.a.X(context, R.layout.toast_white, null, "LayoutInflater.from(cont…layout.toast_white, null)");
        Toast toast = k3.d.b.a.a.c((TextView) toastView.findViewById(R.id.toast_common_text), "textView", string, context, toastView, 0);
        k3.d.b.a.a.G((int) k3.d.b.a.a.b(context, "context.resources", 1, 30.0f), 0, toast, 87, 0);
    }
}
