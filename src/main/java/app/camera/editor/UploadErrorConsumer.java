/*
 * Reacts to an upload error by creating a confirm dialog for UPLOAD_ENCODING_ERROR, with null for
 * the other arguments. Its confirm callback is set to UploadErrorConfirmListener, and it is shown
 * on the fragment's child fragment manager without a tag. The throwable is never inspected.
 */
package app.camera.editor;

import app.common.ui.ConfirmAction;
import app.common.ui.ConfirmDialogFragment;

import io.venti.presentation.editor.ContentEditorFragment;

public final class UploadErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public final ContentEditorFragment fragment;

    public UploadErrorConsumer(ContentEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable th) {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.Companion.create$default(ConfirmDialogFragment.companion, ConfirmAction.UPLOAD_ENCODING_ERROR, null, null, null, null, 30);
        dialog.onConfirm = new UploadErrorConfirmListener(this);
        dialog.show(this.fragment.getChildFragmentManager(), null);
    }
}
