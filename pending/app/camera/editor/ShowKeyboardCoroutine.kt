package app.camera.editor

import android.view.inputmethod.InputMethodManager
import app.R
import io.venti.presentation.editor.ContentEditorFragment
import io.venti.presentation.editor.ContentEditorWriter
import kotlinx.coroutines.delay

/**
 * Gives the content editor writer focus and raises the soft keyboard for it.
 */
class ShowKeyboardCoroutine(private val fragment: ContentEditorFragment) {

    suspend operator fun invoke() {
        // The short delay gives the view time to be attached and focusable, which showSoftInput
        // needs.
        delay(100)
        fragment.requireView().findViewById<ContentEditorWriter>(R.id.fr_content_editor_writer)
            .apply {
                requestFocus()
                (this.context.getSystemService("input_method") as InputMethodManager).showSoftInput(
                    this,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
    }
}
