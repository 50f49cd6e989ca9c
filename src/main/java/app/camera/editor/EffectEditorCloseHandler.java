/*
 * Asks for confirmation before closing the effect editor: each Boolean emission shows a confirm
 * dialog whose onConfirm runs EffectEditorCloseCallback for this handler's fragment.
 */
package app.camera.editor;

import app.common.ui.ConfirmAction;
import app.common.ui.ConfirmDialogFragment;
import io.venti.presentation.editor.EffectEditorFragment;

public final class EffectEditorCloseHandler<T> implements io.reactivex.functions.Consumer {
    public final EffectEditorFragment $fragment;

    public EffectEditorCloseHandler(EffectEditorFragment effectEditorFragment) {
        this.$fragment = effectEditorFragment;
    }

    @Override
    public void accept(Object o) {
        Boolean bool = (Boolean) o;
        ConfirmDialogFragment dialog = ConfirmDialogFragment.Companion.create(ConfirmDialogFragment.companion, ConfirmAction.EFFECT_EDITOR_CLOSE, null, null, null, null, 30);
        dialog.onConfirm = new EffectEditorCloseCallback(this);
        // Nothing is torn down here; teardown happens only in onConfirm.
        dialog.show(this.$fragment.getParentFragmentManager(), null);
    }
}
