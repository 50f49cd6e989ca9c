/*
 * Listens to the embedded YouTube player and keeps the editor fragment's state in step with it.
 * onReady loads the fragment's video from position zero. On its first call, onVideoDuration stores
 * the total length, sets up the range seek bar from any TimeRangeEffect already applied and
 * signals seekSubject. onCurrentSecond moves the seek bar cursor, rewrites the playtime label and
 * can seek the player back. Both time callbacks store the player in seekController, and all three
 * throw through the Kotlin not-null check when given a null player.
 */
package app.presentation.youtube;

import android.widget.TextView;

import app.ResourceIds;
import video.transcode.effect.AppliedEffect;
import video.transcode.effect.TimeRangeEffect;
import kotlin.jvm.internal.Intrinsics;
import io.venti.R;
import io.venti.presentation.editor.DurationRangeSeekBar;
import io.venti.presentation.editor.youtube.YoutubeEditorFragment;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import java.util.Iterator;

public final class PlayerListener extends com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener {
    public final YoutubeEditorFragment fragment;

    public PlayerListener(YoutubeEditorFragment youtubeEditorFragment) {
        this.fragment = youtubeEditorFragment;
    }

    @Override
    public void onCurrentSecond(YouTubePlayer player, float seconds) {
        if (player != null) {
            this.fragment.seekController = player;
            DurationRangeSeekBar durationRangeSeekBar = (DurationRangeSeekBar) this.fragment._$_findCachedViewById(ResourceIds.fr_youtube_editor_range_seek_bar);
            if (durationRangeSeekBar != null) {
                // Seconds become whole milliseconds by truncation; e.g. 12.3456 s gives 12345 ms.
                durationRangeSeekBar.setCurrentTimeMills((long) (seconds * ((float) 1000)));
            }
            // Minutes and seconds come from the millisecond count; e.g. 125400 ms gives 125 s,
            // second part 5, minutes 2. Minutes are also taken mod 60, so 3725000 ms (62 min 5 s)
            // shows as 2:05.
            long currentMs = (long) (((float) 1000) * seconds);
            long currentSeconds = currentMs / ((long) 1000);
            long secondsPerMinute = ((long) 60);
            long secondPart = currentSeconds % secondsPerMinute;
            int currentMinutes = (int) ((currentMs / ((long) 60000)) % secondsPerMinute);
            int currentSecondPart = (int) secondPart;
            // The total is split the same way, using the durationMs that onVideoDuration stores.
            long totalMs = this.fragment.durationMs;
            long totalSecondPart = (totalMs / ((long) 1000)) % secondsPerMinute;
            int totalMinutes = (int) ((totalMs / ((long) 60000)) % secondsPerMinute);
            int totalSeconds = (int) totalSecondPart;
            TextView textView = (TextView) this.fragment._$_findCachedViewById(ResourceIds.fr_youtube_editor_playtime);
            if (textView != null) {
                Object[] formatArgs = {Integer.valueOf(currentMinutes), Integer.valueOf(currentSecondPart), Integer.valueOf(totalMinutes), Integer.valueOf(totalSeconds)};
                // The four values go to U with the pattern minutes:two-digit-seconds /
                // minutes:two-digit-seconds and the label; e.g. 2, 5, 3, 0 for position 2:05 in a
                // 3:00 video.
                k3.d.b.a.a.U(formatArgs, formatArgs.length, "%d:%02d / %d:%02d", "java.lang.String.format(format, *args)", textView);
            }
            float currentMsFloat = 1000.0f * seconds;
            YoutubeEditorFragment youtubeEditorFragment = this.fragment;
            // Once the position reaches rangeStartMs, the player is sent to elapsedTime divided by
            // 1000, because seekTo takes seconds.
            if (currentMsFloat >= youtubeEditorFragment.rangeStartMs) {
                player.seekTo(((float) youtubeEditorFragment.elapsedTime) / 1000.0f);
            }
        } else {
            Intrinsics.checkParameterIsNotNull(null, "youTubePlayer");
            throw null;
        }
    }

    @Override
    public void onReady(YouTubePlayer player) {
        if (player != null) {
            // The video id comes from the fragment's YoutubeItem, and playback starts at 0
            // seconds.
            player.loadVideo(YoutubeEditorFragment.getYoutubeItem(this.fragment).videoId, 0.0f);
        } else {
            Intrinsics.checkParameterIsNotNull(null, "youTubePlayer");
            throw null;
        }
    }

    @Override
    public void onVideoDuration(final YouTubePlayer player, float seconds) {
        if (player != null) {
            YoutubeEditorFragment youtubeEditorFragment = this.fragment;
            // Duration is stored in milliseconds first, so the posted setup below and
            // onCurrentSecond read the new value.
            youtubeEditorFragment.durationMs = (long) (seconds * ((float) 1000));
            // loading is set to true at the end of this branch, so the seek bar setup and the
            // duration label run only on the first duration report; later reports only update
            // durationMs and seekController.
            if (!youtubeEditorFragment.loading) {
                YoutubeEditorFragment editorFragment = this.fragment;
                float durationMsFloat = 1000.0f * seconds;
                // Videos shorter than 60000 ms get rangeStartMs equal to their full duration; e.g.
                // a 45 s video gets 45000.
                if (durationMsFloat < ((float) 60000)) {
                    editorFragment.rangeStartMs = editorFragment.durationMs;
                }
                ((DurationRangeSeekBar) this.fragment._$_findCachedViewById(ResourceIds.fr_youtube_editor_range_seek_bar)).post(new Runnable() {
                    // Posted to the seek bar's message queue, so the setup runs later on the UI
                    // thread rather than inside this player callback.
                    @Override
                    public final void run() {
                        // found records whether any TimeRangeEffect is applied; without one, the
                        // seek bar falls back to a zero range below.
                        boolean found = false;
                        Iterator<AppliedEffect> it = PlayerListener.this.fragment.getContentEditorViewModel().getAppliedEffects().iterator();
                        while (it.hasNext()) {
                            AppliedEffect next = it.next();
                            // The loop does not stop at the first match, so with several
                            // TimeRangeEffects the last one decides the range and the final seek.
                            if (next instanceof TimeRangeEffect) {
                                ((DurationRangeSeekBar) PlayerListener.this.fragment._$_findCachedViewById(ResourceIds.fr_youtube_editor_range_seek_bar)).setInitialStartMills(((TimeRangeEffect) next).startMillis);
                                ((DurationRangeSeekBar) PlayerListener.this.fragment._$_findCachedViewById(ResourceIds.fr_youtube_editor_range_seek_bar)).setInitialEndMills(((TimeRangeEffect) next).endMillis);
                                // Start is converted from milliseconds to seconds; e.g.
                                // startMillis 15000 seeks to 15.0.
                                player.seekTo(((float) ((TimeRangeEffect) next).startMillis) / ((float) 1000));
                                DurationRangeSeekBar durationRangeSeekBar = (DurationRangeSeekBar) PlayerListener.this.fragment._$_findCachedViewById(ResourceIds.fr_youtube_editor_range_seek_bar);
                                long startMillis = ((TimeRangeEffect) next).startMillis;
                                long endMillis = ((TimeRangeEffect) next).endMillis;
                                long totalMillis = PlayerListener.this.fragment.durationMs;
                                // Initial start and end are set both through the setters above and
                                // directly on the fields, followed by the total length, a 6000 ms
                                // minimum and a 60000 ms maximum.
                                durationRangeSeekBar.initialStartMills = startMillis;
                                durationRangeSeekBar.initialEndMills = endMillis;
                                durationRangeSeekBar.setTotalDurationMills(totalMillis);
                                durationRangeSeekBar.minDurationMills = 6000;
                                durationRangeSeekBar.setMaxDurationMills(60000);
                                found = true;
                            }
                        }
                        if (!found) {
                            DurationRangeSeekBar rangeSeekBar = (DurationRangeSeekBar) PlayerListener.this.fragment._$_findCachedViewById(ResourceIds.fr_youtube_editor_range_seek_bar);
                            long totalMillis = PlayerListener.this.fragment.durationMs;
                            // With no saved effect, both ends start at 0, with the same 6000 to
                            // 60000 ms length limits.
                            rangeSeekBar.initialStartMills = 0;
                            rangeSeekBar.initialEndMills = 0;
                            rangeSeekBar.setTotalDurationMills(totalMillis);
                            rangeSeekBar.minDurationMills = 6000;
                            rangeSeekBar.setMaxDurationMills(60000);
                        }
                        // seekSubject gets true after the seek bar is configured, whichever branch
                        // ran.
                        PlayerListener.this.fragment.seekSubject.onNext(Boolean.TRUE);
                    }
                });
                // Shown length is in whole seconds, capped at 60; e.g. durationMs 95000 gives 95
                // and then 60, while 42000 gives 42.
                String durationSeconds = String.valueOf(Math.min(60, ((int) this.fragment.durationMs) / 1000));
                TextView textView = (TextView) this.fragment._$_findCachedViewById(ResourceIds.fr_youtube_editor_duration);
                if (textView != null) {
                    String totalTimeFormat = this.fragment.getString(R.string.upload_youtube_total_time);
                    Intrinsics.checkExpressionValueIsNotNull(totalTimeFormat, "getString(R.string.upload_youtube_total_time)");
                    k3.d.b.a.a.U(new Object[]{durationSeconds}, 1, k3.k.b.c.f.d.a.r(totalTimeFormat), "java.lang.String.format(format, *args)", textView);
                }
                this.fragment.loading = true;
            }
            // The player is stored on every duration report, including those after the first.
            this.fragment.seekController = player;
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "youTubePlayer");
        throw null;
    }
}
