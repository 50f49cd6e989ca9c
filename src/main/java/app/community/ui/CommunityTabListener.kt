/*
 * Styles community tabs as the TabLayout selection changes and routes taps on the selected tab to
 * its page. Selecting a tab makes its name opaque black, shows its click area and subscribes to
 * its click events. Unselecting dims the name and hides the click area. One click subscription at
 * a time is held in clickDisposable.
 */
package app.community.ui

import android.view.View
import android.widget.TextView
import app.content.page.ContentListFragment
import app.ResourceIds
import app.format.AppLogger
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class CommunityTabListener(private val communityFragment: CommunityFragment) :
    TabLayout.OnTabSelectedListener {

    /**
     * Holds the click subscription of the selected tab. It is replaced on each selection.
     */
    private var clickDisposable: Disposable? = null

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val view = tab?.customView
        if (view is CommunityTabItemView) {
            val textView = view.findCachedViewById(ResourceIds.layout_community_tab_name) as TextView
            // 0x4D000000 is black at alpha 0x4D, about 30% opacity. It fits an Int literal, unlike
            // the opaque 0xFF000000 used on selection, which needs toInt.
            textView.setTextColor(0x4D000000)

            view.findCachedViewById(ResourceIds.layout_community_tab_click_area).visibility = View.GONE
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val view = tab?.customView
        if (view is CommunityTabItemView) {
            // Disposing the old subscription first keeps an earlier tab's clicks from still
            // scrolling or refreshing pages.
            clickDisposable?.dispose()
            clickDisposable = view.getClickEvent().doOnNext(Consumer<Int> {
                AppLogger.log("clicked: tab position: $it")
                // A click emits the tab position. The presenter's fragment at that position is
                // scrolled to top if it is a ContentListFragment, refreshed if it is Refreshable,
                // and otherwise left alone. Nothing happens when presenter is null.
                communityFragment.presenter?.let { adapter ->
                    when (val fragment = adapter.getFragment(it)) {
                        is ContentListFragment -> {
                            fragment.scrollToTop()
                        }
                        is Refreshable -> {
                            fragment.refresh()
                        }
                    }
                }
            }).subscribe()
            view.apply {
                (findCachedViewById(ResourceIds.layout_community_tab_name) as TextView).setTextColor(0xFF000000.toInt())
                findCachedViewById(ResourceIds.layout_community_tab_click_area).visibility = View.VISIBLE
            }
        }
    }
}
