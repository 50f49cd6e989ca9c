/*
 * Runnable that copies the effect player view's current width and height in pixels into the
 * fragment's oriPlayerScaleX and oriPlayerScaleY. Both sizes read 0 until the view has been laid
 * out, so the values are only meaningful when this runs after layout.
 */
package app.camera.editor;

import android.widget.FrameLayout;

import app.ResourceIds;
import io.venti.presentation.editor.EffectEditorFragment;
import io.venti.presentation.editor.EffectPlayerView;

public final class EffectPlayerSizeUpdater implements Runnable {
    public final EffectEditorFragment fragment;

    public EffectPlayerSizeUpdater(EffectEditorFragment effectEditorFragment) {
        this.fragment = effectEditorFragment;
    }

    @Override
    public final void run() {
        EffectEditorFragment effectEditorFragment = this.fragment;
        FrameLayout frameLayout = (EffectPlayerView) effectEditorFragment._$_findCachedViewById(ResourceIds.fr_effect_editor_player);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frameLayout, "fr_effect_editor_player");
        // For example, a player laid out at 1080 by 1920 px stores 1080 here and 1920 below.
        effectEditorFragment.oriPlayerScaleX = frameLayout.getWidth();
        frameLayout = (EffectPlayerView) this.fragment._$_findCachedViewById(ResourceIds.fr_effect_editor_player);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frameLayout, "fr_effect_editor_player");
        this.fragment.oriPlayerScaleY = frameLayout.getHeight();
    }
}
