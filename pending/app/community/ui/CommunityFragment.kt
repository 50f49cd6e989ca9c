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
import kotlinx.android.synthetic.main.fragment_community.*

class CommunityFragment : BaseFragment(), GuideListener {

  private val detailListener = object : CommunityDetailView.Listener {
    override fun onJoinStateChanged(isJoined: Boolean) {
      if (isJoined) {
        // Pushes a join toggle that is combined with joinEvent below, before the join request is
        // made.
        toggleSubject.e(true)
        communityViewModel.requestJoin()
      } else {
        communityViewModel.requestLeave()
      }

    }

    override fun onClickMembers() {
      communityViewModel.communityInfo?.communityMeta?.let { meta ->
        val event: CommunityEvent = CommunityMemberpageEnterEvent()
        event.applyMeta(meta)
        event.send(ventiAmplitude)
      }
      requireContext().let {
        it.startActivity(
            UserListActivity.newInstance(it, communityId, ProfileListType.COMMUNITY_MEMBER))
      }
    }

    override fun onClickEndCommunity() {
      // Emitting on refreshLiveData opens the share dialog with the end type.
      communityViewModel.refreshLiveData.o(CommunityEndType.COMMUNITY_END)
    }

  }

  // 0 doubles as "no community" when arguments or the key are absent.
  val communityId: Long
    get() = arguments?.getLong("key_community_id", 0) ?: 0

  private val isInsideCommunityBook: Boolean
    get() = arguments?.getBoolean("key_inside_community_book") ?: false

  lateinit var imageLoader: k3.f.a.i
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

  private var isVisibleToUser: Boolean = false
  private val toggleSubject: c.b.d0.b<Boolean> = c.b.d0.b()
  private val visibilitySubject: c.b.d0.a<Boolean> = c.b.d0.a()
  private val scrollOffsetSubject: c.b.d0.b<Int> = c.b.d0.b()
  private val disposables: c.b.v.b = c.b.v.b()

  private val tabFragments = ArrayList<CommonDialogItem>()
  private val tabTypes = ArrayList<CommunityTab>()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_community, container,
      false)

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      // The feed is switched to recent only when the edit result carries content meta. Cancelled
      // results leave the feed unchanged.
      1001 -> data?.getParcelableExtra<ContentMeta>("key_edit_content_meta")?.let {
        communityViewModel.stateSubject.e(ContentListType.COMM_RECENT)
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cleared only when the fragment is destroyed, so subscriptions survive view recreation.
    disposables.e()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun handlesBackPress(): Boolean = false

  // 안내가 사라지면
  override fun onGuideDismissed() {
    visibilitySubject.e(false)
    isVisibleToUser = false
  }

  // 안내가 표시되면
  override fun onGuideAdvanced() {
    visibilitySubject.e(true)
    isVisibleToUser = true
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The value read in this block is discarded. communityId is re-read through its getter
    // wherever it is needed.
    arguments?.run {
      getLong("key_community_id")
    }
    communityViewModel.observeCommunity(communityId)

    fr_community_refresh_layout.apply {
      setColorSchemeResources(R.color.colorAccent)
    }

    // The order of tabTypes defines the tab positions. indexOfRecent, indexOfPopular and
    // indexOfNotice resolve positions from this list, so reordering it changes which page each
    // index maps to.
    tabTypes.clear()
    tabTypes.addAll(listOf(CommunityTab.RECENT, CommunityTab.POPULAR, CommunityTab.NOTICE))

    fr_community_app_bar
        .a(CommunityAppBarListener(this@CommunityFragment))

    // NoticeId가 없으면 초기 피드 규칙을 적용
    val noticeId = arguments?.getLong("key_notice_id", 0) ?: 0
    // A non-zero notice id skips the initial feed rule, so the requested notice is not overridden
    // by a feed switch.
    if(noticeId == 0L) {
      // This is an unchecked cast. A bundle missing "key_initial_feed_rule" throws here, which is
      // why newInstance always puts a default value.
      val feedRule = arguments?.getSerializable("key_initial_feed_rule") as ContentListType
      communityViewModel.stateSubject.e(feedRule)
    }

    fr_community_detail
        .setListener(detailListener)

    k3.i.a.d.e.o.r.x(fr_community_title_bar_back)
        .C(300L, TimeUnit.MILLISECONDS)
        .o(ActivityFinishConsumer(0,this@CommunityFragment))
        .z()

    fr_community_title_bar_container.apply {
      val window = requireContext()
      // Looks up the platform status bar height so the title bar is drawn below the status bar. If
      // the resource is missing, the existing top padding is kept.
      val resourceId = window.resources.getIdentifier("status_bar_height", "dimen", "android")
      val statusBarHeight =
        if (resourceId > 0) window.resources.getDimensionPixelSize(resourceId) else paddingTop
      setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
    }

    k3.i.a.d.e.o.r.x(fr_community_title_bar_dot_click)
        .C(300L, TimeUnit.MILLISECONDS)
        .o(ActivityFinishConsumer(1,this@CommunityFragment))
        .z()

    k3.i.a.d.e.o.r.x(fr_community_upload_content)
        .C(300L, TimeUnit.MILLISECONDS)
        .o(ActivityFinishConsumer(2,this@CommunityFragment))
        .z()

    k3.i.a.d.e.o.r.x(fr_community_invite)
        .C(300L, TimeUnit.MILLISECONDS)
        .o(ActivityFinishConsumer(3,this@CommunityFragment))
        .z()

    k3.i.a.d.e.o.r.x(fr_community_title_bar).z()

    // 같은 탭 선택 리스너는 한 번만 등록
    val tabSelectedListener = TabSelectedListener(this@CommunityFragment)
    fr_community_tab.J.apply {
      // onViewCreated can run again after the view is recreated. Registering the listener a second
      // time would fire tab selection twice.
      if (!contains(tabSelectedListener)) {
        add(tabSelectedListener)
      }
    }

    fr_community_bottom_switcher
        .h
        .a
        .add(PageChangeListener(this@CommunityFragment))

    // A standalone fragment is visible immediately. Inside the community book, visibility is
    // driven by onGuideAdvanced and onGuideDismissed instead.
    if (!isInsideCommunityBook) {
      visibilitySubject.e(true)
      isVisibleToUser = true
    }

    contentBookViewModel.pageListSubject
        .toObservable(this)
        .w(UserInfoExtractor)
        .p(CommunityChangedFilter(this@CommunityFragment))
        .n()
        .x(c.b.u.b.a.a())
        .o(CommunitySelectConsumer(this@CommunityFragment))
        .z()

    communityViewModel.observeLoginRequests()

    communityViewModel.communityLiveData.toObservable(this)
        .x(c.b.u.b.a.a())
        .o(CommunityInfoObserver(0, this@CommunityFragment))
        .o(CommunityInfoObserver(1, this@CommunityFragment))
        .o(CommunityMenuObserver(this@CommunityFragment))
        .z()

    // The 300 ms delay plus the two filters make initialisation run only for a change of community
    // that carries meta, not for every info update.
    communityViewModel.communityLiveData.toObservable(this)
        .m(300L, TimeUnit.MILLISECONDS)
        .p(HasMetaFilter)
        .p(DifferentCommunityFilter(this@CommunityFragment))
        .x(c.b.u.b.a.a())
        .o(CommunityInitConsumer(this@CommunityFragment))
        .z()

    communityViewModel.loadingLiveData.toObservable(this)
        .x(c.b.u.b.a.a())
        .n()
        .o(IndexedConsumer(0, this@CommunityFragment))
        .z()

    communityViewModel.loginEventLiveData.toObservable(this)
        .p(ActiveItemPredicate.FIRST)
        .x(c.b.u.b.a.a())
        .o(LoginItemConsumer(0, this@CommunityFragment))
        .z()

    communityViewModel.joinedLiveData.toObservable(this)
        .x(c.b.u.b.a.a())
        .p(NonNullPredicate.NULL_CHECK)
        .o(BooleanActionConsumer(0, this@CommunityFragment))
        .z()

    communityViewModel.refreshLiveData.toObservable(this)
        .x(c.b.u.b.a.a())
        .o(ShareDialogObserver(this@CommunityFragment))
        .z()

    // Standalone screens react to login state directly. Inside the book, the visibility stream is
    // subscribed instead, and that subscription is kept in disposables.
    if (!isInsideCommunityBook) {
      loginItem
          .toObservable(this)
          .p(ActiveItemPredicate.SECOND)
          .p(NotSignedInFilter(this@CommunityFragment))
          .x(c.b.u.b.a.a())
          .o(LoginItemConsumer(1, this@CommunityFragment))
          .o(LoginStateObserver(this@CommunityFragment))
          .z()
    } else {
      disposables.c(
          visibilitySubject.p(NonNullPredicate.NULL_CHECK_ALT)
              .m(300, TimeUnit.MILLISECONDS)
              .o(BooleanActionConsumer(1, this@CommunityFragment))
              .x(c.b.u.b.a.a())
              .o(BooleanActionConsumer(2, this@CommunityFragment))
              .z()
      )
    }

    communityViewModel.enterModelLiveData.toObservable(this)
        .q()
        .f(ViewModelFilter(this@CommunityFragment))
        .e(EnterModelConsumer(this@CommunityFragment))
        .j()

    communityViewModel.noticeLiveData.toObservable(this)
        .x(c.b.u.b.a.a())
        .o(IndexedConsumer(1,this@CommunityFragment))
        .z()

    communityViewModel.errorLiveData.toObservable(this)
        .x(c.b.u.b.a.a())
        .o(ErrorToastConsumer(this@CommunityFragment))
        .z()

    // Subscriptions added here live until onDestroy, not onDestroyView. A recreated view adds
    // another set while the old ones remain.
    disposables.d(
        communityViewModel.stateSubject
            .D(500L, TimeUnit.MILLISECONDS)
            .x(c.b.u.b.a.a())
            .o(FeedRuleConsumer(0, this@CommunityFragment))
            .m(300L, TimeUnit.MILLISECONDS)
            .x(c.b.u.b.a.a())
            .o(FeedRuleConsumer(1, this@CommunityFragment))
            .m(300L, TimeUnit.MILLISECONDS)
            .x(c.b.u.b.a.a())
            .o(AppBarExpandConsumer(this@CommunityFragment))
            .z(),
        contentFeedPopularViewModel.pageRequests
            .x(c.b.u.b.a.a())
            .p(CommunityTabPredicate(0, this@CommunityFragment))
            .w(IntValueMapper.SLOT0)
            .o(CategoryTrackingConsumer(0, this@CommunityFragment))
            .z(),
        contentFeedRecentViewModel.pageRequests
            .x(c.b.u.b.a.a())
            .p(CommunityTabPredicate(1, this@CommunityFragment))
            .w(IntValueMapper.SLOT1)
            .o(CategoryTrackingConsumer(1, this@CommunityFragment))
            .z(),
        c.b.k.F(
            toggleSubject, communityViewModel.joinEvent, JoinFragment
        )
            .o(CommunityDetailConsumer(0, this@CommunityFragment))
            .z(),
        scrollOffsetSubject.y(1)
            .p(FlagFilter(this@CommunityFragment))
            .o(CategoryTrackingConsumer(2, this@CommunityFragment))
            .z(),
        communityViewModel.leaveEvent
            .o(CommunityDetailConsumer(1, this@CommunityFragment))
            .z()
    )

    k3.i.a.d.e.o.r.x0(fr_community_refresh_layout)
        .o(CommunityBottomSwitcherHandler(0, this@CommunityFragment))
        .o(CommunityBottomSwitcherHandler(1, this@CommunityFragment))
        .z()
    // Listeners are attached before loading starts, so the first results are not missed.
    // observeLoginRequests is called a second time here.
    communityViewModel.run {
      loadCommunityMeta()
      observeLoginRequests()
      loadCommunityInfo()
    }
  }

  fun interpolateChannel(a: Int, b: Int, ratio: Float): Int {
    // This truncates toward zero instead of rounding. With a=0, b=255 and ratio=0.5 the exact
    // value is 127.5, and the result is 127. A ratio outside 0..1 extrapolates beyond the
    // endpoints.
    return (a + ratio * (b - a)).toInt()
  }

  companion object {
    @JvmStatic
    fun newShareDialog(
      fragment: CommunityFragment, ID: CommunityEndType
    ): ShareDialogFragment {
      return ShareDialogFragment.newInstance(
          null, ContentKind.COMMUNITY, false).apply {
        onOptionSelected = ShareOptionListener(this, fragment, ID)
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

    @JvmStatic
    fun collapseAppBarIfOverflow(fragment: CommunityFragment, collapsedHeight: Int) {
      // The app bar collapses only when the collapsed height exceeds the detail view height.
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
        // The tag check stops a second login dialog being added when login requests arrive twice
        // before the first dialog is dismissed.
        if (findFragmentByTag("loginFragment") == null) {
          // commit() is asynchronous, so two calls in the same frame can both see null here.
          beginTransaction().add(reportFragment, "loginFragment").commit()
        }
      }
    }

    @JvmStatic
    fun blendColor(fragment: CommunityFragment, from: Int, to: Int, ratio: Float): Int {
      // Each channel is extracted, interpolated and masked back to 0..255, then repacked as ARGB.
      // Example: from=0xFF000000, to=0xFFFFFFFF, ratio=0.5 gives r=g=b=127, so the result is
      // 0xFF7F7F7F.
      val r = (fragment.interpolateChannel(from shr 16 and 0xFF, to shr 16 and 0xFF, ratio)) and 0xFF
      val g = (fragment.interpolateChannel(from shr 8 and 0xFF, to shr 8 and 0xFF, ratio)) and 0xFF
      val b = (fragment.interpolateChannel(from shr 0 and 0xFF, to shr 0 and 0xFF, ratio)) and 0xFF
      // Alpha is taken with a plain shr 24, which sign-extends, so an opaque colour yields -1
      // rather than 255. Interpolating -1 to -1 still gives -1, and the final "and 0xFF" restores
      // 255.
      val a = (fragment.interpolateChannel(from shr 24, to shr 24, ratio)) and 0xFF
      return a shl 24 or (r shl 16) or (g shl 8) or (b shl 0)
    }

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
