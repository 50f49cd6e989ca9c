/*
 * Turns reply items into four kinds of RecyclerView rows: parent replies, child replies, a "look"
 * row and a "more" row. onCreateViewHolder picks a holder class from the numeric view type.
 * onBindViewHolder then dispatches on the holder's class, casts the item at the same position to
 * the matching item class, and passes it to the holder's set method with the shared Glide request
 * manager, time formatter and click listener.
 */
package app.reply

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.paging.EnumItemAdapter
import app.timeago.TimeAgoFormatter
import com.bumptech.glide.RequestManager
import io.venti.R

class ReplyAdapter(
    private val requestManager: RequestManager,
    private val rtFormatter: TimeAgoFormatter,
    private val replyClickListener: ReplyItemListener,
) : EnumItemAdapter<ReplyItemType, ViewHolder>() {
    /**
     * Look and more holders get only the item and the listener. Image loading and time formatting
     * go to the parent and child holders alone. A holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ReplyDefaultViewHolder -> {
                holder.set(
                    requestManager, rtFormatter,
                    items[position] as ReplyParentViewItem, replyClickListener
                )
            }
            is ReplyChildViewHolder -> {
                holder.set(
                    requestManager, rtFormatter,
                    items[position] as ReplyChildViewItem, replyClickListener
                )
            }
            is ReplyLookViewHolder -> {
                holder.set(items[position] as ReplyLookViewItem, replyClickListener)
            }
            is ReplyMoreViewHolder -> {
                holder.set(items[position] as ReplyMoreViewItem, replyClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Type 0 and any unknown type both give a default holder. Types 1 to 3 must line up with
        // child, look and more items, or the cast in onBindViewHolder fails.
        return when (viewType) {
            0 -> {
                ReplyDefaultViewHolder.create(parent)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.viewholder_reply_child, parent, false
                )
                ReplyChildViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.viewholder_reply_look, parent, false
                )
                ReplyLookViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.viewholder_reply_more, parent, false
                )
                ReplyMoreViewHolder(view)
            }
            else -> {
                ReplyDefaultViewHolder.create(parent)
            }
        }
    }
}
