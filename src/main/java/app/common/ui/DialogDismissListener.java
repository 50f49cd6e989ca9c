/*
 * Click listener that dismisses the dialog fragment given at construction; CommonDialogFragment
 * sets it on its outer layout.
 */
package app.common.ui;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final CommonDialogFragment dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DialogDismissListener(CommonDialogFragment commonDialogFragment) {
        this.dialog = commonDialogFragment;
    }
}
