/*
 * On each event, saves the effect editor's trim range and crop settings into the view model's
 * appliedEffects, releases the player, then navigates to the content step. The trim range is the
 * range seek bar's start and end times in milliseconds. The crop is the player view's X and Y
 * translate ratios plus its rotated flag. The navigation bundle carries the video item and the
 * media source.
 */
package app.camera.editor;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.ResourceIds;
import app.format.AppLogger;
import app.format.WatermarkPlayer;
import video.transcode.effect.EffectKey;
import video.transcode.effect.TimeRangeEffect;
import video.transcode.effect.VolumeEffect;
import io.venti.R;
import io.venti.presentation.editor.DurationRangeSeekBar;
import io.venti.presentation.editor.EffectEditorFragment;
import io.venti.presentation.editor.EffectPlayerView;

public final class EffectEditorSaveConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public final EffectEditorFragment fragment;

    public EffectEditorSaveConsumer(EffectEditorFragment effectEditorFragment) {
        this.fragment = effectEditorFragment;
    }

    @Override
    public final void accept(Object obj) {
        PublishViewModel contentEditorViewModel = this.fragment.getContentEditorViewModel();
        long startTimeMills = ((DurationRangeSeekBar) this.fragment._$_findCachedViewById(ResourceIds.fr_effect_editor_range_seek_bar)).getStartTimeMills();
        long endTimeMills = ((DurationRangeSeekBar) this.fragment._$_findCachedViewById(ResourceIds.fr_effect_editor_range_seek_bar)).getEndTimeMills();
        // For example, a range from 1500 to 9000 ms is stored under TRIM as TimeRangeEffect(1500,
        // 9000).
        contentEditorViewModel.appliedEffects.put(EffectKey.TRIM, new TimeRangeEffect(startTimeMills, endTimeMills));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("crop effect: xratio ");
        stringBuilder.append(((EffectPlayerView) this.fragment._$_findCachedViewById(ResourceIds.fr_effect_editor_player)).getTranslateXRatio());
        stringBuilder.append(" yratio: ");
        stringBuilder.append(((EffectPlayerView) this.fragment._$_findCachedViewById(ResourceIds.fr_effect_editor_player)).getTranslateYRatio());
        stringBuilder.append(" ");
        // This only logs; the ratios are read again below for storing.
        AppLogger.log(stringBuilder.toString());
        contentEditorViewModel = this.fragment.getContentEditorViewModel();
        float translateXRatio = ((EffectPlayerView) this.fragment._$_findCachedViewById(ResourceIds.fr_effect_editor_player)).getTranslateXRatio();
        float translateYRatio = ((EffectPlayerView) this.fragment._$_findCachedViewById(ResourceIds.fr_effect_editor_player)).getTranslateYRatio();
        boolean rotated = ((EffectPlayerView) this.fragment._$_findCachedViewById(ResourceIds.fr_effect_editor_player)).getRotated();
        // The crop values are stored as a VolumeEffect under the CROP key.
        contentEditorViewModel.appliedEffects.put(EffectKey.CROP, new VolumeEffect(translateXRatio, translateYRatio, rotated));
        WatermarkPlayer watermarkPlayer = this.fragment.playbackController;
        // A null controller is skipped.
        if (watermarkPlayer != null) {
            watermarkPlayer.release();
        }
        NavController findAndNavController = z5.a.b.a.a.z(this.fragment);
        Bundle bundle = new Bundle();
        // The bundle carries the item, wrapped in MediaItemArgs, under media_item and the source
        // under media_source.
        bundle.putParcelable("media_item", new MediaItemArgs(EffectEditorFragment.getVideoItem(this.fragment)));
        bundle.putSerializable("media_source", this.fragment.mediaSource);
        findAndNavController.navigate(R.id.action_editor_effect_content, bundle);
    }
}
