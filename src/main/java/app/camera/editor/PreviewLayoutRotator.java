/*
 * Applies the view model's stored effects to the content editor's preview when run. It first turns
 * off gestures on the preview player view, then walks the applied effects in order. Time-range
 * effects restart the watermark player at their start, and volume effects apply the rotation and
 * translation they carry to the preview view. The preview view is looked up by id again for each
 * use rather than held.
 */
package app.camera.editor;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ResourceIds;
import video.transcode.effect.AppliedEffect;
import video.transcode.effect.TimeRangeEffect;
import video.transcode.effect.VolumeEffect;
import app.format.WatermarkPlayer;
import app.media.VideoItem;
import io.venti.presentation.editor.ContentEditorFragment;
import io.venti.presentation.editor.EffectPlayerView;

public final class PreviewLayoutRotator implements Runnable {
    public final ContentEditorFragment $fragment;
    public final VideoItem $source;

    public PreviewLayoutRotator(ContentEditorFragment contentEditorFragment, VideoItem videoItem) {
        this.$fragment = contentEditorFragment;
        this.$source = videoItem;
    }

    @Override
    public final void run() {
        long startMs;
        ((EffectPlayerView) this.$fragment._$_findCachedViewById(ResourceIds.fr_content_editor_preview_player)).setEnableGesture(false);
        // Gestures stay disabled after run returns; nothing here turns them back on.
        for (AppliedEffect appliedEffect : this.$fragment.getContentEditorViewModel().getAppliedEffects()) {
            if (appliedEffect instanceof TimeRangeEffect) {
                WatermarkPlayer watermarkPlayer = this.$fragment.videoPlayerHelper;
                // With no player helper, the time-range effect is skipped.
                if (watermarkPlayer != null) {
                    startMs = ((TimeRangeEffect) appliedEffect).startMs;
                    com.google.android.exoplayer2.SimpleExoPlayer player = watermarkPlayer.player;
                    com.google.android.exoplayer2.source.MediaSource mediaSource = watermarkPlayer.mediaSource;
                    // The player is prepared with the helper's media source before seeking, then
                    // the helper is marked READY. With several time-range effects, each repeats
                    // this, and the last start position is the one left.
                    player.prepare(mediaSource);
                    watermarkPlayer.player.seekTo(startMs);
                    watermarkPlayer.state = WatermarkPlayer.State.READY;
                }
            } else if (appliedEffect instanceof VolumeEffect) {
                VolumeEffect volumeEffect = (VolumeEffect) appliedEffect;
                // Only rotated effects get the size swap, but every volume effect then sets the
                // translate ratio from its X and Y values.
                if (volumeEffect.rotated) {
                    // Swap the preview's width and height for a rotated source
                    FrameLayout frameLayout = (EffectPlayerView) this.$fragment._$_findCachedViewById(ResourceIds.fr_content_editor_preview_player);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frameLayout, "fr_content_editor_preview_player");
                    // getWidth and getHeight give the view's current laid-out size, which is 0
                    // before the view has been laid out.
                    int width = frameLayout.getWidth();
                    FrameLayout frameLayout2 = (EffectPlayerView) this.$fragment._$_findCachedViewById(ResourceIds.fr_content_editor_preview_player);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frameLayout2, "fr_content_editor_preview_player");
                    int height = frameLayout2.getHeight();
                    FrameLayout frameLayout3 = (EffectPlayerView) this.$fragment._$_findCachedViewById(ResourceIds.fr_content_editor_preview_player);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frameLayout3, "fr_content_editor_preview_player");
                    FrameLayout frameLayout4 = (EffectPlayerView) this.$fragment._$_findCachedViewById(ResourceIds.fr_content_editor_preview_player);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frameLayout4, "fr_content_editor_preview_player");
                    ViewGroup.LayoutParams layoutParams = frameLayout4.getLayoutParams();
                    // For example, a 1080x608 preview gets layout params 608 wide and 1080 tall.
                    layoutParams.width = height;
                    layoutParams.height = width;
                    frameLayout3.setLayoutParams(layoutParams);
                    ((EffectPlayerView) this.$fragment._$_findCachedViewById(ResourceIds.fr_content_editor_preview_player)).toggleRotation(this.$source.getAspectRatio());
                }
                ((EffectPlayerView) this.$fragment._$_findCachedViewById(ResourceIds.fr_content_editor_preview_player)).setTranslateRatio(volumeEffect.translateRatioX, volumeEffect.translateRatioY);
            }
        }
    }
}
