/*
 * Fills the book's member strip with member avatars and an others count, choosing a holder by view
 * type 0 or 1 and binding the matching item from EnumItemAdapter's items. Clicks on either kind
 * pass the bound item to the single itemClickListener given to the constructor.
 */
package app.community.contentbook

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.paging.EnumItemAdapter
import app.paging.TypedItem
import com.bumptech.glide.RequestManager
import io.venti.R

class ContentBookMemberAdapter(private val requestManager: RequestManager, private val itemClickListener: (TypedItem<ContentBookItemType>) -> Unit) :
    EnumItemAdapter<ContentBookItemType, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only view types 0 and 1 are accepted; any other value throws, so the item types must map
        // to these two.
        return when (viewType) {
            0 -> ContentBookMemberViewHolder(inflater.inflate(R.layout.viewholder_content_book_member, parent, false))
            1 -> ContentBookOthersViewHolder(inflater.inflate(R.layout.viewholder_content_book_others, parent, false))
            else -> throw IllegalArgumentException("illegal view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentBookMemberViewHolder -> {
                // The cast assumes the item at this position matches the holder's view type.
                val member = items[position] as ContentBookMemberItem
                holder.bind(requestManager, member.communityUserInfo)
                // A new listener is set on every bind, so a recycled holder reports its current
                // item.
                holder.itemView.setOnClickListener(MemberItemClickListener(itemClickListener, member))
            }
            is ContentBookOthersViewHolder -> {
                val others = items[position] as ContentBookOthersItem
                holder.bind(others.otherCount)
                holder.itemView.setOnClickListener(OthersItemClickListener(itemClickListener, others))
            }
        }
    }
}
