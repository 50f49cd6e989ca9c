/*
 * Keeps the YouTube editor's player and labels in step with a duration range seek bar. Cursor and
 * thumb moves seek the fragment's YouTube player unless skipSeek is set. Thumb moves also store
 * the range and rewrite the total-duration label, and touches and thumb moves update the left or
 * right tooltip. A missing player only skips the seek; the rest of each handler still runs.
 */
package app.presentation.youtube;

import android.widget.TextView;

import java.util.Arrays;

import app.ResourceIds;
import io.venti.R;
import io.venti.presentation.editor.DurationRangeSeekBar;
import io.venti.presentation.editor.youtube.YoutubeEditorFragment;

public final class DurationSeekListener implements DurationRangeSeekBar.OnRangeChangeListener {
    public final YoutubeEditorFragment $fragment;

    public DurationSeekListener(YoutubeEditorFragment youtubeEditorFragment) {
        this.$fragment = youtubeEditorFragment;
    }

    @Override
    public final void onCursorMoved(long positionMs, boolean skipSeek) {
        if (!skipSeek) {
            // positionMs / 1000 is long division, so the fraction is dropped before conversion:
            // 2750 ms seeks to 2.0 seconds.
            float seconds = positionMs / 1000;
            com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer seekController = this.$fragment.seekController;
            if (seekController != null) {
                seekController.seekTo(seconds);
            }
        }
    }

    @Override
    public final void onStartTouched(long positionMs) {
        // Touching a thumb always shows the tooltip at that thumb's position; the start thumb uses
        // the left side and the end thumb the right.
        YoutubeEditorFragment.updateTooltip(this.$fragment, positionMs, YoutubeEditorFragment.TooltipSide.LEFT, true);
    }

    @Override
    public final void onEndTouched(long positionMs) {
        YoutubeEditorFragment.updateTooltip(this.$fragment, positionMs, YoutubeEditorFragment.TooltipSide.RIGHT, true);
    }

    @Override
    public final void onStartThumbMoved(long startMs, long endMs, boolean skipSeek, boolean tooltipVisible) {
        if (!skipSeek) {
            long millisPerSecond = 1000;
            float seconds = startMs / millisPerSecond;
            com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer seekController = this.$fragment.seekController;
            if (seekController != null) {
                seekController.seekTo(seconds);
            }
            YoutubeEditorFragment youtubeEditorFragment = this.$fragment;
            // elapsedTime takes startMs and rangeStartMs takes endMs; both thumb handlers write
            // the same pair.
            youtubeEditorFragment.elapsedTime = startMs;
            youtubeEditorFragment.rangeStartMs = endMs;
            // Whole seconds of the range: a start of 3000 ms and an end of 15500 ms give 12500 /
            // 1000 = 12.
            long durationSeconds = (endMs - startMs) / millisPerSecond;
            TextView textView = (TextView) youtubeEditorFragment._$_findCachedViewById(ResourceIds.fr_youtube_editor_duration);
            if (textView != null) {
                // The label comes from the upload_youtube_total_time string passed through
                // k3.k.b.c.f.d.a.r, with the seconds formatted in as a string argument.
                String template = this.$fragment.getString(R.string.upload_youtube_total_time);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(template, "getString(R.string.upload_youtube_total_time)");
                String pattern = k3.k.b.c.f.d.a.r(template);
                String format = String.format(pattern, Arrays.copyOf(new Object[]{String.valueOf(durationSeconds)}, 1));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                textView.setText(format);
            }
        }
        // The tooltip update runs even when skipSeek is set, and its visibility comes from
        // tooltipVisible.
        YoutubeEditorFragment.updateTooltip(this.$fragment, startMs, YoutubeEditorFragment.TooltipSide.LEFT, tooltipVisible);
    }

    @Override
    public final void onEndThumbMoved(long startMs, long endMs, boolean skipSeek, boolean tooltipVisible) {
        if (!skipSeek) {
            long millisPerSecond = 1000;
            // The end thumb seeks half a second before the end: an end of 10000 ms gives 9500 /
            // 1000 = 9 seconds.
            float seconds = (endMs - 500) / millisPerSecond;
            com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer seekController = this.$fragment.seekController;
            if (seekController != null) {
                seekController.seekTo(seconds);
            }
            YoutubeEditorFragment youtubeEditorFragment = this.$fragment;
            youtubeEditorFragment.elapsedTime = startMs;
            youtubeEditorFragment.rangeStartMs = endMs;
            long durationSeconds = (endMs - startMs) / millisPerSecond;
            TextView textView = (TextView) youtubeEditorFragment._$_findCachedViewById(ResourceIds.fr_youtube_editor_duration);
            if (textView != null) {
                String template = this.$fragment.getString(R.string.upload_youtube_total_time);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(template, "getString(R.string.upload_youtube_total_time)");
                String pattern = k3.k.b.c.f.d.a.r(template);
                String format = String.format(pattern, Arrays.copyOf(new Object[]{String.valueOf(durationSeconds)}, 1));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                textView.setText(format);
            }
        }
        // The right tooltip follows endMs.
        YoutubeEditorFragment.updateTooltip(this.$fragment, endMs, YoutubeEditorFragment.TooltipSide.RIGHT, tooltipVisible);
    }
}
