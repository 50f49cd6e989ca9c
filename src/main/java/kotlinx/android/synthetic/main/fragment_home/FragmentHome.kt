// The view accessors that the Kotlin Android Extensions plugin generates for R.layout.fragment_home
// (Fragment receiver), written out because the plugin is not part of this build.
package kotlinx.android.synthetic.main.fragment_home

import androidx.fragment.app.Fragment
import io.venti.R
import com.google.android.material.appbar.AppBarLayout
import io.venti.presentation.main.HomeTopView

/**
 * view!! makes this throw outside the span from onCreateView to onDestroyView, and the id must
 * exist in the inflated layout.
 */
val Fragment.fr_home_appbar: AppBarLayout
    get() = view!!.findViewById(R.id.fr_home_appbar)!!

/**
 * Starts from the fragment's root view, unlike the View-receiver accessor with the same id.
 */
val Fragment.fr_home_top_view: HomeTopView
    get() = view!!.findViewById(R.id.fr_home_top_view)!!
