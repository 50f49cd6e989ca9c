/*
 * Applies the mute flag to the effect editor. True sets the player's volume to 0 and shows one
 * icon, and false sets it to 1 and shows another. The icon changes even when there is no playback
 * controller or player, so it follows the flag whatever the playback state.
 */
package app.camera.editor;

import android.widget.ImageView;

import app.ResourceIds;
import app.format.WatermarkPlayer;
import io.venti.presentation.editor.EffectEditorFragment;

public final class MuteModeConsumer<T> implements io.reactivex.functions.Consumer {
    public final EffectEditorFragment fragment;

    public MuteModeConsumer(EffectEditorFragment effectEditorFragment) {
        this.fragment = effectEditorFragment;
    }

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null flag is rejected by this check before it is unboxed.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(bool, "muteMode");
        if (bool) {
            // Either the controller or its player may be null, and then only the icon is updated.
            WatermarkPlayer watermarkPlayer = this.fragment.playbackController;
            if (watermarkPlayer != null) {
                com.google.android.exoplayer2.SimpleExoPlayer player = watermarkPlayer.player;
                if (player != null) {
                    // The ExoPlayer volume runs from 0f, which is silent, to 1f, which is full;
                    // these are the only two values set here.
                    player.setVolume(0.0f);
                }
            }
            ((ImageView) this.fragment.findCachedView(ResourceIds.fr_effect_editor_mute)).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.fragment.requireContext(), 2131230983));
            return;
        }
        WatermarkPlayer watermarkPlayer2 = this.fragment.playbackController;
        if (watermarkPlayer2 != null) {
            com.google.android.exoplayer2.SimpleExoPlayer player2 = watermarkPlayer2.player;
            if (player2 != null) {
                player2.setVolume(1.0f);
            }
        }
        ((ImageView) this.fragment.findCachedView(ResourceIds.fr_effect_editor_mute)).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.fragment.requireContext(), 2131231014));
    }
}
