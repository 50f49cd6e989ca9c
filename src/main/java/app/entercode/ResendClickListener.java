/*
 * Click handler holding one LoginDialogFragment; a click calls only that fragment's dismiss() and
 * sends no request itself.
 */
package app.entercode;

import android.view.View;

/**
 * Closes the login sheet on each click.
 */
public final class ResendClickListener implements View.OnClickListener {
    public final LoginDialogFragment fragment;

    public ResendClickListener(LoginDialogFragment loginDialogFragment) {
        this.fragment = loginDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
