// The view accessors that the Kotlin Android Extensions plugin generates for R.layout.fragment_home
// (View receiver), written out because the plugin is not part of this build.
package kotlinx.android.synthetic.main.fragment_home.view

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.venti.R
import io.venti.presentation.main.HomeTopView

/**
 * Searches the receiver and its descendants, so call it on the inflated fragment_home root or one
 * of its ancestors. It needs no fragment, so it also works while the view is being set up.
 */
val View.fr_home_top_view: HomeTopView
    get() = findViewById(R.id.fr_home_top_view)!!

/**
 * The trailing !! throws a NullPointerException when the receiver's subtree has no view with this
 * id.
 */
val View.fr_home_refresh_layout: SwipeRefreshLayout
    get() = findViewById(R.id.fr_home_refresh_layout)!!

val View.fr_home_header_search: View
    get() = findViewById(R.id.fr_home_header_search)!!

val View.fr_home_header_noti: View
    get() = findViewById(R.id.fr_home_header_noti)!!
