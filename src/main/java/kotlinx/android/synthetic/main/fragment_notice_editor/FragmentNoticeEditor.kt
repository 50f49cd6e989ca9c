// The view accessors that the Kotlin Android Extensions plugin generates for R.layout.fragment_notice_editor
// (Fragment receiver), written out because the plugin is not part of this build.
package kotlinx.android.synthetic.main.fragment_notice_editor

import android.widget.EditText
import androidx.fragment.app.Fragment
import io.venti.R

/**
 * Read it only while the fragment has a view; each read searches again, and the result is cast to
 * EditText.
 */
val Fragment.fr_notice_editor_editor: EditText
    get() = view!!.findViewById(R.id.fr_notice_editor_editor)!!
