/*
 * Runs the reply editor: it inflates its layout and connects the send button's click listener and
 * the edit field's text watcher to this view. writer and replyMessage look up the EditText again
 * on every access instead of caching it. setMentionUser shows a username label and moves the edit
 * field right. The companion's isValidReply turns the regex strings stored in this view's fields
 * into Regex objects on each call.
 */
package io.venti.presentation.reply

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ResourceIds
import app.reply.ReplySendClickListener
import app.reply.ReplyWriterTextWatcher
import io.venti.R

class ReplyWriterView : ConstraintLayout {
    /**
     * A negated character class: it matches any single character outside the listed letters,
     * digits, punctuation and Unicode ranges, so one match anywhere in the message makes it
     * invalid.
     */
    @JvmField val blockedCharsRegex = "[^\\s\\p{L}a-zA-Z0-9\\#\\&\\-\\_\\/\\\\\\|\\:\\;\\(\\)\\[\\]\\{\\}\\<\\>\\^\\*\\+\\=\\×\\'\\\"\\•\\.\\,\\?\\!\\~\\%\\uD83C-\\uDBFF\\uDC00-\\uDFFF\\u00A9\\u00AE\\u2000-\\u3300\\uD83C\\uD000-\\uDFFF\\uD83D\\uD000-\\uFFFF]"
    /**
     * Matches two or more whitespace characters in a row, so "a  b" or "a\n\nb" fails while "a b"
     * passes.
     */
    @JvmField val repeatedWhitespaceRegex = "[\\s\n]{2,}"
    /**
     * Matches a single whitespace or newline character.
     */
    @JvmField val whitespaceRegex = "[\\s\\n]"

    /**
     * Null until a holder assigns it; ReplyDescView sets a ReplySendFunction here.
     */
    var sendReply: ((String) -> Unit)? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        LayoutInflater.from(context).inflate(R.layout.layout_reply_writer, this, true)
        findViewById<ImageView>(ResourceIds.layout_reply_writer_send).setOnClickListener(ReplySendClickListener(this))
        findViewById<EditText>(ResourceIds.layout_reply_writer_edit).addTextChangedListener(ReplyWriterTextWatcher(this))
    }

    private val replyMessage: String
        get() = findViewById<EditText>(ResourceIds.layout_reply_writer_edit).text.toString()

    val writer: EditText
        get() = findViewById(ResourceIds.layout_reply_writer_edit)

    /**
     * The 4dp left margin leaves a gap between the visible username label and the edit field.
     */
    fun setMentionUser(username: String) {
        findViewById<TextView>(ResourceIds.layout_reply_writer_mention_user).run {
            visibility = VISIBLE
            text = username
        }
        (findViewById<EditText>(ResourceIds.layout_reply_writer_edit).layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics).toInt()
    }

    // Kotlin Android Extensions' cached lookup, as ReplySendClickListener calls it
    fun findCachedView(id: Int): View? = findViewById(id)

    companion object {
        // The synthetic accessor of the private replyMessage that ReplySendClickListener calls
        @JvmStatic
        fun readReplyMessage(view: ReplyWriterView): String = view.replyMessage

        // Rejects repeated whitespace, characters outside the allowed set, blank and over-long messages
        @JvmStatic
        fun isValidReply(view: ReplyWriterView): Boolean {
            // Example: "hi" passes; "   " fails because its trimmed form is blank; 121 characters
            // fail the 120 limit. Length counts UTF-16 units, so each emoji stored as a surrogate
            // pair counts as 2.
            val message = view.writer.text.toString()
            val trimmedMessage = message.trim()
            return !message.contains(view.repeatedWhitespaceRegex.toRegex())
                    && !message.contains(view.blockedCharsRegex.toRegex())
                    && trimmedMessage.isNotBlank() && message.isNotEmpty()
                    && message.length <= 120
        }
    }
}
