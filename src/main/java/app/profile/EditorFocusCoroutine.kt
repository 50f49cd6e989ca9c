/*
 * Half a second after launch, focuses the profile text editor and requests the soft keyboard with
 * SHOW_IMPLICIT. It returns early if the fragment's view is gone by then, so requireView is
 * reached only while a view exists.
 */
package app.profile

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.ResourceIds
import kotlinx.coroutines.delay

internal class EditorFocusCoroutine(
        private val fragment: UserProfileTextEditorFragment) {

    internal suspend fun run() {
        delay(500)
        if (fragment.view == null) return
        val editor = fragment.requireView().findViewById<EditText>(ResourceIds.fr_user_profile_text_editor_editor)
        editor.requestFocus()
        val inputMethodManager = editor.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editor, InputMethodManager.SHOW_IMPLICIT)
    }
}
