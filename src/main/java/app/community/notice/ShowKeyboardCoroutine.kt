/*
 * Shows the soft keyboard on the notice editor's text field after a short pause. It can be called
 * directly as a suspend extension or run through ShowKeyboardCoroutine as a coroutine body.
 */
package app.community.notice

import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlinx.android.synthetic.main.fragment_notice_editor.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun NoticeEditorFragment.showKeyboard() {
    // Waits 300 ms before focusing, suspending the caller rather than blocking the thread.
    delay(300)
    fr_notice_editor_editor.let {
        it.requestFocus()
        val imm: InputMethodManager =
            it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * The coroutine body NoticeEditorFragment launches on the main dispatcher: it runs showKeyboard().
 */
class ShowKeyboardCoroutine(
    private val fragment: NoticeEditorFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    /**
     * Starts the suspend lambda without interception and returns COROUTINE_SUSPENDED while the
     * delay is pending, otherwise the body's result.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        suspend { fragment.showKeyboard() }.startCoroutineUninterceptedOrReturn(completion)
}
