/*
 * Binds search rows of two kinds: one recent-search header and community entries. The view type is
 * the SearchItemType ordinal, and any unknown type gets the header holder. Community rows load the
 * round logo through Glide, then set the name and a grouped member count. Both kinds pass clicks
 * to itemClick together with the bound item.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ApiUrls
import app.format.AppLogger
import app.paging.EnumItemAdapter
import app.paging.TypedItem
import com.bumptech.glide.RequestManager
import com.jakewharton.rxbinding3.view.clicks
import io.venti.R
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class SearchResultAdapter(
    private val requestManager: RequestManager,
    private val itemClick: (TypedItem<SearchItemType>) -> Unit
) : EnumItemAdapter<SearchItemType, RecyclerView.ViewHolder>() {

    init {
        // RecyclerView only accepts this call before an observer is registered, which is why it
        // runs in init.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            SearchItemType.RECENT_SEARCH.ordinal -> RecentSearchViewHolder.create(parent)
            SearchItemType.SEARCH.ordinal -> {
                CommunityViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.viewholder_community_search_default, parent, false)
                )
            }

            else -> {
                RecentSearchViewHolder.create(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        AppLogger.log("bind $position")
        if (holder is RecentSearchViewHolder) {
            val item = items[position] as RecentSearchItem
            // The delete button lets only the first click in each 300 ms window through, and a tap
            // anywhere on the row also reports the header item.
            holder.deleteButton
                .clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    itemClick(item)
                }

            holder.itemView.setOnClickListener {
                itemClick(item)
            }
        } else if (holder is CommunityViewHolder) {
            val item = items[position] as CommunitySearchItem
            // The logo path is turned into a full URL, and it is loaded only when present.
            item.entity.roundLogoImagePath?.run {
                requestManager.load(ApiUrls.urlHelper.toUrl(this))
                    .into(holder.coverView)
            }
            item.entity.communityName?.let {
                holder.titleView.text = it
            }

            // The string's "%@" placeholder becomes "%s" and is filled with a US-grouped count, so
            // 12345 shows as "12,345".
            holder.membersView.text = item.entity.memberCount.let { members ->
                holder.itemView.context.getString(R.string.search_members)
                    .replace("%@", "%s")
                    .format(
                        NumberFormat.getNumberInstance(Locale.US).format(members.toLong())
                    )
            }

            holder.itemView.setOnClickListener {
                itemClick(item)
            }
        }
    }
}
