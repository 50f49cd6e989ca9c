/*
 * Builds the community screen. It reads the community id, notice id, whether it sits inside the
 * community book, and the initial feed rule from the arguments that newInstance stores. In
 * onViewCreated it wires the header, tabs, pager and refresh layout to RxJava streams built over
 * the view models' live data and subjects, and each stream hands its values to a consumer class
 * that receives this fragment. The fragment's fields and small getters are what those consumers
 * read back. The companion holds static helpers for them: tab indexes, colour blending, app-bar
 * collapse, and the login and share dialogs.
 */
package app.community.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.amplitude.AmplitudeLogger
import app.common.ui.BaseFragment
import app.common.ui.CommonDialogItem
import app.common.ui.ContentKind
import app.common.ui.ErrorToaster
import app.common.ui.ShareDialogFragment
import app.community.contentbook.ContentBookViewModel
import unnamed.ActiveItemPredicate
import unnamed.ActivityFinishConsumer
import unnamed.BooleanActionConsumer
import unnamed.CategoryTrackingConsumer
import unnamed.CommunityBottomSwitcherHandler
import unnamed.CommunityDetailConsumer
import unnamed.CommunityInfoObserver
import unnamed.CommunityTabPredicate
import unnamed.FeedRuleConsumer
import app.community.rx.IndexedConsumer
import unnamed.IntValueMapper
import unnamed.LoginItemConsumer
import unnamed.NonNullPredicate
import app.content.page.CommunityFeedViewModel
import app.content.page.ContentFeedViewModel
import app.content.page.ContentListType
import app.contentend.GuideListener
import app.entercode.LoginDialogFragment
import app.entercode.LoginItem
import app.format.PackageChecker
import app.lifecycle.SafeLiveData
import app.paging.TaggedFragmentFactory
import app.profile.ProfileListType
import app.referrer.HomeReferrer
import community.event.CommunityEndType
import community.event.CommunityEvent
import community.event.CommunityMemberpageEnterEvent
import io.venti.R
import io.venti.data.content.ContentMeta
import io.venti.presentation.community.CommunityDetailView
import io.venti.presentation.user.UserListActivity
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.fragment_community.*

class CommunityFragment : BaseFragment(), GuideListener {

  // Forwards taps from the community detail header to the view model; a join tap also feeds
  // toggleSubject so the zipped join stream can pair it with a join result.
  private val detailListener = object : CommunityDetailView.Listener {
    override fun onJoinStateChanged(isJoined: Boolean) {
      if (isJoined) {
        // Emitted before requestJoin so the tap is already queued when joinEvent answers; zip
        // pairs the nth toggle with the nth join event.
        toggleSubject.onNext(true)
        communityViewModel.requestJoin()
      } else {
        communityViewModel.requestLeave()
      }

    }

    override fun onClickMembers() {
      // The member-page event is sent only when both the community info and its meta are loaded,
      // but the member list opens either way.
      communityViewModel.communityInfo?.communityMeta?.let { meta ->
        val event: CommunityEvent = CommunityMemberpageEnterEvent()
        event.applyMeta(meta)
        event.send(ventiAmplitude)
      }
      requireContext().let {
        it.startActivity(
            UserListActivity.newIntent(it, communityId, ProfileListType.COMMUNITY_MEMBER))
      }
    }

    override fun onClickEndCommunity() {
      // Hands COMMUNITY_END to refreshLiveData, whose stream in onViewCreated feeds
      // ShareDialogObserver.
      communityViewModel.refreshLiveData.o(CommunityEndType.COMMUNITY_END)
    }

  }

  // Falls back to 0 when there are no arguments or the key is absent.
  val communityId: Long
    get() = arguments?.getLong("key_community_id", 0) ?: 0

  // False unless the arguments say so; newInstance defaults it to true.
  private val isInsideCommunityBook: Boolean
    get() = arguments?.getBoolean("key_inside_community_book") ?: false

  lateinit var imageLoader: com.bumptech.glide.RequestManager
  lateinit var settingsStore: PackageChecker
  lateinit var communityViewModel: CommunityViewModel
  lateinit var navigationController: ErrorToaster
  lateinit var ventiAmplitude: AmplitudeLogger
  lateinit var loginItem: SafeLiveData<LoginItem>

  lateinit var dialogFragmentController: TaggedFragmentFactory
  lateinit var presenter: CommunityPagerAdapter
  lateinit var contentBookViewModel: ContentBookViewModel
  lateinit var contentFeedRecentViewModel: CommunityFeedViewModel
  lateinit var contentFeedPopularViewModel: ContentFeedViewModel

  // Kept in step with visibilitySubject by the guide callbacks and by onViewCreated outside the
  // book.
  var isVisibleToUser: Boolean = false
  // Carries only true, one per join tap; it is the left side of the zip with joinEvent.
  private val toggleSubject: PublishSubject<Boolean> = PublishSubject.create()
  // A BehaviorSubject, so a late subscriber still gets the latest guide visibility first.
  private val visibilitySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
  @JvmField val scrollOffsetSubject: PublishSubject<Int> = PublishSubject.create()
  @JvmField val disposables: CompositeDisposable = CompositeDisposable()

  @JvmField val tabFragments = ArrayList<CommonDialogItem>()
  // Fixed tab order once the view exists: RECENT 0, POPULAR 1, NOTICE 2. It is empty before
  // onViewCreated, so every index lookup returns -1 until then.
  @JvmField val tabTypes = ArrayList<CommunityTab>()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_community, container,
      false)

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      // Acts only when the result carries an edited ContentMeta, and then pushes COMM_RECENT
      // through the throttled feed-rule stream.
      1001 -> data?.getParcelableExtra<ContentMeta>("key_edit_content_meta")?.let {
        communityViewModel.stateSubject.onNext(ContentListType.COMM_RECENT)
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Clears only the subscriptions gathered in disposables; the fragment instance owns them until
    // it is destroyed.
    disposables.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun handlesBackPress(): Boolean = false

  // 안내가 사라지면
  override fun onGuideDismissed() {
    // Inside the book this value reaches BooleanActionConsumer 1 and 2 after the 300 ms debounce.
    visibilitySubject.onNext(false)
    isVisibleToUser = false
  }

  // 안내가 표시되면
  override fun onGuideAdvanced() {
    visibilitySubject.onNext(true)
    isVisibleToUser = true
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    arguments?.run {
      getLong("key_community_id")
    }
    communityViewModel.observeCommunity(communityId)

    fr_community_refresh_layout.apply {
      setColorSchemeResources(R.color.colorAccent)
    }

    // Cleared first because the fragment can outlive its view, and a second onViewCreated would
    // otherwise append the three tabs again.
    tabTypes.clear()
    tabTypes.addAll(listOf(CommunityTab.RECENT, CommunityTab.POPULAR, CommunityTab.NOTICE))

    fr_community_app_bar
        .addOnOffsetChangedListener(CommunityAppBarListener(this@CommunityFragment))

    // NoticeId가 없으면 초기 피드 규칙을 적용
    val noticeId = arguments?.getLong("key_notice_id", 0) ?: 0
    // A notice id of 0 means no notice was requested, so the starting feed rule comes from the
    // arguments instead.
    if(noticeId == 0L) {
      // Needs key_initial_feed_rule to be present, as newInstance always stores it; with that key
      // missing the cast to a non-null type throws.
      val feedRule = arguments?.getSerializable("key_initial_feed_rule") as ContentListType
      communityViewModel.stateSubject.onNext(feedRule)
    }

    fr_community_detail
        .setListener(detailListener)

    // throttleFirst keeps the first item in each 300 ms window, so a quick double tap reaches
    // ActivityFinishConsumer once; the index selects the action for this view.
    k3.i.a.d.e.o.r.x(fr_community_title_bar_back)
        .throttleFirst(300L, TimeUnit.MILLISECONDS)
        .doOnNext(ActivityFinishConsumer<Any>(0,this@CommunityFragment))
        .subscribe()

    fr_community_title_bar_container.apply {
      val window = requireContext()
      // getIdentifier returns 0 when the dimension does not exist, and the current top padding is
      // then kept.
      val resourceId = window.resources.getIdentifier("status_bar_height", "dimen", "android")
      val statusBarHeight =
        if (resourceId > 0) window.resources.getDimensionPixelSize(resourceId) else paddingTop
      // Only the top padding changes; for example, with a 72 px status bar the title bar content
      // starts 72 px down.
      setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
    }

    k3.i.a.d.e.o.r.x(fr_community_title_bar_dot_click)
        .throttleFirst(300L, TimeUnit.MILLISECONDS)
        .doOnNext(ActivityFinishConsumer<Any>(1,this@CommunityFragment))
        .subscribe()

    k3.i.a.d.e.o.r.x(fr_community_upload_content)
        .throttleFirst(300L, TimeUnit.MILLISECONDS)
        .doOnNext(ActivityFinishConsumer<Any>(2,this@CommunityFragment))
        .subscribe()

    k3.i.a.d.e.o.r.x(fr_community_invite)
        .throttleFirst(300L, TimeUnit.MILLISECONDS)
        .doOnNext(ActivityFinishConsumer<Any>(3,this@CommunityFragment))
        .subscribe()

    k3.i.a.d.e.o.r.x(fr_community_title_bar).subscribe()

    // 같은 탭 선택 리스너는 한 번만 등록
    val tabSelectedListener = CommunityTabListener(this@CommunityFragment)
    fr_community_tab.apply {
      run { // addOnTabSelectedListener skips a listener already added
        addOnTabSelectedListener(tabSelectedListener)
      }
    }

    fr_community_bottom_switcher
        .registerOnPageChangeCallback(
            CommunityPageChangeCallback(this@CommunityFragment)
        )

    // Outside the book nothing calls the guide callbacks, so the page counts as visible from the
    // start.
    if (!isInsideCommunityBook) {
      visibilitySubject.onNext(true)
      isVisibleToUser = true
    }

    // distinctUntilChanged stops CommunitySelectConsumer from firing again for the same mapped
    // value after filtering.
    contentBookViewModel.pageListSubject
        .toObservable(this)
        .map(UserInfoExtractor.INSTANCE)
        .filter(CommunityChangedFilter(this@CommunityFragment))
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(CommunitySelectConsumer(this@CommunityFragment))
        .subscribe()

    communityViewModel.observeLoginRequests()

    communityViewModel.communityLiveData.toObservable(this)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(CommunityInfoObserver<Any>(0, this@CommunityFragment))
        .doOnNext(CommunityInfoObserver<Any>(1, this@CommunityFragment))
        .doOnNext(CommunityMenuObserver<Any>(this@CommunityFragment))
        .subscribe()

    // The debounce waits for 300 ms of quiet, so only the last community value of a burst that has
    // meta and is a different community reaches CommunityInitConsumer.
    communityViewModel.communityLiveData.toObservable(this)
        .debounce(300L, TimeUnit.MILLISECONDS)
        .filter(HasMetaFilter.INSTANCE)
        .filter(DifferentCommunityFilter<Any>(this@CommunityFragment))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(CommunityInitConsumer<Any>(this@CommunityFragment))
        .subscribe()

    communityViewModel.loadingLiveData.toObservable(this)
        .observeOn(AndroidSchedulers.mainThread())
        .distinctUntilChanged()
        .doOnNext(IndexedConsumer(0, this@CommunityFragment))
        .subscribe()

    communityViewModel.loginEventLiveData.toObservable(this)
        .filter(ActiveItemPredicate.FIRST)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(LoginItemConsumer<Any>(0, this@CommunityFragment))
        .subscribe()

    communityViewModel.writeLiveData.toObservable(this)
        .observeOn(AndroidSchedulers.mainThread())
        .filter(NonNullPredicate.NULL_CHECK)
        .doOnNext(BooleanActionConsumer<Any>(0, this@CommunityFragment))
        .subscribe()

    communityViewModel.refreshLiveData.toObservable(this)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(ShareDialogObserver<Any>(this@CommunityFragment))
        .subscribe()

    // The two modes watch different sources: outside the book the login item drives the login
    // flow, and inside it guide visibility does.
    if (!isInsideCommunityBook) {
      loginItem
          .toObservable(this)
          .filter(ActiveItemPredicate.SECOND)
          .filter(NotSignedInFilter<Any>(this@CommunityFragment))
          .observeOn(AndroidSchedulers.mainThread())
          .doOnNext(LoginItemConsumer<Any>(1, this@CommunityFragment))
          .doOnNext(LoginStateObserver<Any>(this@CommunityFragment))
          .subscribe()
    } else {
      // debounce runs on RxJava's computation scheduler, so consumer 1 runs there and only
      // consumer 2 runs after the switch back to the main thread.
      disposables.add(
          visibilitySubject.filter(NonNullPredicate.NULL_CHECK_ALT)
              .debounce(300, TimeUnit.MILLISECONDS)
              .doOnNext(BooleanActionConsumer<Any>(1, this@CommunityFragment))
              .observeOn(AndroidSchedulers.mainThread())
              .doOnNext(BooleanActionConsumer<Any>(2, this@CommunityFragment))
              .subscribe()
      )
    }

    // firstElement turns this into a Maybe, so ViewModelFilter and SnappedJoinConsumer see at most
    // one enter model for this view.
    communityViewModel.enterModelLiveData.toObservable(this)
        .firstElement()
        .filter(ViewModelFilter(this@CommunityFragment))
        .doOnSuccess(SnappedJoinConsumer<Any>(this@CommunityFragment))
        .subscribe()

    communityViewModel.noticeLiveData.toObservable(this)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(IndexedConsumer(1,this@CommunityFragment))
        .subscribe()

    communityViewModel.errorLiveData.toObservable(this)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(ErrorToastConsumer(this@CommunityFragment))
        .subscribe()

    // The feed-rule chain runs in three stages, each on the main thread because debounce moves
    // emissions off it. For rules pushed at 0 ms and 200 ms, throttleLast emits only the 200 ms
    // rule at the 500 ms mark. FeedRuleConsumer 1 then runs about 300 ms later, and the app bar
    // expands about 300 ms after that.
    disposables.addAll(
        communityViewModel.stateSubject
            .throttleLast(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(FeedRuleConsumer<Any>(0, this@CommunityFragment))
            .debounce(300L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(FeedRuleConsumer<Any>(1, this@CommunityFragment))
            .debounce(300L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(AppBarExpandConsumer(this@CommunityFragment))
            .subscribe(),
        contentFeedPopularViewModel.pageRequests
            .observeOn(AndroidSchedulers.mainThread())
            .filter(CommunityTabPredicate<Any>(0, this@CommunityFragment))
            .map(IntValueMapper.FIRST)
            .doOnNext(CategoryTrackingConsumer<Any>(0, this@CommunityFragment))
            .subscribe(),
        contentFeedRecentViewModel.pageRequests
            .observeOn(AndroidSchedulers.mainThread())
            .filter(CommunityTabPredicate<Any>(1, this@CommunityFragment))
            .map(IntValueMapper.SECOND)
            .doOnNext(CategoryTrackingConsumer<Any>(1, this@CommunityFragment))
            .subscribe(),
        Observable.zip(
            toggleSubject, communityViewModel.joinEvent, JoinFragment
        )
            .doOnNext(CommunityDetailConsumer<Any>(0, this@CommunityFragment))
            .subscribe(),
        scrollOffsetSubject.skip(1)
            .filter(FlagFilter(this@CommunityFragment))
            .doOnNext(CategoryTrackingConsumer<Any>(2, this@CommunityFragment))
            .subscribe(),
        communityViewModel.leaveEvent
            .doOnNext(CommunityDetailConsumer<Any>(1, this@CommunityFragment))
            .subscribe()
    )

    k3.i.a.d.e.o.r.x0(fr_community_refresh_layout)
        .doOnNext(CommunityBottomSwitcherHandler<Any>(0, this@CommunityFragment))
        .doOnNext(CommunityBottomSwitcherHandler<Any>(1, this@CommunityFragment))
        .subscribe()
    // Runs after every stream above is subscribed, so the first results of these loads are
    // observed.
    communityViewModel.run {
      loadCommunityMeta()
      observeLoginRequests()
      loadCommunityInfo()
    }
  }

  // The views of fragment_community by id, for the consumers that look them up.
  fun findCachedView(id: Int): View? = view?.findViewById(id)

  fun findCachedViewById(id: Int): View? = findCachedView(id)

  fun isInsideBookCheck(): Boolean = isInsideCommunityBook

  // Names the consumers of this screen read these members by.
  @JvmField val tabList = tabTypes

  val packageUtils: PackageChecker
    get() = settingsStore

  fun getAmplitude(): AmplitudeLogger = ventiAmplitude

  fun getEventTracker(): AmplitudeLogger = ventiAmplitude

  fun getFragmentFactory(): TaggedFragmentFactory = dialogFragmentController

  fun indexOfNotice(): Int = tabTypes.indexOf(CommunityTab.NOTICE)

  // Linear step from a to b, truncated toward zero: a = 0, b = 255 and ratio 0.5 give 127. A ratio
  // outside 0..1 extrapolates past either end.
  fun interpolateChannel(a: Int, b: Int, ratio: Float): Int {
    return (a + ratio * (b - a)).toInt()
  }

  companion object {
    @JvmStatic
    fun newShareDialog(
      fragment: CommunityFragment, ID: CommunityEndType
    ): ShareDialogFragment {
      return ShareDialogFragment.newInstance(
          null, ContentKind.COMMUNITY, false).apply {
        onOptionSelected = ShareOptionHandler(this, fragment, ID)
      }
    }

    @JvmStatic
    fun isInsideBookCheck(fragment: CommunityFragment): Boolean {
      return fragment.isInsideCommunityBook
    }

    @JvmStatic
    fun indexOfNotice(fragment: CommunityFragment): Int {
      return fragment.tabTypes.indexOf(CommunityTab.NOTICE)
    }

    @JvmStatic
    fun indexOfPopular(fragment: CommunityFragment): Int {
      return fragment.tabTypes.indexOf(CommunityTab.POPULAR)
    }

    @JvmStatic
    fun indexOfRecent(fragment: CommunityFragment): Int {
      return fragment.tabTypes.indexOf(CommunityTab.RECENT)
    }

    /**
     * Collapses only when the given height is strictly greater than the detail header's height:
     * 600 against 500 collapses, and 500 against 500 does not.
     */
    @JvmStatic
    fun collapseAppBarIfOverflow(fragment: CommunityFragment, collapsedHeight: Int) {
      if (collapsedHeight > fragment.fr_community_detail.height) {
        fragment.fr_community_app_bar.setExpanded(false)
      }
    }

    @JvmStatic
    fun showLoginDialog(fragment: CommunityFragment, item: LoginItem) {
      val bundle = Bundle()
      bundle.putParcelable("key_login_item", item)
      val reportFragment = LoginDialogFragment()
      reportFragment.arguments = bundle
      fragment.childFragmentManager.apply {
        // The tag check keeps repeated login requests from stacking a second dialog while one is
        // attached.
        if (findFragmentByTag("loginFragment") == null) {
          beginTransaction().add(reportFragment, "loginFragment").commit()
        }
      }
    }

    @JvmStatic
    fun blendColor(fragment: CommunityFragment, from: Int, to: Int, ratio: Float): Int {
      // Each channel is masked to 0..255 before blending. From 0xFF000000 to 0xFFFFFFFF at ratio
      // 0.5, red, green and blue each become 127.
      val r = (fragment.interpolateChannel(from shr 16 and 0xFF, to shr 16 and 0xFF, ratio)) and 0xFF
      val g = (fragment.interpolateChannel(from shr 8 and 0xFF, to shr 8 and 0xFF, ratio)) and 0xFF
      val b = (fragment.interpolateChannel(from shr 0 and 0xFF, to shr 0 and 0xFF, ratio)) and 0xFF
      // Alpha is not masked before blending, so a shift of 0xFF000000 gives -1. For alpha 0x80 to
      // 0xFF at 0.5, the inputs are -128 and -1, the blend gives -64, and masking yields 0xC0.
      val a = (fragment.interpolateChannel(from shr 24, to shr 24, ratio)) and 0xFF
      return a shl 24 or (r shl 16) or (g shl 8) or (b shl 0)
    }

    // The drawer host's form (CommunityEndFragment): a page that is not pager-aware is not inside the book.
    fun newInstance(communityId: Long, noticeId: Long, isPageAware: Boolean): CommunityFragment =
        newInstance(communityId, noticeId, insideCommunityBook = isPageAware)

    /**
     * 모든 key에 해당하는 Extra 들을 넣어 프래그먼트를 생성
     */
    fun newInstance(
        communityId: Long,
        noticeId: Long = 0L,
        insideCommunityBook: Boolean = true,
        initialFeedRule: ContentListType = ContentListType.COMM_RECENT,
        referrerChannel: HomeReferrer = HomeReferrer.OTHERS
    ): CommunityFragment =
        CommunityFragment().apply {
          // Every key is written, so each argument read in this class finds a value; the referrer
          // channel is stored but never read by the code here.
          arguments = Bundle().apply {
            putLong("key_community_id", communityId)
            putLong("key_notice_id", noticeId)
            putBoolean("key_inside_community_book", insideCommunityBook)
            putSerializable("key_initial_feed_rule", initialFeedRule)
            putSerializable("key_referrer_channel", referrerChannel)
          }
        }
  }
}
