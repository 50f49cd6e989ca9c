/*
 * Pauses the page's video when a true page state arrives and plays it on false; the element is
 * cast to Boolean, and without a video view in the fragment the state is ignored.
 */
package app.content.page;

import app.ResourceIds;
import io.reactivex.functions.Consumer;
import io.venti.presentation.content.ContentPageVideoView;

/**
 * Follows the book's page state as onResume reads it: while it is true the video is paused, once it is false it plays.
 */
public final class PageStateConsumer<T> implements Consumer<T> {
    public final ContentPageFragment fragment;

    public PageStateConsumer(ContentPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(T t) {
        ContentPageVideoView videoView = (ContentPageVideoView) fragment.findViewCached(ResourceIds.fr_content_page_video_view);
        if (videoView == null) {
            return;
        }
        if ((Boolean) t) {
            videoView.pause();
        } else {
            videoView.play();
        }
    }
}
