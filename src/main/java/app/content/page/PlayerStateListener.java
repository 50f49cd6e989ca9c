/*
 * Passes the video view's player state changes to two callbacks and makes playback loop.
 */
package app.content.page;

import app.format.WatermarkPlayer;
import io.venti.presentation.content.ContentPageVideoView;
import kotlin.jvm.functions.Function0;

public final class PlayerStateListener implements com.google.android.exoplayer2.Player.Listener {
    public final ContentPageVideoView playerView;
    public final Function0 onEnded;
    public final Function0 onReady;

    public PlayerStateListener(ContentPageVideoView contentPageVideoView, Function0 function0, Function0 function1) {
        this.playerView = contentPageVideoView;
        this.onEnded = function0;
        this.onReady = function1;
    }

    // State 3 means ready, state 4 means ended; on end the player rewinds and keeps playing.
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // onReady runs every time the player becomes ready, including after each loop rewind;
        // every other state, and the playWhenReady flag, are ignored.
        if (playbackState == 3) {
            this.onReady.invoke();
        } else if (playbackState == 4) {
            WatermarkPlayer watermarkPlayer = this.playerView.playerController;
            if (watermarkPlayer != null) {
                watermarkPlayer.player.seekTo(0L);
                watermarkPlayer.player.setPlayWhenReady(true);
            }
            // onEnded still runs when no controller is attached and nothing was rewound.
            this.onEnded.invoke();
        }
    }
}
