/*
 * Shows one community page inside a horizontal ViewPager2 within a drawer layout whose drawer is
 * locked closed. onViewCreated does all the setup in order: it builds the pager adapter from the
 * ids in the arguments, widens the pager's drag threshold, then connects community view model
 * streams and drawer-view clicks to observers that receive this fragment. communityViewModel must
 * be assigned before the view is created, since it is read there.
 */
package app.community.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.common.ui.BaseFragment
import com.bumptech.glide.RequestManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.venti.R
import kotlinx.android.synthetic.main.fragment_community_end.*
import kotlin.math.max
import unnamed.DrawerActionConsumer

class CommunityEndFragment : BaseFragment() {

    private val disposables = CompositeDisposable()
    /**
     * This is lateinit, so reading it in onViewCreated before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var communityViewModel: CommunityViewModel
    lateinit var requestManager: RequestManager
    lateinit var adapter: PagerAdapter

    /**
     * Each page is a CommunityFragment made from one CommunityRecipe, and pages live in the
     * fragment manager and lifecycle passed in.
     */
    class PagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ): FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Must be assigned before the pager calls getItemCount, or the lateinit read throws.
         */
        lateinit var items: List<CommunityRecipe>

        override fun getItemCount(): Int {
            return items.size
        }

        override fun createFragment(position: Int): Fragment {
            val detail = items[position]
            return CommunityFragment.newInstance(
                communityId = detail.communityId,
                noticeId = detail.noticeId,
                isPageAware = false
            )
        }
    }

    data class CommunityRecipe(
        val communityId: Long,
        val noticeId: Long,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_community_end,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Passing childFragmentManager and this fragment's lifecycle nests the page fragments
        // under this fragment.
        adapter = PagerAdapter(childFragmentManager, lifecycle)

        // @REFA@이렇게 새로만들어야하는 구조가 바람직한가?
        val communityId = arguments?.getLong("key_community_id") ?: 0L
        // Missing arguments and missing keys both give 0: a null Bundle falls through to the elvis
        // default, and getLong returns 0 for an absent key.
        val noticeId = arguments?.getLong("key_notice_id") ?: 0L
        // The pager holds exactly one page.
        adapter.items = listOf(CommunityRecipe(communityId, noticeId))
        adapter.notifyDataSetChanged()

        fr_community_end_pager.apply {
            adapter = this@CommunityEndFragment.adapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL

            // uglyHACK : workaround : scale up the inner RecyclerView's touch slop via reflection
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(this) as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField.get(recyclerView) as Int
            val context = requireContext()
            // The math is integer and runs left to right. With touchSlop and scaledTouchSlop both
            // 16, 16*4*24/16 = 96, so a drag must travel 96 px before the pager starts scrolling.
            val reductionRatio =
                touchSlop * 4 * 24 / ViewConfiguration.get(context).scaledTouchSlop
            // The new slop never drops below twice the current one, for example 32 when the slop
            // is 16.
            touchSlopField.set(
                recyclerView,
                max(reductionRatio, touchSlop * 2)
            )
        }

        // default drawer settings
        fr_community_end_drawer.apply {
            // draw이벤트를 막기위하여, pager swipe로 전환
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            // Drawer slide and open/close events go to DrawerTranslationListener, which receives
            // this fragment.
            addDrawerListener(DrawerTranslationListener(this@CommunityEndFragment))
        }

        // Community updates reach CommunityMetaObserver on the main thread, so it can update views
        // safely.
        communityViewModel.communityLiveData.m(this)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(CommunityMetaObserver<Any>(this))
            .subscribe()

        communityViewModel.writeLiveData.m(this)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(DrawerActionConsumer<Any>(0, this))
            .subscribe()

        val drawerView = fr_community_end_drawer_view
        // distinctUntilChanged passes a state only when it differs from the previous one. Each
        // drawer click stream feeds DrawerActionConsumer with its own code: edit 1, upload 2,
        // share 3, popular 4, recent 5. Code 0 comes from writeLiveData.
        disposables.addAll(
            communityViewModel.stateSubject.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(FeedRuleObserver<Any>(this))
                .subscribe(),
            drawerView.joinClick
                .doOnNext(JoinEventObserver<Any>(this))
                .subscribe(),
            drawerView.editClick
                .doOnNext(DrawerActionConsumer<Any>(1, this))
                .subscribe(),
            drawerView.uploadClick
                .doOnNext(DrawerActionConsumer<Any>(2, this))
                .subscribe(),
            drawerView.shareClick
                .doOnNext(DrawerActionConsumer<Any>(3, this))
                .subscribe(),
            drawerView.popularClick
                .doOnNext(DrawerActionConsumer<Any>(4, this))
                .subscribe(),
            drawerView.recentClick
                .doOnNext(DrawerActionConsumer<Any>(5, this))
                .subscribe()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The views of fragment_community_end by id, for the observers that look them up.
    fun findCachedView(id: Int): View? = view?.findViewById(id)
}
