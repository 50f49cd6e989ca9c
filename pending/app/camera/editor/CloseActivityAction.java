package app.camera.editor;

import android.app.Activity;

import app.common.ui.ConfirmDialogFragment;

/**
 * Confirm action that finishes the host activity; does nothing once the dialog is detached.
 */
public final class CloseActivityAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final ConfirmDialogFragment dialog;

    public CloseActivityAction(ConfirmDialogFragment confirmDialogFragment) {
        super(0);
        this.dialog = confirmDialogFragment;
    }

    @Override
    public Object invoke() {
        Activity activity = this.dialog.r();
        if (activity != null) {
            activity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }
}
