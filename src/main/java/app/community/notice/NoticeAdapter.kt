/*
 * Binds community notices into a RecyclerView with two row kinds: view type 0 is a notice row
 * filled from a CommunityNoticeViewItem, and view type 1 is a writer row filled from a
 * CommunityNoticeWriterItem. Taps on rows and on the notice's more button go to the
 * NoticeItemListener. Profile images load through the shared Glide RequestManager, and creation
 * times are rendered by the TimeAgoFormatter.
 */
package app.community.notice

import android.text.util.Linkify
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.constant.ImageFilter
import app.paging.EnumItemAdapter
import app.timeago.TimeAgoFormatter
import com.bumptech.glide.RequestManager
import io.venti.R
import unnamed.ItemActionClickListener

class NoticeAdapter(
    private val requestManager: RequestManager,
    private val rtfFormatter: TimeAgoFormatter,
    private val clickListener: NoticeItemListener
) : EnumItemAdapter<NoticeViewerRole, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 or 1 throws an IllegalArgumentException instead of producing
        // a holder.
        return when (viewType) {
            0 -> {
                NoticeViewerHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.viewholder_notice_viewer, parent, false)
                )
            }
            1 -> {
                NoticeWriterViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.viewholder_notice_writer, parent, false)
                )
            }
            else -> {
                throw IllegalArgumentException("invalid community notice view type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NoticeViewerHolder) {
            // The item at a position must match its holder kind; an item of the wrong kind fails
            // this cast with a ClassCastException.
            val item = items[position] as CommunityNoticeViewItem
            holder.descriptionView.text = item.noticeMeta.noticeContent
            holder.nicknameView.setCommunityLeaderUserName(item.noticeMeta.nickname)

            holder.profileImageView.loadProfile(
                requestManager,
                item.noticeMeta.userProfileImagePath,
                thumbnailType = ImageFilter.RESIZE_180_180
            )

            holder.createdAtView.text = rtfFormatter.formatTimeAgo(
                item.noticeMeta.createdAt
            )
            // Row taps and more-button taps reach the same listener and are told apart by the
            // first argument, 0 or 1.
            holder.itemView.setOnClickListener(ItemActionClickListener(0, clickListener, item))
            holder.moreView.apply {
                // the menu is shown only for right types that permit modification
                visibility = when (item.noticeMeta.modificationRightType.ordinal) {
                    // INVISIBLE rather than GONE keeps the button's space, so rows line up whether
                    // or not the menu shows.
                    1, 2, 3 -> View.VISIBLE
                    else -> View.INVISIBLE
                }

                setOnClickListener(ItemActionClickListener(1, clickListener, item))
            }

            holder.descriptionView.apply {
                // This runs after the text is set because Linkify scans the current text. Only web
                // URL matches become links, and no scheme, match filter or transform filter is
                // applied.
                Linkify.addLinks(
                    this,
                    Patterns.WEB_URL,
                    null,
                    null,
                    null
                )
            }
        } else if (holder is NoticeWriterViewHolder) {
            val item = items[position] as CommunityNoticeWriterItem
            // Writer rows only get a click handler and a profile image; no text is bound to them
            // here.
            holder.itemView.setOnClickListener(ItemClickListener(clickListener, item))
            holder.profileImage.loadProfile(
                requestManager,
                item.userInfo.userProfileImagePath,
                thumbnailType = ImageFilter.RESIZE_180_180
            )
        }
    }
}
