/*
 * Pauses or resumes the content page's video view, and does nothing while the content book is
 * loading. The view's playbackSpeed ordinal picks the player: 0 uses the watermark player
 * controller, 1 uses the YouTube player held in youTubeOverlay, and any other ordinal does
 * nothing. YoutubePlayerListener writes both youTubeOverlay and playerState, which the YouTube
 * branch reads.
 */
package app.content.page;

import io.venti.presentation.content.ContentPageVideoView;
import app.ResourceIds;
import app.format.WatermarkPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoPlaybackAction extends Lambda implements Function0 {
    public final ContentPageFragment viewModel;

    // Toggles playback on whichever player currently backs the video view.
    @Override
    public Object invoke() {
        if (!viewModel.getContentBookViewModel().loading.get()) {
            ContentPageVideoView view = (ContentPageVideoView) viewModel.findCachedView(ResourceIds.fr_content_page_video_view);
            // This choice goes by ordinal, so reordering that enum changes which player a tap
            // controls.
            switch (view.playbackSpeed.ordinal()) {
                case 0:
                    // A missing controller or state leaves the video as it is. State ordinal 1
                    // pauses, 2 resumes, and any other state is left unchanged.
                    WatermarkPlayer.State state = view.playerController != null ? view.playerController.state : null;
                    if (state != null) {
                        switch (state.ordinal()) {
                            case 1:
                                WatermarkPlayer playerController = view.playerController;
                                if (playerController != null) {
                                    playerController.pause();
                                }
                                break;
                            case 2:
                                WatermarkPlayer playerController2 = view.playerController;
                                if (playerController2 != null) {
                                    playerController2.resume();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 1:
                    // playerState holds the last state stored by YoutubePlayerListener: ordinal 4
                    // leads to pause, and any other ordinal leads to play.
                    if (view.playerState.ordinal() != 4) {
                        com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubeOverlay = view.youTubeOverlay;
                        // While youTubeOverlay is null, the tap has no effect on the YouTube
                        // player.
                        if (youTubeOverlay != null) {
                            youTubeOverlay.play();
                        }
                    } else {
                        com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubeOverlay = view.youTubeOverlay;
                        if (youTubeOverlay != null) {
                            youTubeOverlay.pause();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }

    public VideoPlaybackAction(ContentPageFragment viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
