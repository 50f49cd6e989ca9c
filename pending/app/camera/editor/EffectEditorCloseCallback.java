package app.camera.editor;

import app.format.WatermarkPlayer;
import io.venti.presentation.editor.EffectEditorFragment;

public final class EffectEditorCloseCallback extends d6.r.c.h implements d6.r.b.a<d6.m> {
    public final EffectEditorCloseHandler handler;

    public EffectEditorCloseCallback(EffectEditorCloseHandler effectEditorCloseHandler) {
        super(0);
        this.handler = effectEditorCloseHandler;
    }

    /**
     * Releases the editor's player before closing so playback does not outlive the fragment, then
     * hides the editor page and navigates back.
     */
    @Override
    public d6.m invoke() {
        EffectEditorFragment effectEditorFragment = this.handler.$fragment;
        WatermarkPlayer watermarkPlayer = effectEditorFragment.playbackController;
        if (watermarkPlayer != null) {
            watermarkPlayer.release();
        }
        // Cleared after release so a later close or teardown never releases the same player twice.
        effectEditorFragment.playbackController = null;
        PublishViewModel publishViewModel = effectEditorFragment.contentEditorViewModel;
        if (publishViewModel != null) {
            publishViewModel.hideEditorFragment(effectEditorFragment.pageType);
            z5.a.b.a.a.z(effectEditorFragment).f();
            return d6.m.a;
        } else {
            // Reached only when the view model was never assigned; this throws instead of closing
            // silently.
            d6.r.c.g.h("contentEditorViewModel");
            throw null;
        }
    }
}
