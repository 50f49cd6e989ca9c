/*
 * Sets the bottom margin of the community name view inside the detail view. It uses 6dp when the
 * name spans more than one line and 9dp otherwise, and converts dp to pixels with the display
 * metrics.
 */
package app.community.ui

import android.util.TypedValue
import android.view.ViewGroup
import app.ResourceIds
import io.venti.presentation.community.CommunityDetailView
import io.venti.presentation.community.communityview.CommunityNameView

class CommunityNameMarginRunnable(private val detailView: CommunityDetailView) : Runnable {
  override fun run() {
    val communityNameView: CommunityNameView =
        detailView.findCachedViewById(ResourceIds.layout_community_name) as CommunityNameView
    // Example: at a density of 3.0, 6dp becomes 18 pixels and 9dp becomes 27. toInt drops any
    // fraction.
    if (communityNameView.lineCount > 1) {
      (communityNameView.layoutParams as (ViewGroup.MarginLayoutParams?))!!.bottomMargin =
          TypedValue.applyDimension(
                  TypedValue.COMPLEX_UNIT_DIP,
                  6.0f,
                  detailView.context.resources.displayMetrics)
              .toInt()
    } else {
      (communityNameView.layoutParams as (ViewGroup.MarginLayoutParams?))!!.bottomMargin =
          TypedValue.applyDimension(
                  TypedValue.COMPLEX_UNIT_DIP,
                  9.0f,
                  detailView.context.resources.displayMetrics)
              .toInt()
    }
  }
}
