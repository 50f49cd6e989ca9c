package app.camera.editor;

import android.widget.ImageView;

import app.ResourceIds;
import app.format.WatermarkPlayer;
import io.venti.presentation.editor.EffectEditorFragment;

/**
 * Applies mute mode to the effect preview: volume 0 and the muted icon when true, volume 1 and the
 * unmuted icon when false.
 */
public final class MuteModeConsumer<T> implements c.b.x.f {
    public final EffectEditorFragment fragment;

    public MuteModeConsumer(EffectEditorFragment effectEditorFragment) {
        this.fragment = effectEditorFragment;
    }

    @Override
    public void f(Object obj) {
        Boolean bool = (Boolean) obj;
        d6.r.c.g.b(bool, "muteMode");
        if (bool) {
            WatermarkPlayer watermarkPlayer = this.fragment.playbackController;
            // The player may not exist yet; the icon is still updated so the button reflects the
            // mode.
            if (watermarkPlayer != null) {
                k3.i.a.b.d0 player = watermarkPlayer.player;
                if (player != null) {
                    player.G(0.0f);
                }
            }
            ((ImageView) this.fragment.findCachedView(ResourceIds.fr_effect_editor_mute)).setImageDrawable(a6.i.f.a.e(this.fragment.w0(), 2131230983));
            return;
        }
        WatermarkPlayer watermarkPlayer2 = this.fragment.playbackController;
        if (watermarkPlayer2 != null) {
            k3.i.a.b.d0 player2 = watermarkPlayer2.player;
            if (player2 != null) {
                player2.G(1.0f);
            }
        }
        ((ImageView) this.fragment.findCachedView(ResourceIds.fr_effect_editor_mute)).setImageDrawable(a6.i.f.a.e(this.fragment.w0(), 2131231014));
    }
}
