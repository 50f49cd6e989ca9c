/*
 * Adapts the YouTube player's callbacks for the content page's video view. It keeps the view's
 * youTubeOverlay and playerState current for VideoPlaybackAction. It loops the clip between the
 * meta's start and end seconds, and it turns paused, ready and ended states into calls to the four
 * callbacks it is given. When the player becomes ready, it resumes playback only if the view's
 * playing flag is set.
 */
package app.content.page;

import io.venti.data.content.ContentMeta;
import io.venti.data.content.YoutubeContentInfo;
import io.venti.presentation.content.ContentPageVideoView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class YoutubePlayerListener extends com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener {
    public final Function0 onEnded;
    public final Function0 onPaused;
    public final Function0 onReady;
    public final Function0 onStarted;
    public final ContentMeta meta;
    public final ContentPageVideoView playerView;

    // Jumps back to the clip start once playback passes the clip end.
    @Override
    public final void onCurrentSecond(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, float second) {
        if (youTubePlayer != null) {
            YoutubeContentInfo youtubeContentInfo = this.meta.getYoutubeContentInfo();
            // The check compares whole seconds because of truncation. With an end of 30.0, a
            // position of 30.9 becomes 30 and playback continues, while 31.0 becomes 31 and seeks
            // back. Without YouTube info the limit is Integer.MAX_VALUE, so no seek ever happens.
            int i = (int) second;
            if (i > (youtubeContentInfo != null ? (int) youtubeContentInfo.getEndSeconds() : Integer.MAX_VALUE)) {
                YoutubeContentInfo youtubeContentInfo2 = this.meta.getYoutubeContentInfo();
                youTubePlayer.seekTo(youtubeContentInfo2 != null ? youtubeContentInfo2.getStartSeconds() : 0.0f);
            }
            // Stored on every tick, so the view keeps the player that is currently reporting
            // progress.
            this.playerView.youTubeOverlay = youTubePlayer;
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "youTubePlayer");
        throw null;
    }

    @Override
    public final void onStateChange(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState state) {
        if (youTubePlayer == null) {
            Intrinsics.checkParameterIsNotNull(null, "youTubePlayer");
            throw null;
        } else if (state != null) {
            // This dispatch goes by the ordinal of PlayerConstants.PlayerState. Ordinal 2 runs
            // onPaused, 3 stores the player and runs onReady then onStarted, and 4 runs onEnded.
            // Any other state only updates playerState.
            switch (state.ordinal()) {
                case 2:
                    this.onPaused.invoke();
                    break;
                case 3:
                    this.playerView.youTubeOverlay = youTubePlayer;
                    this.onReady.invoke();
                    this.onStarted.invoke();
                    // play is called only while the view's playing flag is set; otherwise the
                    // player is left as it is.
                    if (this.playerView.playing) {
                        youTubePlayer.play();
                        break;
                    }
                    break;
                case 4:
                    this.onEnded.invoke();
                    break;
            }
            // Written after the callbacks run, so during them playerView.playerState still holds
            // the previous state.
            this.playerView.playerState = state;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "state");
            throw null;
        }
    }

    /**
     * The parameters are not in field order: the third to sixth become onReady, onStarted,
     * onPaused and onEnded, in that order.
     */
    public YoutubePlayerListener(ContentPageVideoView contentPageVideoView, ContentMeta contentMeta, Function0 function0, Function0 function02, Function0 function03, Function0 function04) {
        this.playerView = contentPageVideoView;
        this.meta = contentMeta;
        this.onReady = function0;
        this.onStarted = function02;
        this.onPaused = function03;
        this.onEnded = function04;
    }
}
