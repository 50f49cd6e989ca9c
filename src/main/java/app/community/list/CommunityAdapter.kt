/*
 * Binds a list of community metadata into rows that show a round logo, the community name, a
 * leader badge and a new-content badge, and hands a tapped row's metadata to the click callback.
 * Every view type inflates the same row layout. Binding reads each item as a CommunityAdapterItem,
 * so the items list must hold only that kind of item.
 */
package app.community.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ApiUrls
import app.ResourceIds
import app.community.MemberRole
import app.constant.ImageFilter
import app.paging.EnumItemAdapter

import com.bumptech.glide.RequestManager

import io.venti.R
import io.venti.data.community.CommunityMeta

class CommunityAdapter(
    private val requestManager: RequestManager,
    private val onItemClick: (CommunityMeta) -> Unit
) :
    EnumItemAdapter<CommunityViewType, RecyclerView.ViewHolder>() {

    /**
     * Each branch, unknown view types included, builds the same CommunityViewHolder, so the view
     * type never changes the row's layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            0 -> CommunityViewHolder.create(parent)
            1 -> CommunityViewHolder.create(parent)
            else -> CommunityViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CommunityViewHolder -> {
                // The cast throws if the item at this position is not a CommunityAdapterItem.
                val communityMeta = (items[position] as CommunityAdapterItem).communityMeta
                // With no round logo path no load is started, so a recycled holder keeps whatever
                // image it showed before unless it is cleared.
                communityMeta.roundLogoImagePath?.let {
                    requestManager
                        .load(ApiUrls.urlHelper.toUrlWithType(it, ImageFilter.RESIZE_326_326))
                        .into(holder.coverImage)
                }
                    ?: requestManager.clear(holder.coverImage)
                holder.nameText.text = communityMeta.communityName
                // Only the leader role shows this badge. INVISIBLE rather than GONE keeps the
                // badge's space reserved in the layout.
                if (communityMeta.communityAuthorityLevel == MemberRole.LEADER.value) {
                    holder.myBadge.visibility = View.VISIBLE
                } else {
                    holder.myBadge.visibility = View.INVISIBLE
                }
                // newContent is nullable, and null counts as no new content.
                if (communityMeta.newContent == true) {
                    holder.newBadge.visibility = View.VISIBLE
                } else {
                    holder.newBadge.visibility = View.INVISIBLE
                }
            }
        }

        // Every bind replaces the previous listener. The new one reads the item at the bound
        // position when the row is tapped.
        holder.itemView.setOnClickListener {
            onItemClick((items[position] as CommunityAdapterItem).communityMeta)
        }
    }

    class CommunityViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val nameText: TextView = view.findViewById(ResourceIds.vh_community_name)
        val coverImage: ImageView = view.findViewById(ResourceIds.vh_community_cover)
        val myBadge: ImageView = view.findViewById(ResourceIds.vh_community_my)
        val newBadge: ImageView = view.findViewById(ResourceIds.vh_community_new)

        companion object{
            // Inflating with attachToRoot false applies the parent's layout params but leaves
            // adding the view to RecyclerView.
            fun create(parent: ViewGroup): CommunityViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_community_default, parent, false)
                return CommunityViewHolder(view)
            }
        }
    }


}
