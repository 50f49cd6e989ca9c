package app.presentation.youtube;

import app.common.ui.ConfirmAction;
import app.common.ui.ConfirmDialogFragment;
import io.venti.presentation.editor.youtube.YoutubeEditorFragment;

/**
 * On a close event, it shows a confirmation dialog. The actual close happens only through
 * CloseEditorAction.
 */
public final class EditorCloseConsumer<T> implements c.b.x.f {
    public final YoutubeEditorFragment fragment;

    public EditorCloseConsumer(YoutubeEditorFragment youtubeEditorFragment) {
        this.fragment = youtubeEditorFragment;
    }

    @Override
    public void f(Object obj) {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.Companion.getInstance$default(ConfirmDialogFragment.Companion, ConfirmAction.EFFECT_EDITOR_CLOSE, null, null, null, null, 30);
        dialog.onConfirm = new CloseEditorAction(this);
        dialog.R0(this.fragment.t(), (String) null);
    }
}
