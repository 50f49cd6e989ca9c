/*
 * Handles SearchRequest values for a YoutubeSearchFragment. Variant 0 stores the query and always
 * searches, even for an empty one. Variant 1 stores the query but searches only when it is
 * non-empty. Variant 2 shows the clear button only for a non-empty query. Any other variant ends
 * in throw null.
 */
package unnamed;

import android.widget.ImageView;

import app.ResourceIds;
import app.presentation.youtube.YoutubeSearchFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextConsumer<T> implements Consumer {
    public final int variant;
    public final Object target;

    public SearchTextConsumer(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int variant = this.variant;
        if (variant != 0) {
            boolean hasQuery = false;
            if (variant == 1) {
                YoutubeSearchFragment.SearchRequest searchRequest = (YoutubeSearchFragment.SearchRequest) value;
                YoutubeSearchFragment youtubeSearchFragment = (YoutubeSearchFragment) this.target;
                String query = searchRequest.query;
                // The query is stored before the emptiness test, so an empty request still
                // overwrites the saved query.
                youtubeSearchFragment.searchQuery = query;
                // For example, "" leaves hasQuery false and no search runs, while "cat" leads to
                // search("cat").
                if (query.length() > 0) {
                    hasQuery = true;
                }
                if (hasQuery) {
                    ((YoutubeSearchFragment) this.target).getSearchViewModel().search(query);
                    return;
                }
                return;
            } else if (variant == 2) {
                YoutubeSearchFragment.SearchRequest searchRequest = (YoutubeSearchFragment.SearchRequest) value;
                ImageView imageView = (ImageView) ((YoutubeSearchFragment) this.target).findCachedView(ResourceIds.fr_youtube_search_delete);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "fr_youtube_search_delete");
                // the clear button is hidden while the query is empty
                imageView.setVisibility(searchRequest.query.length() == 0 ? 4 : 0);
                return;
            } else {
                throw null;
            }
        } else {
            // Unlike variant 1, this path has no emptiness test, so an empty query is searched
            // too.
            YoutubeSearchFragment.SearchRequest searchRequest = (YoutubeSearchFragment.SearchRequest) value;
            ((YoutubeSearchFragment) this.target).searchQuery = searchRequest.query;
            ((YoutubeSearchFragment) this.target).getSearchViewModel().search(searchRequest.query);
        }
    }
}
