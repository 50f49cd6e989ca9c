/*
 * Requests the next page of the fragment's feed from scroll callbacks once the end of the content
 * is near.
 */
package app.content.page

import androidx.recyclerview.widget.RecyclerView

/**
 * Asks the fragment's feed for the next page when less than one screen of content remains below
 * the viewport (missing from the first commit; written from ContentListFragment's use and its
 * isNearEnd rule).
 */
class ContentListScrollListener(private val fragment: ContentListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Range 3000, extent 1000, offset 1500 gives 3500 > 3000 and calls loadMore; offset 500
        // gives 2500 and does not. It fires on every callback in that zone, scrolling up included.
        if (recyclerView.computeVerticalScrollRange() <
            2 * recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
        ) {
            fragment.contentFeedViewModel.loadMore()
        }
    }
}
