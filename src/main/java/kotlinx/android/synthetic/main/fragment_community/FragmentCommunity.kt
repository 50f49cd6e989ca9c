// The view accessors that the Kotlin Android Extensions plugin generates for R.layout.fragment_community
// (Fragment receiver), written out because the plugin is not part of this build.
package kotlinx.android.synthetic.main.fragment_community

import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import io.venti.R
import io.venti.presentation.community.CommunityDetailView

/**
 * Each read looks the view up again from the fragment's root. view!! throws a NullPointerException
 * when the fragment has no view, that is, before onCreateView returns or after onDestroyView, and
 * the second !! throws when the layout has no view with this id.
 */
val Fragment.fr_community_refresh_layout: SwipeRefreshLayout
    get() = view!!.findViewById(R.id.fr_community_refresh_layout)!!

val Fragment.fr_community_app_bar: AppBarLayout
    get() = view!!.findViewById(R.id.fr_community_app_bar)!!

/**
 * The result is cast to CommunityDetailView when it is read, so a view of another type under this
 * id throws ClassCastException.
 */
val Fragment.fr_community_detail: CommunityDetailView
    get() = view!!.findViewById(R.id.fr_community_detail)!!

/**
 * Typed as a plain View, so callers can use only View members without a cast of their own.
 */
val Fragment.fr_community_title_bar: View
    get() = view!!.findViewById(R.id.fr_community_title_bar)!!

val Fragment.fr_community_title_bar_container: View
    get() = view!!.findViewById(R.id.fr_community_title_bar_container)!!

val Fragment.fr_community_title_bar_back: View
    get() = view!!.findViewById(R.id.fr_community_title_bar_back)!!

val Fragment.fr_community_title_bar_dot_click: View
    get() = view!!.findViewById(R.id.fr_community_title_bar_dot_click)!!

/**
 * Same lookup and failure rules as the other accessors here; store the result in a local when it
 * is reused in a loop.
 */
val Fragment.fr_community_upload_content: View
    get() = view!!.findViewById(R.id.fr_community_upload_content)!!

val Fragment.fr_community_invite: View
    get() = view!!.findViewById(R.id.fr_community_invite)!!

val Fragment.fr_community_tab: TabLayout
    get() = view!!.findViewById(R.id.fr_community_tab)!!

val Fragment.fr_community_bottom_switcher: ViewPager2
    get() = view!!.findViewById(R.id.fr_community_bottom_switcher)!!
