/*
 * Reacts to each close event from the YouTube editor by showing a confirmation dialog for
 * EFFECT_EDITOR_CLOSE. The close itself is done only by the dialog's confirm hook, a
 * CloseEditorAction bound to this consumer.
 */
package app.presentation.youtube;

import app.common.ui.ConfirmAction;
import app.common.ui.ConfirmDialogFragment;
import io.venti.presentation.editor.youtube.YoutubeEditorFragment;

public final class EditorCloseConsumer implements io.reactivex.functions.Consumer {
    public final YoutubeEditorFragment fragment;

    public EditorCloseConsumer(YoutubeEditorFragment youtubeEditorFragment) {
        this.fragment = youtubeEditorFragment;
    }

    @Override
    public void accept(Object obj) {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.Companion.create$default(ConfirmDialogFragment.companion, ConfirmAction.EFFECT_EDITOR_CLOSE, null, null, null, null, 30);
        dialog.onConfirm = new CloseEditorAction(this);
        // The dialog goes on the fragment's parent fragment manager, with no tag.
        dialog.show(this.fragment.getParentFragmentManager(), (String) null);
    }
}
