/*
 * Builds the home tab screen and wires its top section: a horizontal list backed by bannerAdapter,
 * a second horizontal list backed by a DotIndicatorAdapter, and a ViewPager2 carousel backed by
 * CommunityHotAdapter. It then links view-model streams and view events to small consumer classes,
 * each built with the fragment or the view model. The injected fields must be set before
 * onViewCreated, which reads all of them. Ten subscriptions go into one CompositeDisposable that
 * is cleared in onDestroy, and two are held by the view model's own disposables. Both scrollToTop
 * and the static resetHomeLater run resetHomeViews.
 */
package app.home

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.RequestManager
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.venti.R
import app.amplitude.AmplitudeLogger
import app.common.ui.BaseFragment
import app.common.ui.DotIndicatorAdapter
import app.community.list.CommunityAdapter
import app.community.list.CommunityHotAdapter
import app.content.page.ContentListFragment
import app.content.page.DiscoverFeedViewModel
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.fragment_home.view.*
import kotlinx.android.synthetic.main.layout_home_top.view.*
import unnamed.HomeHeaderConsumer
import unnamed.HomeLoadConsumer
import unnamed.HomeTopCommunityClickHandler
import unnamed.CommunityOpenConsumer
import unnamed.NavigationConsumer
import unnamed.WebViewBannerConsumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.min

class HomeFragment : BaseFragment(),
    TabPage {

    companion object {
        /**
         * Because of JvmStatic, Java callers can use this as a static method. It runs the reset
         * right away; nothing is deferred.
         */
        @JvmStatic
        fun resetHomeLater(
            homeFragment: HomeFragment
        ) {
            homeFragment.resetHomeViews()
        }
    }

    /**
     * All four injected fields are lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var homeViewModel: HomeViewModel

    @Inject
    lateinit var contentFeedDiscoverViewModel: DiscoverFeedViewModel

    @Inject
    lateinit var requestManager: RequestManager

    @Inject
    lateinit var ventiAmplitude: AmplitudeLogger

    /**
     * Holds the ten subscriptions added in onViewCreated. They are disposed in onDestroy, not
     * onDestroyView, so they last until the fragment itself is destroyed.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(
            R.layout.fragment_home,
            container,
            false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both lookups search the current view hierarchy on every call and store nothing. They return
     * null when the fragment has no view, before onCreateView returns or after the view is
     * destroyed.
     */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun getTab() =
        HomeTab.HOME

    override fun scrollToTop() {
        resetHomeViews()
    }

    override fun handlesBackPress() =
        false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        view.fr_home_top_view.also { homeTopView ->
            homeTopView.requestManager = requestManager

            // The adapters are assigned to homeTopView before each RecyclerView or pager is set
            // up, because those setup blocks read the adapters back from homeTopView.
            homeTopView.bannerAdapter = CommunityAdapter(
                requestManager,
                HomeTopCommunityClickHandler(
                    0,
                    homeTopView
                )
            )
            homeTopView.layout_home_top_rv.apply {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = homeTopView.bannerAdapter
            }

            homeTopView.layout_home_top_rv.addOnScrollListener(HomeTopLoadMoreListener(
                homeTopView
            ))
            homeTopView.layout_home_top_rv.addItemDecoration(HomeTopItemDecoration(
                homeTopView
            ))

            homeTopView.hotCommunityAdapter = DotIndicatorAdapter()

            homeTopView.layout_home_top_pager_selected_rv.apply {
                adapter = homeTopView.hotCommunityAdapter
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            }

            homeTopView.communityAdapter = CommunityHotAdapter(
                requestManager,
                HomeTopCommunityClickHandler(
                    1,
                    homeTopView
                )
            )

            homeTopView.layout_home_top_pager.also { viewPager2 ->
                viewPager2.adapter = homeTopView.communityAdapter
                viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                viewPager2.clipToPadding = false
                // Keeps two pages on each side of the current one laid out. With clipToPadding
                // off, neighbouring pages can draw into the pager's padding instead of being cut
                // off at it.
                viewPager2.offscreenPageLimit = 2

                // Inside run, this is homeTopView, so HomeTopPageListener receives the view, and
                // fragment references need this@HomeFragment.
                homeTopView.run {
                    context.let { context ->
                        // Lower the touch slop of the pager's inner RecyclerView so swipes start sooner
                        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
                        recyclerViewField.isAccessible = true
                        // ViewPager2 does not expose its inner RecyclerView, so the private field
                        // is read reflectively. The touch slop is stored on that RecyclerView.
                        val recyclerView = recyclerViewField.get(viewPager2) as RecyclerView

                        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
                        touchSlopField.isAccessible = true

                        val touchSlop = touchSlopField.get(recyclerView) as Int
                        // The second term wins unless scaledTouchSlop exceeds 192. For example,
                        // with touchSlop and scaledTouchSlop both 24, the terms are 24*96/24 = 96
                        // and 24/2 = 12, so the slop becomes 12 and half the distance triggers a
                        // page drag. Integer division truncates: a slop of 15 becomes 7.
                        touchSlopField[recyclerView] =
                            min(
                                touchSlop * 4 * 24 / ViewConfiguration.get(context).scaledTouchSlop,
                                touchSlop / 2
                            )

                        // applyDimension returns a float that toInt truncates. At density 2.625,
                        // 7dp gives 18.375, which becomes 18, and 15dp gives 39.375, which becomes
                        // 39.
                        val offsetPx =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                7f,
                                context.resources.displayMetrics
                            ).toInt()
                        val pageMarginPx =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                15f,
                                context.resources.displayMetrics
                            ).toInt()
                        viewPager2.addItemDecoration(SpaceItemDecoration(pageMarginPx))

                        // The transformer gets the sum of both values, 57 px in the density 2.625
                        // example, while the item decoration gets only the 15dp margin.
                        val pageTransformer = ParallaxPageTransformer(offsetPx + pageMarginPx)
                        viewPager2.setPageTransformer(pageTransformer)
                    }

                    viewPager2.registerOnPageChangeCallback(HomeTopPageListener(this))
                }
            }
        }

        view.fr_home_refresh_layout.setColorSchemeResources(R.color.colorAccent)

        // Inside apply, this is the CompositeDisposable, which is why every consumer is given
        // this@HomeFragment explicitly.
        disposables.apply {
            add(
                homeViewModel.discoverMerged
                    .observeLifeCycle(this@HomeFragment)
                    .doOnNext(HomeTopTitleConsumer(this@HomeFragment))
                    .subscribe())

            add(
                homeViewModel.bannerData
                    .observeLifeCycle(this@HomeFragment)
                    .doOnNext(WebViewBannerConsumer<Any>(1, this@HomeFragment))
                    .subscribe())

            // Streams without observeLifeCycle switch to the main thread here, so the consumers
            // that touch views run there.
            add(
                homeViewModel.noti()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(HomeHeaderConsumer<Any>(0, this@HomeFragment))
                    .subscribe())

            add(
                homeViewModel.refreshSignal
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(HomeLoadConsumer<Any>(1, this@HomeFragment))
                    .subscribe())

            add(
                contentFeedDiscoverViewModel.pageRequests
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(
                        IntPairMapper.INSTANCE
                    )
                    .doOnNext(HomeHeaderConsumer<Any>(1, this@HomeFragment))
                    .subscribe())

            // These four streams come from the top view itself. Their consumers take the same
            // fragment but different index arguments, so the same consumer class serves several
            // events.
            add(
                view.fr_home_top_view.communityClicked
                    .doOnNext(CommunityOpenConsumer<Any>(0, this@HomeFragment))
                    .subscribe())

            add(
                view.fr_home_top_view.communityHotClicked
                    .doOnNext(CommunityOpenConsumer<Any>(1, this@HomeFragment))
                    .subscribe())

            add(view.fr_home_top_view.topCommunityLoadMore
                .doOnNext(HomeLoadConsumer<Any>(2, this@HomeFragment))
                .subscribe())

            add(
                view.fr_home_top_view.bannerClicked
                    .doOnNext(WebViewBannerConsumer<Any>(0, this@HomeFragment))
                    .subscribe())
        }


        view.apply {
            // throttleFirst lets only the first click in each 300 ms window through. Taps at 0 ms
            // and 120 ms navigate once; a third tap at 350 ms navigates again.
            fr_home_header_search
                .clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .doOnNext(NavigationConsumer<Any>(0, this@HomeFragment))
                .subscribe()

            fr_home_header_noti
                .clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .doOnNext(NavigationConsumer<Any>(1, this@HomeFragment))
                .subscribe()
        }

        // distinctUntilChanged runs after the thread switch and drops repeats. An input of true,
        // true, false reaches RefreshingConsumer as true, false.
        homeViewModel
            .refreshing
            .observeLifeCycle(this@HomeFragment)
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .doOnNext(RefreshingConsumer(this@HomeFragment))
            .subscribe()

        homeViewModel.homeResp
            .observeLifeCycle(this@HomeFragment)
            .map(HomeResponseMapper.INSTANCE)
            .doOnNext(AmplitudeHomeConsumer(this@HomeFragment))
            .subscribe()

        homeViewModel.discoverContent
            .observeLifeCycle(this@HomeFragment)
            .doOnNext(BottomContentShower(this@HomeFragment))
            .subscribe()

        homeViewModel.hotCommunities
            .observeLifeCycle(this@HomeFragment)
            .filter(NonEmptyListFilter.INSTANCE)
            .doOnNext(HotCommunitiesConsumer(this@HomeFragment))
            .subscribe()

        disposables.add(
        homeViewModel.npsPopupSignal
            .filter(TrueValueFilter.INSTANCE)
            .doOnNext(HomeLoadConsumer<Any>(0, this@HomeFragment))
            .subscribe()
        )

        k3.i.a.d.e.o.r.x0(view.fr_home_refresh_layout)
            .doOnNext(HomeRefreshConsumer(this@HomeFragment))
            .subscribe()

        // A user key first has to differ from the previous one. It then reaches UserKeyConsumer
        // only after 300 ms pass with no newer distinct key, so rapid changes A, B, C collapse to
        // C. The subscription is held by the view model's disposables, so the fragment's onDestroy
        // does not end it.
        homeViewModel.disposables.add(
            homeViewModel.userSessionManager
                .userKey()
                .distinctUntilChanged()
                .debounce(300, TimeUnit.MILLISECONDS)
                .doOnNext(UserKeyConsumer(homeViewModel))
                .subscribe(IgnoreUserKeyConsumer.INSTANCE)
        )

        // combineLatest emits nothing until both community streams have emitted at least once.
        // After that, each new value from either stream is paired with the latest from the other
        // and passed to HomeTopConsumer.
        homeViewModel.disposables.add(Observable
            .combineLatest(
                homeViewModel.joinedCommunities.toAlwaysObservable(),
                homeViewModel.browseCommunities.toAlwaysObservable(),
                PairListCombiner.INSTANCE
            )
            .doOnNext(HomeTopConsumer(homeViewModel))
            .subscribe())
    }

    /**
     * The safe cast skips the feed scroll when no child fragment has the tag "discoverFragment" or
     * when it is not a ContentListFragment. The app bar and banner list are still reset in that
     * case.
     */
    private fun resetHomeViews() {
        (childFragmentManager.findFragmentByTag("discoverFragment") as? ContentListFragment)?.also { fragment ->
            fragment.scrollToTop()
        }
        fr_home_appbar.setExpanded(true)

        // scrollToPosition jumps without animation, unlike smoothScrollToPosition.
        fr_home_top_view.layout_home_top_rv.scrollToPosition(0)
    }
}
