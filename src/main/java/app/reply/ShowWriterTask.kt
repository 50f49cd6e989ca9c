/*
 * Switches a reply description view into writing mode for a given reply. run does its text work at
 * once: it clears the writer when the target reply changes, then applies a mention of the new
 * nickname. The view changes run later in a main-thread coroutine, so they always come after that
 * synchronous work.
 */
package app.reply

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ResourceIds
import io.venti.presentation.reply.ReplyDescView
import io.venti.presentation.reply.ReplyWriterView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowWriterTask(
    private val descView: ReplyDescView,
    private val oldState: ReplyItem,
    private val newState: ReplyItem,
) : Runnable {
    override fun run() {
        // Focus the writer and open the keyboard, then swap the description for the writer
        CoroutineScope(Dispatchers.Main).launch {
            // After 150 ms the writer takes focus and the keyboard is requested for it. 100 ms
            // later the writer is shown, the plain description is hidden, and the container and
            // divider are recoloured.
            delay(150)
            (descView.findCachedView(ResourceIds.layout_reply_writer) as ReplyWriterView).writer.run {
                requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                (imm as InputMethodManager).showSoftInput(this, 1)
            }
            delay(100)
            (descView.findCachedView(ResourceIds.layout_reply_writer) as ReplyWriterView).apply {
                visibility = View.VISIBLE
            }
            (descView.findCachedView(ResourceIds.layout_reply_desc) as TextView).apply {
                visibility = View.GONE
            }
            (descView.findCachedView(ResourceIds.layout_reply_desc_container) as ConstraintLayout)
                .apply {
                    // Opaque ARGB literals are Long in Kotlin, so toInt is needed; 0xFFFFFFFF
                    // becomes -1, which is opaque white.
                    setBackgroundColor(0xFFFFFFFF.toInt())
                }
            descView.findCachedView(ResourceIds.layout_reply_desc_divider)!!.apply {
                setBackgroundColor(0xFFD8D8D8.toInt())
            }
        }
        // Replying again to the same reply keeps the draft. A different id starts from empty text
        // before the mention is added.
        val isSameTargetId = oldState.id == newState.id
        if (isSameTargetId.not()) {
            (descView.findCachedView(ResourceIds.layout_reply_writer) as ReplyWriterView)
                .writer.setText("")
        }
        ReplyDescView.applyMentionOf(descView, newState.nickname)
    }
}
