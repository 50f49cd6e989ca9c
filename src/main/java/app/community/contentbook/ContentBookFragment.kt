/*
 * Shows a vertically paging book of content pages with a title bar, back and community buttons and
 * a horizontal strip of member avatars. Fragment arguments seed the feed view model and the pager
 * adapter in onViewCreated. After that, Rx streams from the two view models, the adapter and
 * downloadUtils drive the UI through consumer objects that receive this fragment.
 * PageChangeListener turns pager callbacks into hide, select, reset, refresh and show calls on
 * per-position page listeners. A per-instance cache folder is handed to the adapter, and onDestroy
 * deletes it together with the view model's tag folder.
 */
package app.community.contentbook

import android.os.Bundle
import android.transition.ChangeBounds
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ApiUrls
import app.common.ui.BaseFragment
import app.content.page.ContentBookAdapter
import app.content.page.ContentCommunityViewMeta
import app.content.page.ContentFeedContract
import app.content.page.ContentListType as ContentFeedRule
import app.content.page.ContentListArgs
import app.contentend.GuideListener
import app.referrer.ContentReferrer
import app.format.AppLogger
import app.util.CacheCleaner
import app.format.WatermarkManager
import com.bumptech.glide.RequestManager
import com.jakewharton.rxbinding2.view.RxView
import io.venti.data.content.ContentMeta
import io.venti.R
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import unnamed.CommunityProfileConsumer
import unnamed.ContentOrCommunityRemover
import unnamed.ContentTopConsumer
import unnamed.ContentListUpdater
import unnamed.ContentBookPageHandler
import unnamed.ToastPagerConsumer
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class ContentBookFragment : BaseFragment(), GuideListener {
    /**
     * onPageSelected returns early while this is false, so swipes reach no page listener until it
     * is set.
     */
    @JvmField
    var isAttached = false
    @JvmField
    var isReady = false

    /**
     * onViewCreated reads contentBookViewModel, contentFeedViewModel, downloadUtils and
     * requestManager without checks, so they must be assigned before it runs; an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var contentBookViewModel: ContentBookViewModel
    lateinit var contentFeedViewModel: ContentFeedContract
    /**
     * Assigned in onViewCreated; the PageChangeListener callbacks read it, so they rely on
     * onViewCreated having run first.
     */
    lateinit var contentPagerAdapter: ContentBookAdapter
    lateinit var memberAdapter: ContentBookMemberAdapter
    lateinit var downloadUtils: WatermarkManager
    lateinit var requestManager: RequestManager

    /**
     * A millisecond timestamp taken at construction names this instance's cache subfolder, so a
     * value such as 123456789 gives cacheDir/123456789 for both the adapter path and the onDestroy
     * cleanup.
     */
    private val cacheName = System.currentTimeMillis().toString()
    private val disposables = CompositeDisposable()
    /**
     * A PublishSubject replays nothing, so the combineLatest in onViewCreated sees only transition
     * ends signalled after it subscribes.
     */
    private val transitionEndSubject = PublishSubject.create<Boolean>()

    /**
     * Created on the first lookup and cleared in onDestroy and onCloseRequested, after which views
     * are searched again.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Returns the cached view when present, otherwise searches the root view and stores the
     * result. With no root view yet it returns null and caches nothing. A null search result is
     * stored but still reads as missing, so that id is searched again on every call.
     */
    fun findCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().apply { viewCache = this }
        var v = cache[id]
        if (v == null) {
            val view = view ?: return null
            v = view.findViewById(id)
            cache[id] = v
        }
        return v
    }

    val pageChangeListener = PageChangeListener()

    /**
     * onPageSelected does nothing while initial is true, so currentPosition stays -1 until initial
     * is cleared.
     */
    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        var initial = true
        var currentPosition = -1
        // Set by a selection so that the idle state ending the same scroll does not also call
        // onShow; a scroll that settles back on the same page finds it false.
        var skipNextReselect = false
        var isDragging = false

        // The previous page is hidden through findListener, the new one is selected with SWIPE as
        // the source through the listeners map keyed by Long, and the pages two positions either
        // side of the previous position are reset. Example: moving from 5 to 6 hides 5, selects 6
        // and resets 3 and 7. Selecting index itemCount - 1 asks the feed for more.
        override fun onPageSelected(position: Int) {
            if (initial || currentPosition == position || isAttached.not()) return

            AppLogger.log("position: $currentPosition is unselected")
            contentPagerAdapter.listeners.let {
                AppLogger.log("position: $position is selected ${it[position.toLong()]}")
                contentPagerAdapter.findListener(currentPosition)?.onHide()
                it[position.toLong()]?.selectBy(ContentPageChangeSource.SWIPE)
                contentPagerAdapter.findListener(currentPosition - 2)?.onReset()
                contentPagerAdapter.findListener(currentPosition + 2)?.onReset()
            }
            currentPosition = position
            skipNextReselect = true
            if (position == contentPagerAdapter.itemCount - 1) {
                contentFeedViewModel.loadMore()
            }
        }

        // While the user drags, every scroll frame calls onRefresh on the current page, so one
        // drag can refresh it many times.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (isDragging) {
                contentPagerAdapter.findListener(currentPosition)?.onRefresh()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Only the DRAGGING state sets this; SETTLING clears it, so refreshing stops once the
            // finger lifts.
            isDragging = state == ViewPager2.SCROLL_STATE_DRAGGING
            // Reaching idle without a selection means the scroll returned to the same page, so
            // that page is shown again.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                if (skipNextReselect.not()) {
                    AppLogger.log("position $currentPosition is reselected")
                    contentPagerAdapter.findListener(currentPosition)?.onShow()
                } else {
                    skipNextReselect = false
                }
            }
        }
    }

    /**
     * JvmStatic accessors let Java callers read the fragment's arguments; emptyMetaOf returns null
     * when there are no arguments or no such key.
     */
    companion object {
        @JvmStatic
        fun emptyMetaOf(fragment: ContentBookFragment): ContentCommunityViewMeta? {
            return fragment.arguments?.getParcelable("key_content_empty_meta")
        }

        @JvmStatic
        fun joinRequestMetaOf(fragment: ContentBookFragment): ContentCommunityViewMeta? {
            return fragment.getJoinRequestMeta()
        }

        @JvmStatic
        fun initialContentsOf(fragment: ContentBookFragment): ArrayList<ContentMeta> {
            return fragment.getInitialContents()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_content_book, container, false)
        return view
    }

    /**
     * The response folder and the tag folder are cleaned, then disposables is disposed; anything
     * added to a disposed CompositeDisposable is disposed immediately.
     */
    override fun onDestroy() {
        super.onDestroy()
        val responseFolder = File(requireContext().cacheDir, cacheName)
        val postFolder = File(requireContext().cacheDir, contentBookViewModel.tag)
        CacheCleaner.clean(responseFolder)
        CacheCleaner.clean(postFolder)
        disposables.dispose()
        viewCache?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The bundle and the key_seq array are required, and a missing one throws
        // NullPointerException here.
        val args = arguments!!

        // The feed is seeded with the initial contents and the last content id, which defaults to
        // 0, before the adapter and streams are created.
        contentFeedViewModel.setSeqs(
            args.getLongArray("key_seq")!!,
            ContentListArgs(
                getInitialContents(),
                args.getLong("key_last_content_id", 0L),
                null
            )
        )
        // This pushes into joinedState before any of the subscriptions below exist.
        if (args.getBoolean("key_open_reply", false)) {
            contentBookViewModel.joinedState.onNext(true)
        }

        // The render reply id defaults to 0, and a missing referrer channel falls back to the
        // OTHERS key.
        contentPagerAdapter = ContentBookAdapter(
            childFragmentManager,
            lifecycle,
            args.getLong("key_render_reply_id", 0L),
            File(requireContext().cacheDir, cacheName).path,
            getStartPosition(),
            args.getString("key_referrer_channel") ?: ContentReferrer.OTHERS.key,
            getFeedRule()
        )

        with(findCachedView(R.id.fr_content_book_pager) as ViewPager2) {
            adapter = contentPagerAdapter
            registerOnPageChangeCallback(pageChangeListener)
            orientation = ViewPager2.ORIENTATION_VERTICAL
            setPageTransformer(ContentBookPageTransformer(this@ContentBookFragment))
        }

        with(this.requireContext()) {
            val view = findCachedView(R.id.fr_content_book_title_bar_container) as ConstraintLayout
            // getIdentifier returns 0 when the platform dimen is missing, and then the existing
            // top padding is kept.
            val statusBarHeightResource = resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = if (statusBarHeightResource > 0) resources.getDimensionPixelSize(statusBarHeightResource) else view.paddingTop
            view.setPadding(
                view.paddingLeft,
                statusBarHeight + 0,
                view.paddingRight,
                view.paddingBottom
            )
        }

        // click back
        RxView.clicks(findCachedView(R.id.fr_content_book_back) as ImageView)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .doOnNext(ContentTopConsumer(0, this))
            .subscribe()

        // click community layout
        RxView.clicks(findCachedView(R.id.fr_content_book_community_layout) as ConstraintLayout)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .doOnNext(ContentTopConsumer(1, this))
            .subscribe()

        // The start position must index into the initial contents, and that entry must have a
        // cover path, or the code below throws.
        if (args.getBoolean("key_enter_animation", false)) {
            activity?.window?.apply {
                sharedElementEnterTransition = ChangeBounds().apply { duration = 200L }
            }
            activity?.window?.sharedElementEnterTransition?.addListener(
                ContentBookTransitionListener(
                    this
                )
            )
            val coverImageUrl = getInitialContents()[getStartPosition()].coverImagePath!!
            requestManager.load(ApiUrls.toUrl(coverImageUrl))
                .listener(ContentBookImageListener(this))
                .into(findCachedView(R.id.fr_content_book_transition) as ImageView)
        }

        memberAdapter = ContentBookMemberAdapter(requestManager, CommunityOpenAction(this))
        (findCachedView(R.id.fr_content_book_community_members_rv) as RecyclerView).apply {
            adapter = memberAdapter

            // reverseLayout places item 0 at the end edge of the horizontal strip.
            layoutManager = LinearLayoutManager(this@ContentBookFragment.context, LinearLayoutManager.HORIZONTAL, false).apply {
                stackFromEnd = true
                reverseLayout = true
            }
            addItemDecoration(ContentBookItemDecoration(this@ContentBookFragment))
        }

        // Both updaters run on every emission. The debounce then passes only a list that has
        // stayed unchanged for 300 ms to ContentPageListConsumer. Because debounce emits on the
        // computation scheduler, the second observeOn is needed to return to the main thread.
        contentFeedViewModel.contents
            .compose(this)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ContentListUpdater(0, this))
            .doOnNext(ContentListUpdater(1, this))
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ContentPageListConsumer(this))
            .subscribe()

        contentBookViewModel.requestedCommunityId
            .compose(this)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ContentOrCommunityRemover(0, this))
            .subscribe()

        // A selected id must stay unchanged for 1 s before the remover runs, and the page handler
        // runs 300 ms after the last remover pass; each debounce is followed by observeOn to get
        // back to the main thread.
        contentBookViewModel.selectedCommunityId
            .compose(this)
            .debounce(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ContentOrCommunityRemover(1, this))
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ContentBookPageHandler(1, this))
            .subscribe()

        // Consumer 0 runs on whatever thread pageListSubject emits on, and consumer 1 runs on the
        // main thread.
        contentBookViewModel.pageListSubject
            .compose(this)
            .doOnNext(CommunityProfileConsumer(0, this))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(CommunityProfileConsumer(1, this))
            .subscribe()

        // Only these four streams are tracked here, and onDestroy ends them.
        disposables.addAll(
            contentBookViewModel.visibilityPublisher
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(UserInputToggler(this))
                .subscribe(),
            contentBookViewModel.userInputSubject
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ToastPagerConsumer(0, this))
                .subscribe(),
            contentPagerAdapter.pageStateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ContentPageSelectConsumer(this))
                .subscribe(),
            downloadUtils.resultSubject
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ToastPagerConsumer(1, this))
                .subscribe()
        )

        // load the community of the join request, if any
        getJoinRequestMeta()?.let {
            // The fetch is added to the view model's compositeDisposable, so its lifetime follows
            // the view model rather than this fragment.
            val communityId = it.community.communityId
            contentBookViewModel.apply {
                compositeDisposable.add(
                    communityRepository.getCommunity2(communityId)
                        .doOnNext(CommunityMetaSubmitterAlt(this))
                        .subscribe()
                )
            }

            contentBookViewModel.communityMetaSubject
                .compose(this)
                .filter(JoinedCommunityFilter.JOINED_FILTER)
                .filter(
                    ContentBookPageFilter(
                        this
                    )
                )
                .doOnNext(CommunityIdSubmitter(this))
                .subscribe()
        }

        // combineLatest emits only once both the transition end and registerCommunityIndex have
        // emitted, and then again on each later emission of either; ContentIdMatcher decides which
        // pairs move the page.
        if (args.getBoolean("key_enter_animation", false)) {
            disposables.add(
                Observable.combineLatest(
                    this.transitionEndSubject,
                    contentBookViewModel.registerCommunityIndex,
                    BooleanLongCombiner.INSTANCE
                )
                    .filter(ContentIdMatcher(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(ContentBookPageHandler(0, this))
                    .subscribe()
            )
        }
    }

    override fun onGuideAdvanced() {
        activity?.window?.let {
            // Clearing the light-status-bar bit with and/inv leaves every other visibility flag as
            // it was.
            it.decorView.systemUiVisibility = it.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    override fun onCloseRequested() {
        viewCache?.clear()
    }

    override fun onGuideDismissed() {}

    /** The Kotlin Android Extensions name of [findCachedView] (ToastPagerConsumer). */
    fun `_$_findCachedViewById`(id: Int): View? = findCachedView(id)

    /** ContentBookTransitionListener: the shared element enter transition has ended. */
    fun onEnterTransitionEnd() {
        transitionEndSubject.onNext(true)
    }

    fun getJoinRequestMeta(): ContentCommunityViewMeta? {
        return arguments?.getParcelable("key_community_join_req_meta")
    }

    /**
     * A missing bundle or missing key_initial_contents list throws NullPointerException.
     */
    fun getInitialContents(): ArrayList<ContentMeta> {
        return arguments!!.getParcelableArrayList("key_initial_contents")!!
    }

    fun getStartPosition(): Int {
        // Returns 0 when there are no arguments or the key is absent.
        return arguments?.getInt("key_start_position") ?: 0
    }

    fun getFeedRule(): ContentFeedRule {
        // A missing value cannot be cast to the non-null type, so the cast throws.
        return arguments?.getSerializable("key_feed_rule") as ContentFeedRule
    }
}
