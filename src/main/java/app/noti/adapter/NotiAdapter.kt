/*
 * Feeds a RecyclerView with notification rows, turning each Noti in items into one of ten holder
 * kinds chosen by its notificationType code. getItemViewType reduces that code to a NotiType code.
 * onCreateViewHolder turns the code back into a NotiType and inflates the matching holder.
 * onBindViewHolder picks a branch by holder class and casts the item to the subtype that branch
 * expects. Every bound row shares the injected Glide RequestManager for images, the
 * TimeAgoFormatter for footers and the itemClick callback. Nine of the ten branches also build a
 * SpannableString in which each highlight tag found in the body is bolded and given two more spans
 * built with that same callback.
 */
package app.noti.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.paging.GenericListAdapter
import app.timeago.TimeAgoFormatter
import app.ApiUrls
import app.cache.NotiType
import app.constant.ImageFilter
import com.bumptech.glide.RequestManager
import io.venti.R
import io.venti.data.noti.Noti
import io.venti.data.noti.NotiAny
import io.venti.data.noti.NotiFollowerNewContent
import io.venti.data.noti.NotiLike
import io.venti.data.noti.NotiNewFollower
import io.venti.data.noti.NotiNotice
import io.venti.data.noti.NotiPublish
import io.venti.data.noti.NotiReply
import io.venti.data.noti.NotiReplyLike
import io.venti.data.noti.NotiSubReply
import io.venti.data.noti.NotiUpvoteReach
import io.venti.presentation.user.UserProfileImageView

/**
 * Holds only the three injected collaborators; the rows themselves come from items, inherited from
 * GenericListAdapter with Noti as the element type. itemClick takes the adapter position captured
 * at bind time and a ClickTarget. The same function is also passed to every span built in
 * onBindViewHolder, so row, profile and span handling all share one callback.
 */
class NotiAdapter(
    private val requestManager: RequestManager,
    private val rtfFormatter: TimeAgoFormatter,
    private val itemClick: (Int, ClickTarget) -> Unit
) : GenericListAdapter<Noti, RecyclerView.ViewHolder>() {
    /**
     * Tells itemClick which part of a row was tapped. ITEM means the row itself. PROFILE means the
     * profile image and, in the NOTICE row only, the message text as well.
     */
    enum class ClickTarget {
        ITEM,
        PROFILE
    }

    /**
     * Looks up the NotiType whose code equals the item's notificationType and falls back to ANY
     * when no code matches, so an unknown code from the data gets the generic holder. The when
     * then passes through the code of the ten types this adapter can inflate and collapses any
     * other NotiType to NONE.code. NONE has no case in onCreateViewHolder, so such rows reach its
     * else branch and throw IllegalArgumentException.
     */
    override fun getItemViewType(p: Int): Int = (NotiType.values().find {
        // items[position] is read directly, so position must lie within the current list.
        it.code == items[p].notificationType
    } ?: NotiType.ANY).let {
        when (it) {
            // These ten are exactly the types onCreateViewHolder has a case for. A new NotiType
            // needs a case here, a holder there and a matching branch in onBindViewHolder.
            NotiType.ANY,
            NotiType.PUBLISH,
            NotiType.LIKE,
            NotiType.REPLY,
            NotiType.CHILD_REPLY,
            NotiType.REPLY_LIKE,
            NotiType.NOTICE,
            NotiType.NEW_FOLLOWER,
            NotiType.UPVOTE_REACH,
            NotiType.FOLLOW_NEW_CONTENT -> it.code
            else -> NotiType.NONE.code
        }
    }

    /**
     * Reverses getItemViewType: the viewType is matched back to a NotiType by code, again
     * defaulting to ANY. Each type gets its own holder class, so onBindViewHolder can route by
     * holder class alone. Every inflate passes attachToRoot false, since RecyclerView attaches the
     * view itself. NOTICE and NEW_FOLLOWER use their own layouts; the other eight share
     * viewholder_noti_default.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (NotiType.values().find { it.code == viewType } ?: NotiType.ANY) {
            // ANY rows get the one holder whose bind step shows the body as plain text, without
            // highlight spans.
            NotiType.ANY -> NotiViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.viewholder_noti_default, parent, false)
            )
            // PUBLISH is paired with NotiFooterViewHolder, and onBindViewHolder relies on this
            // pairing when it casts the item to NotiPublish. The view type, holder class and item
            // subtype must stay in step.
            NotiType.PUBLISH -> NotiFooterViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.viewholder_noti_default, parent, false)
            )
            // LIKE rows, cast to NotiLike when bound, use NotiDefaultBoundViewHolder.
            NotiType.LIKE -> NotiDefaultBoundViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.viewholder_noti_default, parent, false)
            )
            // REPLY rows, cast to NotiReply when bound, use NotiSubReplyFooterViewHolder.
            NotiType.REPLY -> NotiSubReplyFooterViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.viewholder_noti_default, parent, false)
            )
            // CHILD_REPLY rows, cast to NotiSubReply when bound, use NotiDefaultViewHolder.
            NotiType.CHILD_REPLY -> NotiDefaultViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.viewholder_noti_default, parent, false)
            )
            // REPLY_LIKE rows, cast to NotiReplyLike when bound, use NotiFollowerFooterViewHolder.
            NotiType.REPLY_LIKE -> NotiFollowerFooterViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.viewholder_noti_default, parent, false)
            )
            // NOTICE uses the community layout. Its holder exposes root, profileImage, messageText
            // and footerText instead of the layout, profile, message and footer fields that the
            // default-layout holders use.
            NotiType.NOTICE -> NotiThumbnailViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.viewholder_noti_community_default, parent, false)
            )
            // NEW_FOLLOWER uses the layout named for an empty thumbnail, and its bind branch loads
            // no thumbnail image.
            NotiType.NEW_FOLLOWER -> NotiDefaultViewHolder2(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.viewholder_noti_empty_thumbnail, parent, false)
            )
            // UPVOTE_REACH rows, cast to NotiUpvoteReach when bound, use NotiDefaultAltViewHolder.
            NotiType.UPVOTE_REACH -> NotiDefaultAltViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.viewholder_noti_default, parent, false)
            )
            // FOLLOW_NEW_CONTENT rows, cast to NotiFollowerNewContent when bound, use
            // NotiReplyFooterViewHolder. Each holder class appears in only one case of this when.
            NotiType.FOLLOW_NEW_CONTENT -> NotiReplyFooterViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.viewholder_noti_default, parent, false)
            )
            else -> throw IllegalArgumentException("Unsupported noti type")
        }

    /**
     * Dispatches on the holder's class rather than on the view type, then casts items[position] to
     * the Noti subtype that holder pairs with. An item whose class does not match its
     * notificationType code throws ClassCastException at that cast. Every branch sets the
     * background from read and reassigns each click listener, because a recycled holder still
     * carries the color and listeners of its previous row. setOnClickListener replaces the old
     * listener rather than adding another. A holder matching no case is left as created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NotiViewHolder -> {
                // Cast to NotiAny, the subtype paired with the ANY view type.
                val item = items[position] as NotiAny

                // Read rows are white and unread rows take the 0xFFF2F8FC color. The literal needs
                // toInt because its top byte is set, which puts it above Int.MAX_VALUE, so Kotlin
                // types it as Long. toInt keeps the same 32 bits as a negative ARGB int.
                holder.layout.setBackgroundColor(
                    when (item.read) {
                        true -> Color.WHITE
                        false -> 0xFFF2F8FC.toInt()
                    }
                )

                // The stored thumbnail path goes through ApiUrls.urlHelper.toUrl before Glide
                // loads it. Glide's into on an ImageView also clears any request still pending for
                // that view from its previous row.
                requestManager
                    .asDrawable()
                    .load(ApiUrls.urlHelper.toUrl(item.thumbnailImagePath))
                    .into(holder.thumbnail)

                // The profile image is loaded with ImageFilter.RESIZE_180_180; the 0 and 4 are
                // passed to UserProfileImageView as they stand.
                UserProfileImageView.loadProfileWithDefaults(
                    holder.profile,
                    requestManager,
                    item.profileImagePath,
                    0,
                    ImageFilter.RESIZE_180_180,
                    4
                )

                // position is captured when the row is bound, so the callback reports the index
                // the row had at that bind.
                holder.profile.setOnClickListener {
                    itemClick(position, ClickTarget.PROFILE)
                }

                // Taps anywhere on the row outside the profile image report ITEM.
                holder.itemView.setOnClickListener {
                    itemClick(position, ClickTarget.ITEM)
                }

                // This branch builds no spans and sets no movement method; the body is assigned as
                // plain text.
                holder.message.text = item.bodyMessage
            }
            is NotiFooterViewHolder -> {
                // PUBLISH branch: the item is cast to NotiPublish, and the thumbnail is loaded
                // before the message is built.
                val item = items[position] as NotiPublish

                // Both read states set a color, so an unread tint never survives when the holder
                // is recycled into a read row.
                when (item.read) {
                    true -> holder.layout.setBackgroundColor(Color.WHITE)
                    false -> holder.layout.setBackgroundColor(0xFFF2F8FC.toInt())
                }

                requestManager
                    .asDrawable()
                    .load(ApiUrls.urlHelper.toUrl(item.thumbnailImagePath))
                    .into(holder.thumbnail)

                // Spans are attached to this copy of bodyMessage, leaving the item's string
                // unchanged. The text view receives it only after every tag has been processed.
                var sp: SpannableString = SpannableString(item.bodyMessage)

                // start is declared once outside the loop but assigned before each use, so each
                // tag's spans use that tag's own index.
                var start: Int
                // Each tag is matched only at its first occurrence via indexOf, and tags absent
                // from the body are skipped. For body "Kim and Lee" with tags Kim and Lee, Kim is
                // bolded over 0 to 3 and Lee over 8 to 11. Lee ends the body, so only Kim gets an
                // item span, running from 4 to 11 and overlapping Lee's spans.
                item.highlightTextList.forEach { tag ->
                    if (item.bodyMessage.contains(tag)) {
                        start = item.bodyMessage.indexOf(tag)
                        // Bold covers exactly the tag's characters, from start inclusive to start
                        // + tag.length exclusive.
                        sp.setSpan(
                            StyleSpan(android.graphics.Typeface.BOLD),
                            start,
                            start + tag.length,
                            0
                        )

                        // The profile span covers the same range as the bold span. It receives the
                        // start, the tag, the item, the SpannableString being built, itemClick and
                        // the bind position.
                        sp.setSpan(
                            PublishProfileSpan(
                                start,
                                tag,
                                item,
                                sp,
                                itemClick,
                                position
                            ),
                            start,
                            start + tag.length,
                            0
                        )

                        // The item span starts one character after the tag, skipping the separator
                        // that follows it, and runs to the end of the body. For "Ann liked it"
                        // with tag "Ann", it covers 4 to 12.
                        // A tag that ends the body leaves it nothing to cover.
                        if (start + tag.length < item.bodyMessage.length)
                        sp.setSpan(
                            PublishItemSpan(
                                start,
                                tag,
                                item,
                                sp,
                                itemClick,
                                position
                            ),
                            start + tag.length + 1,
                            item.bodyMessage.length,
                            0
                        )
                    }
                }

                UserProfileImageView.loadProfileWithDefaults(
                    holder.profile,
                    requestManager,
                    item.profileImagePath,
                    0,
                    ImageFilter.RESIZE_180_180,
                    4
                )

                holder.profile.setOnClickListener {
                    itemClick(position, ClickTarget.PROFILE)
                }

                holder.itemView.setOnClickListener {
                    itemClick(position, ClickTarget.ITEM)
                }

                // Lets the clickable spans receive taps
                holder.message.movementMethod = LinkMovementMethod.getInstance()
                // Assigned after the movement method and after every span, so the view gets the
                // finished SpannableString.
                holder.message.text = sp

                // Joins the item's footer text and the formatter's relative time for createdAt
                // with a ･ separator: footer X and formatter result Y give "X ･ Y".
                holder.footer.text = "${item.footer} ･ ${rtfFormatter.formatTimeAgo(item.createdAt)}"
            }
            is NotiDefaultBoundViewHolder -> {
                // LIKE branch: same tag handling as PUBLISH, with NotiLikeProfileSpan on each tag
                // and NotiLikeItemSpan after it. Here the thumbnail is loaded once the message has
                // been built.
                val item = items[position] as NotiLike

                when (item.read) {
                    true -> holder.layout.setBackgroundColor(Color.WHITE)
                    false -> holder.layout.setBackgroundColor(0xFFF2F8FC.toInt())
                }

                UserProfileImageView.loadProfileWithDefaults(
                    holder.profile,
                    requestManager,
                    item.profileImagePath,
                    0,
                    ImageFilter.RESIZE_180_180,
                    4
                )

                var sp: SpannableString = SpannableString(item.bodyMessage)

                var start: Int
                // An empty highlightTextList adds no spans; the body is still shown, with the
                // movement method set.
                item.highlightTextList.forEach { tag ->
                    if (item.bodyMessage.contains(tag)) {
                        start = item.bodyMessage.indexOf(tag)
                        sp.setSpan(
                            StyleSpan(android.graphics.Typeface.BOLD),
                            start,
                            start + tag.length,
                            0
                        )

                        sp.setSpan(
                            NotiLikeProfileSpan(
                                start,
                                tag,
                                item,
                                sp,
                                itemClick,
                                position
                            ),
                            start,
                            start + tag.length,
                            0
                        )

                        // This check keeps the item span's start inside the body. A tag ending on
                        // the last character makes start + tag.length equal the length, so the
                        // span is skipped.
                        if (start + tag.length < item.bodyMessage.length)
                        sp.setSpan(
                            NotiLikeItemSpan(
                                start,
                                tag,
                                item,
                                sp,
                                itemClick,
                                position
                            ),
                            start + tag.length + 1,
                            item.bodyMessage.length,
                            0
                        )
                    }
                }

                UserProfileImageView.loadProfileWithDefaults(
                    holder.profile,
                    requestManager,
                    item.profileImagePath,
                    0,
                    ImageFilter.RESIZE_MAINTAIN,
                    4
                )

                // The thumbnail goes into its own view, so loading it after the spans does not
                // affect the message.
                requestManager
                    .asDrawable()
                    .load(ApiUrls.urlHelper.toUrl(item.thumbnailImagePath))
                    .into(holder.thumbnail)

                holder.profile.setOnClickListener {
                    itemClick(position, ClickTarget.PROFILE)
                }

                holder.itemView.setOnClickListener {
                    itemClick(position, ClickTarget.ITEM)
                }

                holder.message.movementMethod = LinkMovementMethod.getInstance()
                holder.message.text = sp

                // Same footer format as the PUBLISH row: footer, separator, relative time.
                holder.footer.text = "${item.footer} ･ ${rtfFormatter.formatTimeAgo(item.createdAt)}"
            }
            is NotiSubReplyFooterViewHolder -> {
                // REPLY branch: the item is cast to NotiReply. Each found tag gets
                // ReplyProfileSpan over itself and ReplyItemSpan from one past its end.
                val item = items[position] as NotiReply

                when (item.read) {
                    true -> holder.layout.setBackgroundColor(Color.WHITE)
                    false -> holder.layout.setBackgroundColor(0xFFF2F8FC.toInt())
                }

                UserProfileImageView.loadProfileWithDefaults(
                    holder.profile,
                    requestManager,
                    item.profileImagePath,
                    0,
                    ImageFilter.RESIZE_180_180,
                    4
                )

                var sp: SpannableString = SpannableString(item.bodyMessage)

                var start: Int
                // Only tags contained in the body produce spans. A tag present only in another
                // letter case fails contains, which is case-sensitive, and is skipped.
                item.highlightTextList.forEach { tag ->
                    if (item.bodyMessage.contains(tag)) {
                        start = item.bodyMessage.indexOf(tag)
                        sp.setSpan(
                            StyleSpan(android.graphics.Typeface.BOLD),
                            start,
                            start + tag.length,
                            0
                        )

                        sp.setSpan(
                            ReplyProfileSpan(
                                start,
                                tag,
                                item,
                                sp,
                                itemClick,
                                position
                            ),
                            start,
                            start + tag.length,
                            0
                        )

                        // Worked case: a tag of length 5 at index 7 in a 12-character body gives
                        // 12, which is not below 12, so no item span is added.
                        if (start + tag.length < item.bodyMessage.length)
                        sp.setSpan(
                            ReplyItemSpan(
                                start,
                                tag,
                                item,
                                sp,
                                itemClick,
                                position
                            ),
                            start + tag.length + 1,
                            item.bodyMessage.length,
                            0
                        )
                    }
                }

                UserProfileImageView.loadProfileWithDefaults(
                    holder.profile,
                    requestManager,
                    item.profileImagePath,
                    0,
                    ImageFilter.RESIZE_MAINTAIN,
                    4
                )

                requestManager
                    .asDrawable()
                    .load(ApiUrls.urlHelper.toUrl(item.thumbnailImagePath))
                    .into(holder.thumbnail)

                holder.profile.setOnClickListener {
                    itemClick(position, ClickTarget.PROFILE)
                }

                holder.itemView.setOnClickListener {
                    itemClick(position, ClickTarget.ITEM)
                }

                holder.message.movementMethod = LinkMovementMethod.getInstance()
                holder.message.text = sp

                holder.footer.text = "${item.footer} ･ ${rtfFormatter.formatTimeAgo(item.createdAt)}"
            }
            is NotiDefaultViewHolder -> {
                // CHILD_REPLY branch: the item is cast to NotiSubReply, with SubReplyProfileSpan
                // on the tag range and SubReplyItemSpan after it.
                val item = items[position] as NotiSubReply

                when (item.read) {
                    true -> holder.layout.setBackgroundColor(Color.WHITE)
                    false -> holder.layout.setBackgroundColor(0xFFF2F8FC.toInt())
                }

                UserProfileImageView.loadProfileWithDefaults(
                    holder.profile,
                    requestManager,
                    item.profileImagePath,
                    0,
                    ImageFilter.RESIZE_180_180,
                    4
                )

                var sp: SpannableString = SpannableString(item.bodyMessage)

                var start: Int
                // Tags are handled in list order, and each adds its spans to the same
                // SpannableString, so spans from earlier tags stay in place.
                item.highlightTextList.forEach { tag ->
                    if (item.bodyMessage.contains(tag)) {
                        start = item.bodyMessage.indexOf(tag)
                        sp.setSpan(
                            StyleSpan(android.graphics.Typeface.BOLD),
                            start,
                            start + tag.length,
                            0
                        )

                        sp.setSpan(
                            SubReplyProfileSpan(
                                start,
                                tag,
                                item,
                                sp,
                                itemClick,
                                position
                            ),
                            start,
                            start + tag.length,
                            0
                        )

                        if (start + tag.length < item.bodyMessage.length)
                        sp.setSpan(
                            SubReplyItemSpan(
                                start,
                                tag,
                                item,
                                sp,
                                itemClick,
                                position
                            ),
                            start + tag.length + 1,
                            item.bodyMessage.length,
                            0
                        )
                    }
                }

                UserProfileImageView.loadProfileWithDefaults(
                    holder.profile,
                    requestManager,
                    item.profileImagePath,
                    0,
                    ImageFilter.RESIZE_MAINTAIN,
                    4
                )

                requestManager
                    .asDrawable()
                    .load(ApiUrls.urlHelper.toUrl(item.thumbnailImagePath))
                    .into(holder.thumbnail)

                holder.profile.setOnClickListener {
                    itemClick(position, ClickTarget.PROFILE)
                }

                holder.itemView.setOnClickListener {
                    itemClick(position, ClickTarget.ITEM)
                }

                holder.message.movementMethod = LinkMovementMethod.getInstance()
                holder.message.text = sp

                holder.footer.text = "${item.footer} ･ ${rtfFormatter.formatTimeAgo(item.createdAt)}"
            }
            is NotiFollowerFooterViewHolder -> {
                // REPLY_LIKE branch: the item is cast to NotiReplyLike, pairing
                // ReplyLikeProfileSpan with ReplyLikeItemSpan.
                val item = items[position] as NotiReplyLike

                when (item.read) {
                    true -> holder.layout.setBackgroundColor(Color.WHITE)
                    false -> holder.layout.setBackgroundColor(0xFFF2F8FC.toInt())
                }

                UserProfileImageView.loadProfileWithDefaults(
                    holder.profile,
                    requestManager,
                    item.profileImagePath,
                    0,
                    ImageFilter.RESIZE_180_180,
                    4
                )

                var sp: SpannableString = SpannableString(item.bodyMessage)

                var start: Int
                // A tag listed twice in highlightTextList finds the same first occurrence both
                // times, so the same range gets its bold and profile spans again.
                item.highlightTextList.forEach { tag ->
                    if (item.bodyMessage.contains(tag)) {
                        start = item.bodyMessage.indexOf(tag)
                        sp.setSpan(
                            StyleSpan(android.graphics.Typeface.BOLD),
                            start,
                            start + tag.length,
                            0
                        )

                        sp.setSpan(
                            ReplyLikeProfileSpan(
                                start,
                                tag,
                                item,
                                sp,
                                itemClick,
                                position
                            ),
                            start,
                            start + tag.length,
                            0
                        )

                        if (start + tag.length < item.bodyMessage.length)
                        sp.setSpan(
                            ReplyLikeItemSpan(
                                start,
                                tag,
                                item,
                                sp,
                                itemClick,
                                position
                            ),
                            start + tag.length + 1,
                            item.bodyMessage.length,
                            0
                        )
                    }
                }

                UserProfileImageView.loadProfileWithDefaults(
                    holder.profile,
                    requestManager,
                    item.profileImagePath,
                    0,
                    ImageFilter.RESIZE_MAINTAIN,
                    4
                )

                requestManager
                    .asDrawable()
                    .load(ApiUrls.urlHelper.toUrl(item.thumbnailImagePath))
                    .into(holder.thumbnail)

                holder.profile.setOnClickListener {
                    itemClick(position, ClickTarget.PROFILE)
                }

                holder.itemView.setOnClickListener {
                    itemClick(position, ClickTarget.ITEM)
                }

                holder.message.movementMethod = LinkMovementMethod.getInstance()
                holder.message.text = sp

                holder.footer.text = "${item.footer} ･ ${rtfFormatter.formatTimeAgo(item.createdAt)}"
            }
            is NotiThumbnailViewHolder -> {
                // NOTICE branch: the item is cast to NotiNotice. It works on the community
                // layout's root, profileImage, messageText and footerText fields.
                val item = items[position] as NotiNotice

                when (item.read) {
                    true -> holder.root.setBackgroundColor(Color.WHITE)
                    false -> holder.root.setBackgroundColor(0xFFF2F8FC.toInt())
                }

                UserProfileImageView.loadProfileWithDefaults(
                    holder.profileImage,
                    requestManager,
                    item.profileImagePath,
                    0,
                    ImageFilter.RESIZE_180_180,
                    4
                )

                // As in PUBLISH, the thumbnail is requested before the message is built.
                requestManager
                    .asDrawable()
                    .load(ApiUrls.urlHelper.toUrl(item.thumbnailImagePath))
                    .into(holder.thumbnail)

                var sp: SpannableString = SpannableString(item.bodyMessage)

                var start: Int
                item.highlightTextList.forEach { tag ->
                    if (item.bodyMessage.contains(tag)) {
                        start = item.bodyMessage.indexOf(tag)
                        sp.setSpan(
                            StyleSpan(android.graphics.Typeface.BOLD),
                            start,
                            start + tag.length,
                            0
                        )

                        // NoticeProfileSpan goes on the tag range and NoticeItemSpan after it,
                        // built with the same arguments as in the other branches.
                        sp.setSpan(
                            NoticeProfileSpan(
                                start,
                                tag,
                                item,
                                sp,
                                itemClick,
                                position
                            ),
                            start,
                            start + tag.length,
                            0
                        )

                        if (start + tag.length < item.bodyMessage.length)
                        sp.setSpan(
                            NoticeItemSpan(
                                start,
                                tag,
                                item,
                                sp,
                                itemClick,
                                position
                            ),
                            start + tag.length + 1,
                            item.bodyMessage.length,
                            0
                        )
                    }
                }

                holder.profileImage.setOnClickListener {
                    itemClick(position, ClickTarget.PROFILE)
                }

                holder.itemView.setOnClickListener {
                    itemClick(position, ClickTarget.ITEM)
                }

                holder.messageText.movementMethod = LinkMovementMethod.getInstance()
                holder.messageText.text = sp

                // Only this branch gives the message view its own listener, and it reports PROFILE
                // rather than ITEM for taps on the message.
                holder.messageText.setOnClickListener {
                    itemClick(position, ClickTarget.PROFILE)
                }

                // Footer combines the item's footer and the relative time, as in the
                // default-layout rows.
                holder.footerText.text = "${item.footer} ･ ${rtfFormatter.formatTimeAgo(item.createdAt)}"
            }
            is NotiDefaultViewHolder2 -> {
                // NEW_FOLLOWER branch: the item is cast to NotiNewFollower. It loads no thumbnail
                // and builds its footer from the time alone.
                val item = items[position] as NotiNewFollower

                when (item.read) {
                    true -> holder.root.setBackgroundColor(Color.WHITE)
                    false -> holder.root.setBackgroundColor(0xFFF2F8FC.toInt())
                }

                UserProfileImageView.loadProfileWithDefaults(
                    holder.profileImage,
                    requestManager,
                    item.profileImagePath,
                    0,
                    ImageFilter.RESIZE_180_180,
                    4
                )

                var sp: SpannableString = SpannableString(item.bodyMessage)

                var start: Int
                item.highlightTextList.forEach { tag ->
                    if (item.bodyMessage.contains(tag)) {
                        start = item.bodyMessage.indexOf(tag)
                        sp.setSpan(
                            StyleSpan(android.graphics.Typeface.BOLD),
                            start,
                            start + tag.length,
                            0
                        )

                        // NotiNewFollowerSpan covers the tag, and NewFollowerItemSpan covers the
                        // text after it.
                        sp.setSpan(
                            NotiNewFollowerSpan(
                                start,
                                tag,
                                item,
                                sp,
                                itemClick,
                                position
                            ),
                            start,
                            start + tag.length,
                            0
                        )

                        if (start + tag.length < item.bodyMessage.length)
                        sp.setSpan(
                            NewFollowerItemSpan(
                                start,
                                tag,
                                item,
                                sp,
                                itemClick,
                                position
                            ),
                            start + tag.length + 1,
                            item.bodyMessage.length,
                            0
                        )
                    }
                }

                UserProfileImageView.loadProfileWithDefaults(
                    holder.profileImage,
                    requestManager,
                    item.profileImagePath,
                    0,
                    ImageFilter.RESIZE_MAINTAIN,
                    4
                )

                // The profile listener here sits on profileImage, the field name this holder uses
                // in place of profile.
                holder.profileImage.setOnClickListener {
                    itemClick(position, ClickTarget.PROFILE)
                }

                holder.itemView.setOnClickListener {
                    itemClick(position, ClickTarget.ITEM)
                }

                holder.messageText.movementMethod = LinkMovementMethod.getInstance()
                holder.messageText.text = sp

                // The footer is just the formatted time: a %s format with one argument yields that
                // argument's string, and item.footer is not used here.
                holder.footerText.text = String.format(
                    "%s",
                    rtfFormatter.formatTimeAgo(item.createdAt)
                )
            }
            is NotiDefaultAltViewHolder -> {
                // UPVOTE_REACH branch: the item is cast to NotiUpvoteReach, using
                // NotiUpvoteReachSpan on the tag and NotiUpvoteReachItemSpan after it.
                val item = items[position] as NotiUpvoteReach

                when (item.read) {
                    true -> holder.layout.setBackgroundColor(Color.WHITE)
                    false -> holder.layout.setBackgroundColor(0xFFF2F8FC.toInt())
                }

                UserProfileImageView.loadProfileWithDefaults(
                    holder.profile,
                    requestManager,
                    item.profileImagePath,
                    0,
                    ImageFilter.RESIZE_180_180,
                    4
                )

                var sp: SpannableString = SpannableString(item.bodyMessage)

                var start: Int
                // Spans from different tags can overlap, since each item span runs to the end of
                // the body. A later tag inside that range gets its own bold and profile spans on
                // top.
                item.highlightTextList.forEach { tag ->
                    if (item.bodyMessage.contains(tag)) {
                        start = item.bodyMessage.indexOf(tag)
                        sp.setSpan(
                            StyleSpan(android.graphics.Typeface.BOLD),
                            start,
                            start + tag.length,
                            0
                        )

                        sp.setSpan(
                            NotiUpvoteReachSpan(
                                start,
                                tag,
                                item,
                                sp,
                                itemClick,
                                position
                            ),
                            start,
                            start + tag.length,
                            0
                        )

                        if (start + tag.length < item.bodyMessage.length)
                        sp.setSpan(
                            NotiUpvoteReachItemSpan(
                                start,
                                tag,
                                item,
                                sp,
                                itemClick,
                                position
                            ),
                            start + tag.length + 1,
                            item.bodyMessage.length,
                            0
                        )
                    }
                }

                UserProfileImageView.loadProfileWithDefaults(
                    holder.profile,
                    requestManager,
                    item.profileImagePath,
                    0,
                    ImageFilter.RESIZE_MAINTAIN,
                    4
                )

                requestManager
                    .asDrawable()
                    .load(ApiUrls.urlHelper.toUrl(item.thumbnailImagePath))
                    .into(holder.thumbnail)

                holder.profile.setOnClickListener {
                    itemClick(position, ClickTarget.PROFILE)
                }

                holder.itemView.setOnClickListener {
                    itemClick(position, ClickTarget.ITEM)
                }

                holder.message.movementMethod = LinkMovementMethod.getInstance()
                holder.message.text = sp

                holder.footer.text = "${item.footer} ･ ${rtfFormatter.formatTimeAgo(item.createdAt)}"
            }
            is NotiReplyFooterViewHolder -> {
                // FOLLOW_NEW_CONTENT branch: the item is cast to NotiFollowerNewContent. Like
                // PUBLISH, it loads the thumbnail before building the message and the profile
                // image after it.
                val item = items[position] as NotiFollowerNewContent

                when (item.read) {
                    true -> holder.layout.setBackgroundColor(Color.WHITE)
                    false -> holder.layout.setBackgroundColor(0xFFF2F8FC.toInt())
                }

                requestManager
                    .asDrawable()
                    .load(ApiUrls.urlHelper.toUrl(item.thumbnailImagePath))
                    .into(holder.thumbnail)

                var sp: SpannableString = SpannableString(item.bodyMessage)

                var start: Int
                item.highlightTextList.forEach { tag ->
                    if (item.bodyMessage.contains(tag)) {
                        start = item.bodyMessage.indexOf(tag)
                        sp.setSpan(
                            StyleSpan(android.graphics.Typeface.BOLD),
                            start,
                            start + tag.length,
                            0
                        )

                        // FollowerContentProfileSpan goes on the tag, and FollowerContentItemSpan
                        // runs from one past the tag's end to the end of the body.
                        sp.setSpan(
                            FollowerContentProfileSpan(
                                start,
                                tag,
                                item,
                                sp,
                                itemClick,
                                position
                            ),
                            start,
                            start + tag.length,
                            0
                        )

                        if (start + tag.length < item.bodyMessage.length)
                        sp.setSpan(
                            FollowerContentItemSpan(
                                start,
                                tag,
                                item,
                                sp,
                                itemClick,
                                position
                            ),
                            start + tag.length + 1,
                            item.bodyMessage.length,
                            0
                        )
                    }
                }

                UserProfileImageView.loadProfileWithDefaults(
                    holder.profile,
                    requestManager,
                    item.profileImagePath,
                    0,
                    ImageFilter.RESIZE_180_180,
                    4
                )

                holder.profile.setOnClickListener {
                    itemClick(position, ClickTarget.PROFILE)
                }

                // Row taps report ITEM with the bind-time position, as in every other branch.
                holder.itemView.setOnClickListener {
                    itemClick(position, ClickTarget.ITEM)
                }

                holder.message.movementMethod = LinkMovementMethod.getInstance()
                holder.message.text = sp

                // Footer uses the same "footer ･ relative time" format as the other default-layout
                // rows.
                holder.footer.text = "${item.footer} ･ ${rtfFormatter.formatTimeAgo(item.createdAt)}"
            }
        }
    }
}
