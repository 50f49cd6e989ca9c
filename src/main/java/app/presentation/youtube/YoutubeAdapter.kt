/*
 * Binds video items to rows of two kinds. View type 0 inflates the popular layout and type 1 the
 * search layout; any other type throws. onBindViewHolder chooses the branch by the holder's class
 * and casts items[position] to PopularYoutubeItem or YoutubeSearchItem. So the item at each
 * position must match the kind of holder created for it. Popular rows show a Glide-loaded
 * thumbnail, title, localized view count, channel, relative publish time and duration; search rows
 * show a thumbnail, title, channel and duration. A tap passes the wrapped YoutubeItem to
 * itemClicked.
 */
package app.presentation.youtube

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.DurationFormatter
import app.format.NumberFormatter
import app.paging.EnumItemAdapter
import app.timeago.TimeAgoFormatter
import com.bumptech.glide.RequestManager
import io.venti.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Locale

// RecyclerView adapter for popular and searched youtube items
class YoutubeAdapter(
    private val requestManager: RequestManager, private val rtfFormatter: TimeAgoFormatter, private val itemClicked: (YoutubeItem) -> Unit
) : EnumItemAdapter<YoutubeListType, RecyclerView.ViewHolder>() {
    /**
     * Only view types 0 and 1 are handled.
     */
    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int) = when (viewType) {
        // Popular video
        0 -> {
            YoutubeViewHolder(LayoutInflater.from(parentView.context).inflate(R.layout.viewholder_youtube_popular, parentView, false))
        }
        // Search video
        1 -> {
            YoutubeSearchViewHolder(LayoutInflater.from(parentView.context).inflate(R.layout.viewholder_youtube_search, parentView, false))
        }
        else -> throw IllegalArgumentException("unable to handle youtube view type ")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // for popular video
        if (holder is YoutubeViewHolder) {
            // If the item at this position is not a PopularYoutubeItem, this cast throws
            // ClassCastException.
            val youtubeItem = (items[position] as PopularYoutubeItem).youtubeItem
            requestManager.load(youtubeItem.thumbnailUrl).into(holder.thumbnailView)
            holder.titleView.text = youtubeItem.title
            // The "%@" placeholder is rewritten to "%s" so String.format can insert the
            // locale-formatted view count.
            holder.viewCountView.text =
                holder.itemView.context.getString(R.string.upload_youtube_view).replace("%@", "%s").format(NumberFormatter.formatForLocale(youtubeItem.viewCount.toLong()))
            holder.channelTitleView.text = youtubeItem.channelTitle
            val date = youtubeItem.publishedAt
            // java.time.Instant needs API 26; Instant.parse expects an ISO-8601 instant that ends
            // with a zone designator.
            val dateInMilliseconds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Instant.parse(date).toEpochMilli()
            } else {
                // This pattern has no zone field and is read in the device's default time zone;
                // parse(String) ignores any text after the seconds.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                try {
                    simpleDateFormat.parse(date).time
                } catch (e: ParseException) {
                    e.printStackTrace()
                    0L
                }
            }
            holder.dateTimeView.text = rtfFormatter.formatTimeAgo(dateInMilliseconds)
            holder.playtimeView.text = DurationFormatter.formatDuration(youtubeItem.duration, true)
            // The listener is set again on every bind, so a recycled holder reports its current
            // item.
            holder.itemView.setOnClickListener { itemClicked(youtubeItem) }
        }
        // for search option
        else if (holder is YoutubeSearchViewHolder) {
            // The search branch makes the same cast assumption for YoutubeSearchItem.
            val youtubeItem = (items[position] as YoutubeSearchItem).youtubeItem
            holder.itemView.setOnClickListener { itemClicked(youtubeItem) }
            requestManager.load(youtubeItem.thumbnailUrl).into(holder.thumbnailView)
            holder.titleView.text = youtubeItem.title
            holder.channelTitleView.text = youtubeItem.channelTitle
            // Search rows pass false to the duration formatter, while popular rows pass true.
            holder.playtimeView.text = DurationFormatter.formatDuration(youtubeItem.duration, false)
        }
    }
}
