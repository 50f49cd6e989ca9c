/*
 * Zero-argument callback that finishes the activity hosting the stored confirm dialog.
 * CommunityEditorFragment sets it as that dialog's onConfirm.
 */
package app.camera.editor;

import android.app.Activity;

import app.common.ui.ConfirmDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseActivityAction extends Lambda<Unit> implements Function0<Unit> {
    public final ConfirmDialogFragment dialog;

    public CloseActivityAction(ConfirmDialogFragment confirmDialogFragment) {
        super(0);
        this.dialog = confirmDialogFragment;
    }

    @Override
    public Unit invoke() {
        Activity activity = this.dialog.getActivity();
        // A detached dialog has no activity, so nothing is finished, but Unit is still returned.
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
