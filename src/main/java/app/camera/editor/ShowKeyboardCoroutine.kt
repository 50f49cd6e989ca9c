/*
 * Focuses the content editor's writer view and shows the soft keyboard after a 100 ms pause. It is
 * a hand-written suspend lambda: invoke(scope, completion) starts the suspending invoke() with the
 * caller's continuation and returns either its result or the suspended marker.
 */
package app.camera.editor

import android.view.inputmethod.InputMethodManager
import io.venti.R
import io.venti.presentation.editor.ContentEditorFragment
import io.venti.presentation.editor.ContentEditorWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ShowKeyboardCoroutine(private val fragment: ContentEditorFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    /** The coroutine body that ContentEditorFragment launches on the main dispatcher. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        delay(100)
        // The pause can outlast the fragment's view; returning here keeps requireView from
        // throwing.
        if (fragment.view == null) return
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
