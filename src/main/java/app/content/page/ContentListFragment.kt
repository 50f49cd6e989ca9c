/*
 * Shows a two-column staggered grid of content items for one feed rule and opens the content-end
 * screen when an item is tapped. The factory methods store the ids, the rule and optional initial
 * contents in the arguments. onViewCreated passes these to the injected feed view model, wires the
 * adapter and the contents stream, then asks for a refresh. Taps go through contentClickAction,
 * which builds a ContentEndMeta for the rule and starts ContentEndActivity, for a result except on
 * USER_PROFILE. onActivityResult then scrolls back to the last viewed item and refreshes if a
 * deletion was reported.
 */
package app.content.page

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.common.ui.BaseFragment
import app.content.ContentVisibility
import app.contentend.ContentEndMeta
import app.contentend.ContentEndSource
import app.format.AppLogger
import app.referrer.CommunityReferrer
import app.timeago.TimeAgoFormatter
import io.venti.R
import io.venti.data.content.ContentMeta
import io.venti.presentation.content.end.ContentEndActivity
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.math.min
import kotlinx.android.synthetic.main.fragment_content_list.*

class ContentListFragment : BaseFragment() {
    // Read from the arguments on every access. A fragment built without the factory methods has no
    // rule here, so the cast to the non-null type throws.
    val feedRule: ContentListType get() = arguments?.getSerializable(KEY_FEED_RULE) as ContentListType

    @Inject
    lateinit var requestManager: com.bumptech.glide.RequestManager

    @Inject
    lateinit var contentFeedViewModel: ContentFeedContract

    @Inject
    lateinit var rtfFormatter: TimeAgoFormatter

    private lateinit var contentAdapter: ContentListAdapter
    // Tap handler given to the adapter. It does nothing for an item marked PRIVATE_UNVIEWABLE or
    // when the view model holds no contents yet; otherwise it opens the content-end screen seeded
    // with the current list.
    private val contentClickAction: (ContentMeta, ImageView) -> Unit = { clicked, cover ->
        val currentContents = contentFeedViewModel.contents.value
        if (clicked.contentViewType != ContentVisibility.PRIVATE_UNVIEWABLE && currentContents != null) {
            // The list passed on leaves out unviewable items, so positions count only viewable
            // ones. Example: with [A, P, B] where P is unviewable, tapping B gives [A, B] and
            // index 1.
            val contents = ArrayList<ContentMeta>().apply {
                addAll(currentContents.filter { it.contentViewType != ContentVisibility.PRIVATE_UNVIEWABLE })
            }
            // indexOf compares with equals against the filtered copy, so the index matches the
            // list the next screen receives.
            val clickedIndex = contents.indexOf(clicked)

            // Each rule picks its own source, ids and cursor; any other rule ignores the tap.
            when (feedRule) {
                ContentListType.DISCOVER -> {
                    // The view model's lastSeq is passed on as the paging cursor for the next
                    // screen.
                    val lastSeq = contentFeedViewModel.lastSeq
                    val referrer = getReferrerChannel(this)
                    startActivityForResult(
                            ContentEndActivity.createIntent(
                                    requireContext(),
                                    ContentEndMeta(
                                            ContentEndSource.DISCOVER,
                                            emptyList(),
                                            ContentListType.DISCOVER,
                                            contents,
                                            lastSeq, false
                                    ),
                                    clickedIndex,
                                    referrer,
                                    true
                            ),
                            getRequestCode(this),
                            null
                    )
                }
                ContentListType.USER_PROFILE -> {
                    // Expects the first id in the stored array to be the profile's user.
                    val userId = (arguments?.getLongArray(KEY_COMMUNITIES) ?: LongArray(0))[0]
                    val referrer = getReferrerChannel(this)
                    val lastSeq = contentFeedViewModel.lastSeq
                    val intent = ContentEndActivity.createIntent(
                            requireContext(),
                            ContentEndMeta(
                                    ContentEndSource.USER_PROFILE,
                                    listOf(userId),
                                    ContentListType.USER_PROFILE,
                                    contents,
                                    lastSeq, false
                            ),
                            clickedIndex,
                            referrer,
                            true
                    )
                    // Profile taps use a shared-element transition from the tapped cover, matched
                    // by its transitionName. They are started without a request code, so no result
                    // reaches onActivityResult for this rule.
                    intent.putExtra("key_enter_animation", true)
                    val options = ActivityOptions.makeSceneTransitionAnimation(
                            requireActivity(), cover, cover.transitionName
                    )
                    startActivity(
                            intent,
                            options.toBundle()
                    )
                }
                // My list passes no ids and no list type to ContentEndMeta.
                ContentListType.MY_LIST -> {
                    val referrer = getReferrerChannel(this)
                    val lastSeq = contentFeedViewModel.lastSeq
                    startActivityForResult(
                            ContentEndActivity.createIntent(
                                    requireContext(),
                                    ContentEndMeta(
                                            ContentEndSource.MY, emptyList(), null,
                                            contents,
                                            lastSeq, false
                                    ),
                                    clickedIndex,
                                    referrer,
                                    true
                            ),
                            getRequestCode(this),
                            null
                    )
                }
                ContentListType.COMM_POPULAR, ContentListType.COMM_RECENT -> {
                    // Both community rules use the first stored id as the community.
                    val communityId = (arguments?.getLongArray(KEY_COMMUNITIES) ?: LongArray(0)).first()

                    val type = feedRule
                    val referrer = getReferrerChannel(this)
                    val requestCode = getRequestCode(this)
                    val lastSeq = contentFeedViewModel.lastSeq

                    // Here the cursor passed on is the contentId of the last listed item, or 0
                    // when the filtered list is empty, not lastSeq.
                    val intent = ContentEndActivity.createIntent(
                            requireActivity(),
                            ContentEndMeta(
                                    ContentEndSource.COMMUNITY,
                                    listOf(communityId),
                                    type,
                                    contents,
                                    if (contents.isNotEmpty()) contents.last().contentId else 0L, false
                            ),
                            clickedIndex,
                            referrer,
                            false
                    )
                    // Like the profile branch, this uses the cover as a shared element, but it
                    // starts for a result so the return is handled in onActivityResult.
                    intent.putExtra("key_enter_animation", true)

                    val options = ActivityOptions.makeSceneTransitionAnimation(
                            requireActivity(), cover, cover.transitionName
                    )
                    startActivityForResult(
                            intent,
                            requestCode,
                            options.toBundle()
                    )
                }
                else -> {
                }
            }
        }
    }

    // Set once the view is set up; before that refresh() only records a pending refresh
    private val isViewReady = AtomicBoolean(false)
    // Set by refresh() when it is called before the fragment is added or before its view is ready.
    private val refreshPending = AtomicBoolean(false)

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_content_list, container, false)

    // Order matters: the ids and initial contents reach the view model first, then the adapter and
    // subscriptions are set up, and only then is refresh requested. That way the first result is
    // caught by both streams.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val communities = arguments?.getLongArray(KEY_COMMUNITIES) ?: LongArray(0)
        contentFeedViewModel.setSeqs(communities, arguments?.getParcelable(KEY_INITIAL_CONTENTS_ARG))

        // Only the DISCOVER feed passes true to the adapter.
        val isPlayable = feedRule == ContentListType.DISCOVER
        contentAdapter = ContentListAdapter(requestManager, rtfFormatter, contentClickAction, isPlayable)

        // Two vertical columns. ContentSpacingDecoration relies on span indexes 0 and 1 from this
        // layout.
        fr_content_list_rv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        fr_content_list_rv.adapter = contentAdapter
        fr_content_list_rv.addItemDecoration(ContentSpacingDecoration(this))
        fr_content_list_rv.addOnScrollListener(ContentListScrollListener(this))

        // The empty-state text depends on the rule; every rule not listed gets the generic
        // community text.
        fr_content_list_empty.text = when (feedRule) {
            ContentListType.COMM_POPULAR -> requireContext().getString(R.string.community_no_video_trending)
            ContentListType.USER_PROFILE -> requireContext().getString(R.string.profile_no_video)
            else -> requireContext().getString(R.string.community_no_video)
        }

        // Every emission replaces the adapter items at once, with no debounce.
        contentFeedViewModel.contents.m(this)
                .doOnNext {
                    contentAdapter.items = it
                }
                .subscribe()

        // The second subscription debounces for 300 ms, so a burst of emissions gives one UI
        // update. Example: emissions at 0 ms and 200 ms give one update near 500 ms with the later
        // list. It is moved to the main thread because it touches views.
        contentFeedViewModel.contents.m(this)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                // The update may come after the view is gone (the list replaced or closed): nothing to update then.
                .filter { this@ContentListFragment.view != null }
                .doOnNext {
                    // Any new contents end the pull-to-refresh spinner and show the empty text
                    // only for an empty list.
                    fr_content_list_refresher.isRefreshing = false
                    fr_content_list_empty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                }
                .subscribe()

        contentFeedViewModel.loadingState.m(this)
                .doOnNext {

                }
                .subscribe()

        contentFeedViewModel.refresh()

        // Set last, so a refresh() call during setup is recorded instead of reaching the view
        // model before the streams are wired.
        isViewReady.set(true)
    }

    // Acts only on the request code of this fragment's own rule, so results from a sibling list
    // with another rule are ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == getRequestCode(this)) {
            // With no data the id is null and no scroll happens; a missing extra yields 0, which
            // matches only an item whose contentId is 0.
            val lastViewedContentId = data?.getLongExtra("key_last_view_content_id", 0L)
            AppLogger.log("last content id: $lastViewedContentId")
            if (fr_content_list_rv.adapter is ContentListAdapter && lastViewedContentId != null) {
                val index = (fr_content_list_rv.adapter as ContentListAdapter).items.indexOfFirst {
                    it.contentId == lastViewedContentId
                }
                if (index != -1) {
                    // Clamps the found index to the item count before asking the layout manager
                    // for a scroll direction.
                    val target = min(index, (fr_content_list_rv.adapter as ContentListAdapter).itemCount)
                    val p = (fr_content_list_rv.layoutManager as? StaggeredGridLayoutManager)?.computeScrollVectorForPosition(target)
                    if (p != null) {
                        fr_content_list_rv.scrollTo(
                                p.x.toInt() + fr_content_list_rv.computeHorizontalScrollOffset(),
                                p.y.toInt() + fr_content_list_rv.computeVerticalScrollOffset()
                        )
                        // RecyclerView ignores an absolute scrollTo, so the list also jumps to the item.
                        fr_content_list_rv.scrollToPosition(target)
                    } else {
                        // With no vector from the layout manager, the list just jumps to the item.
                        fr_content_list_rv.scrollToPosition(target)
                    }
                }
            }

            // Refreshes only when the returned data explicitly reports a deleted content.
            val shouldRefresh = data?.getBooleanExtra("key_content_deleted_event", false)
            if (shouldRefresh == true) {
                refresh()
            }
        }
    }

    // Callers may call this at any time. It reaches the view model only while the fragment is
    // added and its view is set up; otherwise it just sets refreshPending.
    fun refresh() {
        if (isAdded && isViewReady.get()) {
            contentFeedViewModel.refresh()
        } else {
            refreshPending.set(true)
        }
    }

    fun scrollToTop() {
        // Jumps without animation to the first item; it needs the view to exist.
        fr_content_list_rv.scrollToPosition(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val KEY_COMMUNITIES = "key_community_id"
        private const val KEY_FEED_RULE = "key_feed_rule"
        private const val KEY_INITIAL_CONTENTS_ARG = "key_initial_contents_arg"

        /**
         * Builds a list that starts from given contents. These reach the view model's setSeqs in
         * onViewCreated.
         */
        @JvmStatic
        fun newInstanceWithContents(
                communities: LongArray,
                type: ContentListType,
                contentIds: ContentListArgs
        ): ContentListFragment {
            return ContentListFragment().apply {
                arguments = Bundle().apply {
                    putLongArray(KEY_COMMUNITIES, communities)
                    putSerializable(KEY_FEED_RULE, type)
                    putParcelable(KEY_INITIAL_CONTENTS_ARG, contentIds)
                }
            }
        }

        /**
         * Single-id variant. It wraps the id in an array so both factories store the same argument
         * shape.
         */
        @JvmStatic
        fun newInstance(
                communityId: Long,
                type: ContentListType
        ): ContentListFragment {
            return ContentListFragment().apply {
                arguments = Bundle().apply {
                    putLongArray(KEY_COMMUNITIES, arrayListOf(communityId).toLongArray())
                    putSerializable(KEY_FEED_RULE, type)
                }
            }
        }

        /**
         * Request codes are 1000 plus the ordinal of the rule. Example: a rule with ordinal 2 uses
         * 1002, so fragments with different rules in one host use distinct codes.
         */
        private fun getRequestCode(fragment: ContentListFragment): Int = 1000 + fragment.feedRule.ordinal

        /**
         * Maps the rule to the referrer key sent to the content-end screen; rules not listed
         * report OTHERS.
         */
        private fun getReferrerChannel(fragment: ContentListFragment): String = when (fragment.feedRule) {
            ContentListType.COMM_POPULAR -> CommunityReferrer.COMMUNITY_END_TRENDING.key
            ContentListType.MY_LIST -> CommunityReferrer.MY_POST.key
            ContentListType.USER_PROFILE -> CommunityReferrer.PROFILE_END.key
            ContentListType.COMM_RECENT -> CommunityReferrer.COMMUNITY_END_RECENT.key
            ContentListType.DISCOVER -> CommunityReferrer.MAIN_DISCOVER.key
            else -> CommunityReferrer.OTHERS.key

        }

        private val RecyclerView.isNearEnd: Boolean
            get() = computeVerticalScrollRange() < 2 * computeVerticalScrollExtent() + computeVerticalScrollOffset()
    }
}
