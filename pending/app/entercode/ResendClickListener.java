package app.entercode;

import android.view.View;

/**
 * Asks the fragment to send the code again on each click.
 */
public final class ResendClickListener implements View.OnClickListener {
    public final LoginDialogFragment fragment;

    public ResendClickListener(LoginDialogFragment loginDialogFragment) {
        this.fragment = loginDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.resendCode();
    }
}
