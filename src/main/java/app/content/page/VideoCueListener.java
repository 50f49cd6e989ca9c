/*
 * Once the YouTube player is available, cues the content's video path at the meta's start seconds,
 * or at 0 when the meta has no YouTube info. Cueing loads the video without starting it.
 */
package app.content.page;

import io.venti.data.content.ContentMeta;
import io.venti.data.content.YoutubeContentInfo;
import kotlin.jvm.internal.Intrinsics;

public final class VideoCueListener implements com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback {
    public final ContentMeta meta;

    @Override
    public final void onYouTubePlayer(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer) {
        if (youTubePlayer != null) {
            String videoPath = this.meta.getVideoPath();
            YoutubeContentInfo youtubeContentInfo = this.meta.getYoutubeContentInfo();
            youTubePlayer.cueVideo(videoPath, youtubeContentInfo != null ? youtubeContentInfo.getStartSeconds() : 0.0f);
            return;
        }
        // A null player throws instead of being ignored.
        Intrinsics.checkParameterIsNotNull(null, "youTubePlayer");
        throw null;
    }

    public VideoCueListener(ContentMeta contentMeta) {
        this.meta = contentMeta;
    }
}
