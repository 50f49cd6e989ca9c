/*
 * Turns list scrolling into playback events: on every scroll it walks the visible rows and emits
 * PLAYER_RESUME with each qualifying row's position, so one scroll can emit several events.
 */
package app.content.watch

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class DanmuScrollListener(private val fragment: ContentWatchFragment) : RecyclerView.OnScrollListener() {
    private var scrollY = 0

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        scrollY += dy
        val layoutManager = recyclerView!!.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        (firstVisibleItemPosition..lastVisibleItemPosition).forEach {
            (layoutManager.findViewByPosition(it))?.let { view ->
                if (view.top < fragment.scrollThreshold && view.bottom > fragment.requireView().height / 2) {
                    // A row qualifies when its top is above scrollThreshold and its bottom is
                    // below half the root view's height. For example, with threshold 300 and
                    // height 1000, a row from 200 to 600 fires but a row starting at 350 does not.
                    fragment.positionSubject.onNext(ContentWatchEvent(it, ContentWatchAction.PLAYER_RESUME))
                }
            }
        }
    }
}
