/*
 * Connects the effect editor's range seek bar to the fragment's WatermarkPlayer: cursor and thumb
 * moves become seeks, and the other cases become resume. Every callback re-reads
 * fragment.playbackController and does nothing when it is null.
 */
package app.camera.editor;

import app.format.WatermarkPlayer;
import io.venti.presentation.editor.DurationRangeSeekBar;
import io.venti.presentation.editor.EffectEditorFragment;

public final class DurationSeekListener implements DurationRangeSeekBar.OnRangeChangeListener {
    public final EffectEditorFragment fragment;

    public DurationSeekListener(EffectEditorFragment effectEditorFragment) {
        this.fragment = effectEditorFragment;
    }

    @Override
    public void onCursorMoved(long position, boolean fromUser) {
        // Cursor moves seek even when they are not from the user, and pausePosition is kept equal
        // to the seek target.
        WatermarkPlayer playbackController = this.fragment.playbackController;
        if (playbackController != null) {
            playbackController.player.seekTo(position);
            playbackController.pausePosition = position;
        }
    }

    @Override
    public void onEndThumbMoved(long start, long end, boolean fromUser, boolean finished) {
        if (fromUser) {
            WatermarkPlayer playbackController = this.fragment.playbackController;
            com.google.android.exoplayer2.SimpleExoPlayer player;
            long offset;
            if (playbackController != null && (player = playbackController.player) != null) {
                // The target is 500 ms before the end thumb. With end 10000 and the player at
                // 9000, offset is 9000 - 9500 = -500, so it seeks; at 9400 the offset is -100 and
                // playback resumes instead.
                offset = player.getCurrentPosition() - (end - 500);
            } else {
                // With no player the position counts as 0, so end 10000 gives offset -9500 and a
                // seek is attempted.
                offset = 0L - (end - 500);
            }
            // seek only when the player is noticeably away from the end thumb
            if (Math.abs(offset) > 300) {
                WatermarkPlayer watermarkPlayer = this.fragment.playbackController;
                if (watermarkPlayer != null) {
                    watermarkPlayer.seekTo(end - 500);
                }
                return;
            }
        }
        // Reached for moves not from the user and for user moves already close to the target.
        WatermarkPlayer watermarkPlayer = this.fragment.playbackController;
        if (watermarkPlayer != null) {
            watermarkPlayer.resume();
        }
    }

    @Override
    public void onEndTouched(long position) {
    }

    @Override
    public void onStartThumbMoved(long start, long end, boolean fromUser, boolean finished) {
        WatermarkPlayer watermarkPlayer;
        if (fromUser) {
            watermarkPlayer = this.fragment.playbackController;
            if (watermarkPlayer != null) {
                watermarkPlayer.player.seekTo(start);
                watermarkPlayer.pausePosition = start;
            }
            return;
        }
        watermarkPlayer = this.fragment.playbackController;
        if (watermarkPlayer != null) {
            watermarkPlayer.resume();
        }
    }

    @Override
    public void onStartTouched(long position) {
    }
}
