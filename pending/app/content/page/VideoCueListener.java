package app.content.page;

import io.venti.data.content.ContentMeta;
import io.venti.data.content.YoutubeContentInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Cues the video path at the clip start, or at 0 when no YouTube info exists.
 */
public final class VideoCueListener implements k3.a.a.a.b.h.b {
    public final ContentMeta meta;

    @Override
    public final void a(k3.a.a.a.b.f youTubePlayer) {
        if (youTubePlayer != null) {
            String videoPath = this.meta.getVideoPath();
            YoutubeContentInfo youtubeContentInfo = this.meta.getYoutubeContentInfo();
            youTubePlayer.f(videoPath, youtubeContentInfo != null ? youtubeContentInfo.getStartSeconds() : 0.0f);
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "youTubePlayer");
        throw null;
    }

    public VideoCueListener(ContentMeta contentMeta) {
        this.meta = contentMeta;
    }
}
