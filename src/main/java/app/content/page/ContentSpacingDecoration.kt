/*
 * Adds spacing around each cell of the two-column staggered grid that shows content items. It is
 * created by ContentListFragment with the fragment as owner and uses the owner's display metrics
 * to turn dp into pixels. Each item gets a 10dp top gap and 8dp on the outer side of its column
 * and 4dp on the inner side.
 */
package app.content.page

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ContentSpacingDecoration(private val owner: ContentListFragment) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.viewAdapterPosition
        // Offsets start at zero because RecyclerView reuses the Rect, so values from a former item
        // must not carry over.
        outRect.set(0, 0, 0, 0)
        // Assumes the StaggeredGridLayoutManager set by ContentListFragment; other layout params
        // would fail this cast.
        val spanIndex = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
        // A negative span index means the view has no span assigned yet; it then keeps zero
        // offsets.
        if (spanIndex >= 0) {
            when (spanIndex) {
                // With two columns both span indexes match, so every item gets a 10dp top gap. At
                // density 2.0 that is 20px.
                0, 1 -> {
                    outRect.top = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            owner.requireContext().resources.displayMetrics
                    ).toInt()
                }
            }
            // Outer edge of each column gets 8dp, the inner edge 4dp
            if (spanIndex % 2 == 0) {
                // Left column: 8dp outside and 4dp toward the middle. With the right column's 4dp,
                // the gap between columns is also 8dp. At density 3.0 that is 24px left and 12px
                // right.
                outRect.left = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        owner.requireContext().resources.displayMetrics
                ).toInt()
                outRect.right = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4f,
                        owner.requireContext().resources.displayMetrics
                ).toInt()
            } else {
                // Right column mirrors the left: 4dp toward the middle, 8dp on the outer edge.
                outRect.left = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4f,
                        owner.requireContext().resources.displayMetrics
                ).toInt()
                outRect.right = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        owner.requireContext().resources.displayMetrics
                ).toInt()
            }
        }
    }
}
