package app.community.ui;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import app.ResourceIds;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.community.CommunityMeta;
import io.venti.data.community.CommunityUserInfo;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Wires the community pager, tab strip and initial page once the community view data arrives, then
 * starts the combined stream that drives tab selection.
 */
public final class CommunityInitConsumer<T> implements Consumer {
    public final CommunityFragment fragment;

    public CommunityInitConsumer(CommunityFragment communityFragment) {
        this.fragment = communityFragment;
    }

    @Override
    public void accept(Object o) {
        CommunityViewMeta communityViewMeta = (CommunityViewMeta) o;
        CommunityFragment communityFragment = this.fragment;
        FragmentManager childFragmentManager = communityFragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        a6.q.k lifecycle = this.fragment.U;
        Intrinsics.checkExpressionValueIsNotNull(lifecycle, "lifecycle");
        ArrayList<CommunityTab> tabList = this.fragment.tabList;
        CommunityMeta communityMeta = communityViewMeta.communityMeta;
        CommunityUserInfo communityUserInfo = communityViewMeta.communityModerator;
        // The pager adapter needs a moderator; a view meta without one fails here instead of
        // building the pager.
        if (communityUserInfo == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The adapter must be set on the pager before the mediator below is attached, because
        // attaching reads the pager's adapter and throws if it is absent.
        communityFragment.presenter = new CommunityPagerAdapter(childFragmentManager, lifecycle, tabList, communityMeta, communityUserInfo);
        ViewPager2 bottomSwitcher = (ViewPager2) this.fragment.findCachedView(ResourceIds.fr_community_bottom_switcher);
        Intrinsics.checkExpressionValueIsNotNull(bottomSwitcher, "fr_community_bottom_switcher");
        bottomSwitcher.setAdapter(this.fragment.presenter);

        // Links the tab layout with the pager and keeps both selections in sync.
        TabLayout tabLayout = (TabLayout) this.fragment.findCachedView(ResourceIds.fr_community_tab);
        ViewPager2 mediatorPager = (ViewPager2) this.fragment.findCachedView(ResourceIds.fr_community_bottom_switcher);
        CommunityTabConfigurator tabConfigurator = new CommunityTabConfigurator(this);
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, mediatorPager, tabConfigurator);
        // Attaching twice is rejected, so this block must run only once per mediator.
        if (mediator.g) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.f = mediator.b.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.g = true;
        TabLayout mediatorTabs = mediator.a;
        // The page-change callback moves the tab indicator when the user swipes the pager.
        TabLayoutMediator.c_3 pageCallback = mediator.h = new TabLayoutMediator.c_3(mediatorTabs);
        mediator.b.b(pageCallback);
        ViewPager2 mediatorViewPager = mediator.b;
        boolean mediatorFlag = mediator.d;
        // The tab listener does the reverse: selecting a tab moves the pager.
        TabLayoutMediator.d tabListener = new TabLayoutMediator.d(mediatorViewPager, mediatorFlag);
        mediator.i = tabListener;
        TabLayout listenerTabs = mediator.a;
        // Guards against registering the same listener twice on the tab layout.
        if (!listenerTabs.J.contains(tabListener)) {
            listenerTabs.J.add(tabListener);
        }
        // When enabled, tabs are rebuilt whenever the adapter's data changes.
        if (mediator.c) {
            TabLayoutMediator.a adapterObserver = (TabLayoutMediator.a) (mediator.j = mediator.new a());
            mediator.f.a_5.registerObserver(adapterObserver);
        }
        // Builds the tabs, then selects the one matching the pager's current item without an
        // offset.
        mediator.a();
        mediator.a.m(mediator.b.getCurrentItem(), 0.0F, true, true);

        Bundle arguments = this.fragment.k_2;
        // A nonzero notice id in the arguments opens the notice tab; a missing bundle or a zero id
        // falls back to the recent tab.
        if ((arguments != null ? arguments.getLong("key_notice_id", 0L) : 0L) != 0L) {
            ((ViewPager2) this.fragment.findCachedView(ResourceIds.fr_community_bottom_switcher)).d(CommunityFragment.indexOfNotice(this.fragment), false);
        } else {
            ((ViewPager2) this.fragment.findCachedView(ResourceIds.fr_community_bottom_switcher)).d(CommunityFragment.indexOfRecent(this.fragment), false);
        }
        ViewPager2 visibleSwitcher = (ViewPager2) this.fragment.findCachedView(ResourceIds.fr_community_bottom_switcher);
        Intrinsics.checkExpressionValueIsNotNull(visibleSwitcher, "fr_community_bottom_switcher");
        // The pager is shown only after its starting page is set, so the default page never
        // flashes.
        visibleSwitcher.setVisibility(0);
        CommunityFragment ownerFragment = this.fragment;
        CompositeDisposable disposables = ownerFragment.disposables;
        Observable communityObservable = ownerFragment.getCommunityViewModel().communityLiveData.toAlwaysObservable();
        Observable engageObservable = this.fragment.getCommunityViewModel().engageContentLiveData.toAlwaysObservable();
        CommunityPagerAdapter communityPagerAdapter = this.fragment.presenter;
        if (communityPagerAdapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Zips community data, engage content and the selected page, waits 500 ms, then selects a
        // tab on the main thread; the subscription is held in the fragment's disposables.
        disposables.c(Observable.h(communityObservable, engageObservable, communityPagerAdapter.selectedPageSubject, CommunityZipCombiner.INSTANCE).m(500L, TimeUnit.MILLISECONDS).o(new CommunityTabSelector<>(this)).x(AndroidSchedulers.mainThread()).z());
    }
}
