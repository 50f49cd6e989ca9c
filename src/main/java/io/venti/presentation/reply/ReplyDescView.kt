/*
 * Runs a reply bar that switches between a one-line description and an embedded ReplyWriterView
 * editor. The writer's send action is routed through a ReplySendFunction built from this view,
 * while sendReply and mentionReply hold the outer callback and the reply being answered.
 * updateDesc copies the writer's draft into the description, or resets it to the placeholder and
 * clears mentionReply, then calls showDesc either at once or, when the writer is closing, after
 * the keyboard is hidden. The companion functions let static callers reach setReplyMention and
 * updateDesc.
 */
package io.venti.presentation.reply

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ResourceIds
import app.reply.ReplyEmptyItem
import app.reply.ReplyItem
import app.reply.ReplyMentionNoOpFunction
import app.reply.ReplySendFunction
import io.venti.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReplyDescView : ConstraintLayout {
    /**
     * Defaults to a no-op so calls made before the host assigns a callback do nothing.
     */
    var sendReply: (ReplyItem, String) -> Unit = ReplyMentionNoOpFunction.INSTANCE
    /**
     * A ReplyEmptyItem means no reply is being answered; updateDesc resets to it whenever the
     * draft is blank or a clear is forced.
     */
    var mentionReply: ReplyItem = ReplyEmptyItem()

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        LayoutInflater.from(context).inflate(R.layout.layout_reply_desc, this, true)
        // The writer never calls sendReply directly; its sends go through ReplySendFunction, which
        // holds this view.
        findViewById<ReplyWriterView>(ResourceIds.layout_reply_writer).sendReply = ReplySendFunction(this)
    }

    private fun setReplyMention(username: String) {
        findViewById<ReplyWriterView>(ResourceIds.layout_reply_writer).setMentionUser(username)
    }

    fun updateDesc(isWriterClosed: Boolean, isForceClearRequested: Boolean = false) {
        // A forced clear empties the draft, and the condition below also skips the draft branch,
        // so the placeholder is always shown.
        if (isForceClearRequested) {
            findViewById<ReplyWriterView>(ResourceIds.layout_reply_writer).writer.setText("")
        }
        // A draft of only whitespace counts as blank, so it takes the placeholder branch just like
        // an empty one.
        if (!isForceClearRequested && findViewById<ReplyWriterView>(ResourceIds.layout_reply_writer).writer.text.isNotBlank()) {
            findViewById<TextView>(ResourceIds.layout_reply_desc_mention_user).apply {
                text = mentionReply.nickname
                visibility = VISIBLE
            }
            // The description shows the draft indented 5dp from the mention nickname; on a density
            // of 2.0 that is 10px.
            findViewById<TextView>(ResourceIds.layout_reply_desc).run {
                text = this@ReplyDescView.findViewById<ReplyWriterView>(ResourceIds.layout_reply_writer).writer.text.toString()
                (layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, this@ReplyDescView.context.resources.displayMetrics).toInt()
                setTextColor(Color.BLACK.toInt())
            }
        } else {
            mentionReply = ReplyEmptyItem()
            findViewById<TextView>(ResourceIds.layout_reply_desc_mention_user).apply {
                text = ""
                visibility = INVISIBLE
            }
            findViewById<TextView>(ResourceIds.layout_reply_desc).run {
                // The margin of 0dp is 0px at any density, so the placeholder lines up with the
                // left edge.
                text = this@ReplyDescView.context.getString(R.string.comment_placeholder)
                (layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, this@ReplyDescView.context.resources.displayMetrics).toInt()
                // 0xa6000000 is black at alpha 0xa6 (166 of 255, about 65%), which makes the
                // placeholder dimmer than the black draft text.
                setTextColor(0xa6000000.toInt())
            }
        }
        if (isWriterClosed) {
            // post waits for the writer's pending UI work; the coroutine then waits 100 ms, hides
            // the keyboard, and waits another 50 ms before showDesc, about 150 ms in all.
            findViewById<ReplyWriterView>(ResourceIds.layout_reply_writer).post {
                // Hide the keyboard first, then switch back to the description
                CoroutineScope(Dispatchers.Main).launch {
                    delay(100L)
                    findViewById<ReplyWriterView>(ResourceIds.layout_reply_writer).writer.run {
                        // Focus is cleared first so the EditText does not ask for the keyboard
                        // again; the writer's window token is used to hide it.
                        clearFocus()
                        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
                    }
                    delay(50L)
                    showDesc()
                }
            }
        } else {
            showDesc()
        }
    }

    /**
     * Returns the bar to description mode: a white container, a grey divider at alpha 0x80 (about
     * 50%), the writer GONE so its space collapses, and the description shown.
     */
    fun showDesc() {
        findViewById<ConstraintLayout>(ResourceIds.layout_reply_desc_container).setBackgroundColor(Color.WHITE.toInt())

        findViewById<View>(ResourceIds.layout_reply_desc_divider).setBackgroundColor(0x80d8d8d8.toInt())

        findViewById<ReplyWriterView>(ResourceIds.layout_reply_writer).visibility = GONE

        findViewById<TextView>(ResourceIds.layout_reply_desc).visibility = VISIBLE
    }

    // Kotlin Android Extensions' cached lookup, as ShowWriterTask calls it
    fun findCachedView(id: Int): View? = findViewById(id)

    /** ReplySelectConsumer's name for [findCachedView]. */
    fun findCachedViewById(id: Int): View? = findCachedView(id)

    /**
     * In updateDescOf, bit 2 of mask overrides the passed flag: updateDescOf(v, true, true, 2)
     * acts as updateDesc(true, false), while a mask of 0 passes true through.
     */
    companion object {
        // The synthetic accessor of the private setReplyMention that ShowWriterTask calls
        @JvmStatic
        fun applyMentionOf(view: ReplyDescView, username: String) = view.setReplyMention(username)

        // updateDesc$default: bit 2 leaves isForceClearRequested at false
        @JvmStatic
        fun updateDescOf(view: ReplyDescView, isWriterClosed: Boolean, isForceClearRequested: Boolean, mask: Int) =
            view.updateDesc(isWriterClosed, if (mask and 2 != 0) false else isForceClearRequested)

        /** ReplyMentionClickListener's name for [updateDescOf]. */
        @JvmStatic
        fun `updateDescOf$default`(view: ReplyDescView, isWriterClosed: Boolean, isForceClearRequested: Boolean, mask: Int) =
            updateDescOf(view, isWriterClosed, isForceClearRequested, mask)
    }
}
