/*
 * Runs when the effect-editor close dialog is confirmed; it tears down the fragment's playback and
 * then leaves the editor.
 */
package app.camera.editor;

import app.format.WatermarkPlayer;
import io.venti.presentation.editor.EffectEditorFragment;

public final class EffectEditorCloseCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final EffectEditorCloseHandler handler;

    public EffectEditorCloseCallback(EffectEditorCloseHandler effectEditorCloseHandler) {
        super(0);
        this.handler = effectEditorCloseHandler;
    }

    @Override
    public kotlin.Unit invoke() {
        EffectEditorFragment effectEditorFragment = this.handler.$fragment;
        WatermarkPlayer watermarkPlayer = effectEditorFragment.playbackController;
        // release runs on the player while the fragment still holds it. A null player is skipped,
        // and the field is set to null either way.
        if (watermarkPlayer != null) {
            watermarkPlayer.release();
        }
        effectEditorFragment.playbackController = null;
        PublishViewModel publishViewModel = effectEditorFragment.contentEditorViewModel;
        if (publishViewModel != null) {
            // The view model hides the editor for this page type before the back stack is popped;
            // an unset view model throws after the player is already released.
            publishViewModel.hideEditorFragment(effectEditorFragment.pageType);
            z5.a.b.a.a.z(effectEditorFragment).popBackStack();
            return kotlin.Unit.INSTANCE;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contentEditorViewModel");
            throw null;
        }
    }
}
