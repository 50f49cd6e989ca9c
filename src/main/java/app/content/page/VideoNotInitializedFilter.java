/*
 * Passes a ContentMeta only while the fragment's ContentPageVideoView reports getInitialized() as
 * false. The ContentMeta itself is checked only for null, which throws. While the view reports
 * initialized, every value is dropped.
 */
package app.content.page;

import app.ResourceIds;
import io.venti.data.content.ContentMeta;
import io.venti.presentation.content.ContentPageVideoView;

/**
 * Filter the event by whether the video is initialized
 */
public final class VideoNotInitializedFilter<T> implements io.reactivex.functions.Predicate {
    public final ContentPageFragment fragment;

    public VideoNotInitializedFilter(ContentPageFragment contentPageFragment) {
        this.fragment = contentPageFragment;
    }

    @Override
    public final boolean test(Object obj) {
        ContentMeta contentMeta = (ContentMeta) obj;
        if (contentMeta != null) {
            return !((ContentPageVideoView) this.fragment.findViewCached(ResourceIds.fr_content_page_video_view)).getInitialized();
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
