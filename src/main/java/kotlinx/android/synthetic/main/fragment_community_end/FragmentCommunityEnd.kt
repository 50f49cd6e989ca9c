// The view accessors that the Kotlin Android Extensions plugin generates for R.layout.fragment_community_end
// (Fragment receiver), written out because the plugin is not part of this build.
package kotlinx.android.synthetic.main.fragment_community_end

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import io.venti.R
import io.venti.presentation.common.CustomDrawerLayout
import io.venti.presentation.community.CommunityDrawerView

/**
 * Same lookup as the other fragment accessors: it throws when the fragment has no view or the
 * layout lacks the id, and it searches again on every read.
 */
val Fragment.fr_community_end_pager: ViewPager2
    get() = view!!.findViewById(R.id.fr_community_end_pager)!!

/**
 * Cast to CustomDrawerLayout when read, so another view type under this id throws
 * ClassCastException.
 */
val Fragment.fr_community_end_drawer: CustomDrawerLayout
    get() = view!!.findViewById(R.id.fr_community_end_drawer)!!

val Fragment.fr_community_end_drawer_view: CommunityDrawerView
    get() = view!!.findViewById(R.id.fr_community_end_drawer_view)!!
