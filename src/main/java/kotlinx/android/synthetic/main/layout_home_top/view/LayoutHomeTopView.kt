// The view accessors that the Kotlin Android Extensions plugin generates for R.layout.layout_home_top
// (View receiver), written out because the plugin is not part of this build.
package kotlinx.android.synthetic.main.layout_home_top.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import io.venti.R

/**
 * Searches the receiver's subtree, so the receiver must be the inflated layout_home_top root or
 * contain it; a missing id throws.
 */
val View.layout_home_top_rv: RecyclerView
    get() = findViewById(R.id.layout_home_top_rv)!!

val View.layout_home_top_pager_selected_rv: RecyclerView
    get() = findViewById(R.id.layout_home_top_pager_selected_rv)!!

/**
 * Cast to ViewPager2 on each read, so another type under this id throws ClassCastException.
 */
val View.layout_home_top_pager: ViewPager2
    get() = findViewById(R.id.layout_home_top_pager)!!
