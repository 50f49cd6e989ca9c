/*
 * Reacts to ViewPager2 page selection for the community fragment. Each selected position is pushed
 * to the fragment's scrollOffsetSubject. Selecting the notice page also clears the new badge on
 * that page's tab. lastPosition keeps the latest selected position.
 */
package app.community.ui

import androidx.viewpager2.widget.ViewPager2
import app.ResourceIds
import com.google.android.material.tabs.TabLayout

class CommunityPageChangeCallback(private val communityFragment: CommunityFragment) :
    ViewPager2.OnPageChangeCallback() {

    private var lastPosition: Int = 0

    override fun onPageSelected(position: Int) {
        communityFragment.scrollOffsetSubject.onNext(position)
        // Page and tab indices are treated as the same, so the tab at the notice page's index is
        // the one whose badge is hidden.
        if (position == communityFragment.indexOfNotice()) {
            val layout: TabLayout =
                communityFragment.findCachedView(ResourceIds.fr_community_tab) as TabLayout
            layout.getTabAt(position)?.let {
                (it.customView as? CommunityTabItemView)?.let {
                    it.hideNewBadge()
                }
            }
        }

        if (lastPosition != position) {
            lastPosition = position
        }
    }
}
