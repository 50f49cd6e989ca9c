/*
 * For each EnterCode event that has a non-blank email, hides the policy text; INVISIBLE (4) keeps
 * its layout space, so views constrained to it stay in place.
 */
package app.entercode;

import android.widget.TextView;

import app.ResourceIds;

public final class PolicyHideConsumer<T> implements io.reactivex.functions.Consumer {
    public final LoginDialogFragment this$0;

    public PolicyHideConsumer(LoginDialogFragment loginDialogFragment) {
        this.this$0 = loginDialogFragment;
    }

    @Override
    public void accept(Object o) {
        TextView textView = (TextView) this.this$0.findCachedView(ResourceIds.fr_login_policy);
        textView.setVisibility(4);
    }
}
