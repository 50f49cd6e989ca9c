/*
 * Sets up playback in the fragment's ContentPageVideoView for each ContentMeta it receives,
 * choosing the path by the content type's ordinal. Ordinal 0 builds a WatermarkPlayer, from the
 * cached file when it exists on disk and from a host URL otherwise, attaches its player to the
 * PlayerView and starts it. Ordinal 1 wires a YouTube listener and a cue callback into the
 * YouTubePlayerView and shows the YouTube icon. Any other ordinal leaves the view untouched. Each
 * branch creates four PlayerVisibilityAction objects with distinct codes, all bound to this
 * loader.
 */
package app.content.page;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ResourceIds;
import app.domain.host.VentiHost;
import app.content.ContentType;
import app.format.WatermarkPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.Player;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import io.venti.data.content.ContentMeta;
import io.venti.presentation.content.ContentPageVideoView;

import java.io.File;

import unnamed.PlayerVisibilityAction;

public final class ContentPageVideoLoader<T> implements io.reactivex.functions.Consumer {
    public final ContentPageFragment fragment;

    public ContentPageVideoLoader(ContentPageFragment contentPageFragment) {
        this.fragment = contentPageFragment;
    }

    @Override
    public final void accept(Object obj) {
        ContentMeta contentMeta = (ContentMeta) obj;
        // Example: a type whose ordinal is 2 or higher fails both checks, so no player is set up
        // and no icon changes.
        int ordinal = contentMeta.getContentType().ordinal();
        Player nullPlayer = null;
        if (ordinal != 0) {
            if (ordinal == 1) {
                // YouTube content
                ContentPageVideoView contentPageVideoView = (ContentPageVideoView) this.fragment.findViewCached(
                    ResourceIds.fr_content_page_video_view);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(contentMeta, "it");
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(this.fragment.getLifecycle(), "lifecycle");
                // Codes 4 to 7 belong to this branch and 0 to 3 to the other. They are passed to
                // YoutubePlayerListener in the order 7, 4, 6, 5, so keep that argument order when
                // changing them.
                PlayerVisibilityAction action4 = new PlayerVisibilityAction(4, this);
                PlayerVisibilityAction action5 = new PlayerVisibilityAction(5, this);
                PlayerVisibilityAction action6 = new PlayerVisibilityAction(6, this);
                PlayerVisibilityAction action7 = new PlayerVisibilityAction(7, this);
                contentPageVideoView.playbackSpeed = ContentType.YOUTUBE;
                // Stored on the view first because it is read back from youtubePlayerListener
                // below and registered with the player view.
                contentPageVideoView.youtubePlayerListener = new YoutubePlayerListener(
                    contentPageVideoView, contentMeta, action7, action4, action6, action5);
                YouTubePlayerView youTubePlayerView = (YouTubePlayerView) contentPageVideoView.findViewCached(
                    ResourceIds.layout_content_page_youtube_player);
                VideoCueListener readyCallback = new VideoCueListener(contentMeta);
                // run right away when the player is ready, otherwise queue until it is
                youTubePlayerView.getYouTubePlayerWhenReady(readyCallback);
                YouTubePlayerView youTubePlayerView2 = (YouTubePlayerView) contentPageVideoView.findViewCached(
                    ResourceIds.layout_content_page_youtube_player);
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener youtubeListener = contentPageVideoView.youtubePlayerListener;
                // The listener was assigned a few steps earlier, so this check passes unless that
                // assignment is removed; if it fails, it throws.
                if (youtubeListener == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                youTubePlayerView2.addYouTubePlayerListener(youtubeListener);
                FrameLayout youtubeLayout = (YouTubePlayerView) contentPageVideoView.findViewCached(
                    ResourceIds.layout_content_page_youtube_player);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(youtubeLayout, "layout_content_page_youtube_player");
                // 0 is View.VISIBLE, so both the YouTube player layout and the YouTube icon are
                // shown for this type.
                youtubeLayout.setVisibility(0);
                ImageView youtubeIcon = (ImageView) this.fragment.findViewCached(
                    ResourceIds.fr_content_page_youtube_icon);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(youtubeIcon, "fr_content_page_youtube_icon");
                youtubeIcon.setVisibility(0);
            }
        } else {
            ContentPageVideoView contentPageVideoView = (ContentPageVideoView) this.fragment.findViewCached(
                ResourceIds.fr_content_page_video_view);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(contentMeta, "it");
            StringBuilder sb = new StringBuilder();
            Bundle arguments = this.fragment.getArguments();
            String cacheDir;
            // Missing arguments or a missing key_cache_dir entry give an empty directory. With a
            // cache file name "a.mp4" the path becomes "/a.mp4"; with directory "/data/c" it is
            // "/data/c/a.mp4".
            if (arguments == null || (cacheDir = arguments.getString("key_cache_dir")) == null) {
                cacheDir = "";
            }
            String filePath = sb.append(cacheDir).append(File.separator)
                .append(contentMeta.getLocalCacheFileName()).toString();
            // The view model's cacheFileDir plus the content id, e.g. id 42 gives cacheFileDir +
            // "/42"; it goes to WatermarkPlayer whichever source is chosen.
            String cacheFolderName = this.fragment.getContentBookViewModel().cacheFileDir + "/"
                + String.valueOf(contentMeta.getContentId());
            PlayerVisibilityAction action0 = new PlayerVisibilityAction(0, this);
            PlayerVisibilityAction action1 = new PlayerVisibilityAction(1, this);
            PlayerVisibilityAction action2 = new PlayerVisibilityAction(2, this);
            PlayerVisibilityAction action3 = new PlayerVisibilityAction(3, this);
            // A null video view throws here, before any player is built.
            if (contentPageVideoView == null) {
                throw null;
            }
            if (filePath == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "filePath");
                throw null;
            }
            if (cacheFolderName == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "cacheFolderName");
                throw null;
            }
            File file = new File(filePath);
            contentPageVideoView.playbackSpeed = ContentType.NORMAL;
            WatermarkPlayer watermarkPlayer;
            // play the cached file when present, otherwise stream from the host
            if (file.exists()) {
                Context context = contentPageVideoView.getContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
                Uri uri = Uri.parse(filePath);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(filePath)");
                watermarkPlayer = new WatermarkPlayer(context, uri, cacheFolderName);
            } else {
                Context context = contentPageVideoView.getContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
                Uri uri = Uri.parse(VentiHost.createUrl(contentMeta.getVideoPath()));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(VentiHost.crea\u2026l(contentMeta.videoPath))");
                watermarkPlayer = new WatermarkPlayer(context, uri, cacheFolderName);
            }
            // Only the play and pause callbacks go on the WatermarkPlayer; codes 2 and 3 go to the
            // PlayerStateListener added below.
            watermarkPlayer.onPlay = action0;
            watermarkPlayer.onPause = action1;
            contentPageVideoView.playerController = watermarkPlayer;
            PlayerView playerView = (PlayerView) contentPageVideoView.findViewCached(
                ResourceIds.layout_content_page_video_player);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(playerView, "layout_content_page_video_player");
            WatermarkPlayer currentPlayer = contentPageVideoView.playerController;
            // The controller was stored on the line above, so the null branch does not occur here
            // and the PlayerView gets the ExoPlayer held by that WatermarkPlayer.
            playerView.setPlayer(currentPlayer != null ? currentPlayer.player : nullPlayer);
            PlayerView playerView2 = (PlayerView) contentPageVideoView.findViewCached(
                ResourceIds.layout_content_page_video_player);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(playerView2, "layout_content_page_video_player");
            Player player = playerView2.getPlayer();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(player, "layout_content_page_video_player.player");
            // 0 is Player.REPEAT_MODE_OFF, so playback stops at the end instead of looping; the
            // player is read back from the view, which needs setPlayer to have run first.
            player.setRepeatMode(0);
            PlayerView playerView3 = (PlayerView) contentPageVideoView.findViewCached(
                ResourceIds.layout_content_page_video_player);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(playerView3, "layout_content_page_video_player");
            // Added before play() is called, so state changes from the start of playback reach the
            // listener.
            playerView3.getPlayer().addListener(new PlayerStateListener(contentPageVideoView, action2, action3));
            PlayerView playerView4 = (PlayerView) contentPageVideoView.findViewCached(
                ResourceIds.layout_content_page_video_player);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(playerView4, "layout_content_page_video_player");
            // The player view is made visible before play(); play is skipped only if the
            // controller is null.
            playerView4.setVisibility(0);
            WatermarkPlayer startedPlayer = contentPageVideoView.playerController;
            if (startedPlayer != null) {
                startedPlayer.play();
            }
            ImageView youtubeIcon = (ImageView) this.fragment.findViewCached(
                ResourceIds.fr_content_page_youtube_icon);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(youtubeIcon, "fr_content_page_youtube_icon");
            // 4 is View.INVISIBLE, so the YouTube icon is hidden but keeps its layout space.
            youtubeIcon.setVisibility(4);
        }
    }
}
