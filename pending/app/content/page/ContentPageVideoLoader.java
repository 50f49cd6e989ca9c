package app.content.page;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ResourceIds;
import app.domain.host.VentiHost;
import app.domain.video.VideoPlayerType;
import app.format.WatermarkPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import io.venti.data.content.ContentMeta;
import io.venti.presentation.content.ContentPageVideoView;

import java.io.File;

import unnamed.PlayerVisibilityAction;

/**
 * Sets up playback for one content item. Position 0 plays a cached or streamed file, position 1
 * embeds YouTube, and any other content type leaves the view untouched.
 */
public final class ContentPageVideoLoader<T> implements c.b.x.f {
    public final ContentPageFragment fragment;

    public ContentPageVideoLoader(ContentPageFragment contentPageFragment) {
        this.fragment = contentPageFragment;
    }

    @Override
    public final void f(Object obj) {
        ContentMeta contentMeta = (ContentMeta) obj;
        // Branches on enum position, so reordering content types changes which player is used.
        int ordinal = contentMeta.getContentType().ordinal();
        k3.i.a.b.d0 nullPlayer = null;
        if (ordinal != 0) {
            if (ordinal == 1) {
                // YouTube content
                ContentPageVideoView contentPageVideoView = (ContentPageVideoView) this.fragment.findViewCached(
                    ResourceIds.fr_content_page_video_view);
                d6.r.c.g.b(contentMeta, "it");
                d6.r.c.g.b(this.fragment.U, "lifecycle");
                // The four actions are passed to YoutubeContentListener in the order 7, 4, 6, 5;
                // keep that order if the indices change.
                PlayerVisibilityAction action4 = new PlayerVisibilityAction(4, this);
                PlayerVisibilityAction action5 = new PlayerVisibilityAction(5, this);
                PlayerVisibilityAction action6 = new PlayerVisibilityAction(6, this);
                PlayerVisibilityAction action7 = new PlayerVisibilityAction(7, this);
                contentPageVideoView.playerType = VideoPlayerType.YOUTUBE;
                // Set here so the read below finds it. The null check there throws if this
                // assignment is skipped.
                contentPageVideoView.youtubeListener = new YoutubeContentListener(
                    contentPageVideoView, contentMeta, action7, action4, action6, action5);
                YouTubePlayerView youTubePlayerView = (YouTubePlayerView) contentPageVideoView.findViewCached(
                    ResourceIds.layout_content_page_youtube_player);
                YoutubeReadyCallback readyCallback = new YoutubeReadyCallback(contentMeta);
                LegacyYouTubePlayerView legacyPlayerView = youTubePlayerView.f_3;
                // run right away when the player is ready, otherwise queue until it is
                if (legacyPlayerView.k) {
                    readyCallback.a(legacyPlayerView.f);
                } else {
                    legacyPlayerView.m_2.add(readyCallback);
                }
                YouTubePlayerView youTubePlayerView2 = (YouTubePlayerView) contentPageVideoView.findViewCached(
                    ResourceIds.layout_content_page_youtube_player);
                k3.a.a.a.b.h.a youtubeListener = contentPageVideoView.youtubeListener;
                if (youtubeListener == null) {
                    d6.r.c.g.f();
                    throw null;
                }
                youTubePlayerView2.f(youtubeListener);
                ((YouTubePlayerView) contentPageVideoView.findViewCached(ResourceIds.layout_content_page_youtube_player))
                    .getPlayerUiController().q(false);
                FrameLayout youtubeLayout = (YouTubePlayerView) contentPageVideoView.findViewCached(
                    ResourceIds.layout_content_page_youtube_player);
                d6.r.c.g.b(youtubeLayout, "layout_content_page_youtube_player");
                // 0 is View.VISIBLE; the YouTube layout and its icon are shown together.
                youtubeLayout.setVisibility(0);
                ImageView youtubeIcon = (ImageView) this.fragment.findViewCached(
                    ResourceIds.fr_content_page_youtube_icon);
                d6.r.c.g.b(youtubeIcon, "fr_content_page_youtube_icon");
                youtubeIcon.setVisibility(0);
            }
        } else {
            ContentPageVideoView contentPageVideoView = (ContentPageVideoView) this.fragment.findViewCached(
                ResourceIds.fr_content_page_video_view);
            d6.r.c.g.b(contentMeta, "it");
            StringBuilder sb = new StringBuilder();
            Bundle arguments = this.fragment.k_2;
            String cacheDir;
            // Without arguments or the key the directory is empty, so the path becomes just
            // separator plus name, for example "/a.mp4". With "/data/c" it is "/data/c/a.mp4".
            if (arguments == null || (cacheDir = arguments.getString("key_cache_dir")) == null) {
                cacheDir = "";
            }
            String filePath = sb.append(cacheDir).append(File.separator)
                .append(contentMeta.getLocalCacheFileName()).toString();
            // For example, cacheFileDir "/x" and content id 42 give "/x/42". Both branches below
            // pass this folder to the player.
            String cacheFolderName = this.fragment.getContentBookViewModel().cacheFileDir + "/"
                + String.valueOf(contentMeta.getContentId());
            PlayerVisibilityAction action0 = new PlayerVisibilityAction(0, this);
            PlayerVisibilityAction action1 = new PlayerVisibilityAction(1, this);
            PlayerVisibilityAction action2 = new PlayerVisibilityAction(2, this);
            PlayerVisibilityAction action3 = new PlayerVisibilityAction(3, this);
            if (contentPageVideoView == null) {
                throw null;
            }
            if (filePath == null) {
                d6.r.c.g.g("filePath");
                throw null;
            }
            if (cacheFolderName == null) {
                d6.r.c.g.g("cacheFolderName");
                throw null;
            }
            File file = new File(filePath);
            // Player type is set before the player is built, as in the YouTube branch.
            contentPageVideoView.playerType = VideoPlayerType.NORMAL;
            WatermarkPlayer watermarkPlayer;
            // play the cached file when present, otherwise stream from the host
            if (file.exists()) {
                Context context = contentPageVideoView.getContext();
                d6.r.c.g.b(context, "context");
                Uri uri = Uri.parse(filePath);
                d6.r.c.g.b(uri, "Uri.parse(filePath)");
                watermarkPlayer = new WatermarkPlayer(context, uri, cacheFolderName);
            } else {
                Context context = contentPageVideoView.getContext();
                d6.r.c.g.b(context, "context");
                Uri uri = Uri.parse(VentiHost.createUrl(contentMeta.getVideoPath()));
                d6.r.c.g.b(uri, "Uri.parse(VentiHost.crea\u2026l(contentMeta.videoPath))");
                watermarkPlayer = new WatermarkPlayer(context, uri, cacheFolderName);
            }
            // Ready and error callbacks get the same two actions, 0 and 1.
            watermarkPlayer.readyCallback = new PlayerReadyCallback(action0, action1);
            watermarkPlayer.errorCallback = new PlayerErrorCallback(action0, action1);
            contentPageVideoView.watermarkPlayer = watermarkPlayer;
            PlayerView playerView = (PlayerView) contentPageVideoView.findViewCached(
                ResourceIds.layout_content_page_video_player);
            d6.r.c.g.b(playerView, "layout_content_page_video_player");
            WatermarkPlayer currentPlayer = contentPageVideoView.watermarkPlayer;
            // Non-null here, since it was assigned just above; the null branch only guards the
            // field read.
            playerView.setPlayer(currentPlayer != null ? currentPlayer.player : nullPlayer);
            PlayerView playerView2 = (PlayerView) contentPageVideoView.findViewCached(
                ResourceIds.layout_content_page_video_player);
            d6.r.c.g.b(playerView2, "layout_content_page_video_player");
            k3.i.a.b.y player = playerView2.getPlayer();
            d6.r.c.g.b(player, "layout_content_page_video_player.player");
            player.n(0);
            PlayerView playerView3 = (PlayerView) contentPageVideoView.findViewCached(
                ResourceIds.layout_content_page_video_player);
            d6.r.c.g.b(playerView3, "layout_content_page_video_player");
            playerView3.getPlayer().p(new VideoPlayerListener(contentPageVideoView, action2, action3));
            PlayerView playerView4 = (PlayerView) contentPageVideoView.findViewCached(
                ResourceIds.layout_content_page_video_player);
            d6.r.c.g.b(playerView4, "layout_content_page_video_player");
            playerView4.setVisibility(0);
            // Playback starts only after the player is attached to the view and the listener is
            // added.
            WatermarkPlayer startedPlayer = contentPageVideoView.watermarkPlayer;
            if (startedPlayer != null) {
                startedPlayer.play();
            }
            ImageView youtubeIcon = (ImageView) this.fragment.findViewCached(
                ResourceIds.fr_content_page_youtube_icon);
            d6.r.c.g.b(youtubeIcon, "fr_content_page_youtube_icon");
            // 4 is View.INVISIBLE, so the icon is hidden but keeps its layout space.
            youtubeIcon.setVisibility(4);
        }
    }
}
