// The view accessors that the Kotlin Android Extensions plugin generates for R.layout.fragment_content_list
// (Fragment receiver), written out because the plugin is not part of this build.
package kotlinx.android.synthetic.main.fragment_content_list

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.venti.R

/**
 * Each read runs findViewById again on the fragment's view, so reading it inside a scroll callback
 * repeats the search; keep it in a local when it is reused.
 */
val Fragment.fr_content_list_rv: RecyclerView
    get() = view!!.findViewById(R.id.fr_content_list_rv)!!

/**
 * Throws when read while the fragment has no view, for example after onDestroyView.
 */
val Fragment.fr_content_list_empty: TextView
    get() = view!!.findViewById(R.id.fr_content_list_empty)!!

val Fragment.fr_content_list_refresher: SwipeRefreshLayout
    get() = view!!.findViewById(R.id.fr_content_list_refresher)!!
