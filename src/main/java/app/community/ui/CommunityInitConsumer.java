/*
 * Sets up the community fragment's tabbed pager once its view meta arrives. It builds the pager
 * adapter, links it to the tab layout, picks the starting page and shows the pager. It then
 * subscribes to the moment when a tab can be selected. The adapter is stored in the fragment's
 * presenter field, which the later steps read back, and the final subscription joins the
 * fragment's disposables so it ends with them.
 */
package app.community.ui;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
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
 * Each call builds a new adapter and attaches a new mediator to the same views.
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
        Lifecycle lifecycle = this.fragment.getLifecycle();
        Intrinsics.checkExpressionValueIsNotNull(lifecycle, "lifecycle");
        ArrayList<CommunityTab> tabList = this.fragment.tabList;
        CommunityMeta communityMeta = communityViewMeta.communityMeta;
        CommunityUserInfo communityUserInfo = communityViewMeta.communityModerator;
        // The adapter needs a moderator, so a view meta without one throws here.
        if (communityUserInfo == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // presenter must be set before setAdapter and before the subscription below, which reads
        // fragmentCreated from it.
        communityFragment.presenter = new CommunityPagerAdapter(childFragmentManager, lifecycle, tabList, communityMeta, communityUserInfo);
        ViewPager2 bottomSwitcher = (ViewPager2) this.fragment.findCachedView(ResourceIds.fr_community_bottom_switcher);
        Intrinsics.checkExpressionValueIsNotNull(bottomSwitcher, "fr_community_bottom_switcher");
        bottomSwitcher.setAdapter(this.fragment.presenter);

        // Links the tab layout with the pager and keeps both selections in sync.
        TabLayout tabLayout = (TabLayout) this.fragment.findCachedView(ResourceIds.fr_community_tab);
        ViewPager2 mediatorPager = (ViewPager2) this.fragment.findCachedView(ResourceIds.fr_community_bottom_switcher);
        CommunityTabConfigurator tabConfigurator = new CommunityTabConfigurator(this);
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, mediatorPager, tabConfigurator);
        mediator.attach();

        Bundle arguments = this.fragment.getArguments();
        // A non-zero key_notice_id argument opens the notice tab and anything else opens the
        // recent tab; a missing bundle or key counts as 0. Both jumps pass false, so the page
        // changes without a smooth scroll.
        if ((arguments != null ? arguments.getLong("key_notice_id", 0L) : 0L) != 0L) {
            ((ViewPager2) this.fragment.findCachedView(ResourceIds.fr_community_bottom_switcher)).setCurrentItem(CommunityFragment.indexOfNotice(this.fragment), false);
        } else {
            ((ViewPager2) this.fragment.findCachedView(ResourceIds.fr_community_bottom_switcher)).setCurrentItem(CommunityFragment.indexOfRecent(this.fragment), false);
        }
        ViewPager2 visibleSwitcher = (ViewPager2) this.fragment.findCachedView(ResourceIds.fr_community_bottom_switcher);
        Intrinsics.checkExpressionValueIsNotNull(visibleSwitcher, "fr_community_bottom_switcher");
        // 0 is View.VISIBLE; the pager is shown only after its adapter and starting page are set.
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
        // zip combines nothing until each of the three sources has emitted, and it pairs items by
        // arrival order. debounce then keeps only the last combination within 500 ms, and the
        // selection step runs on the main thread.
        disposables.add(Observable.zip(communityObservable, engageObservable, communityPagerAdapter.fragmentCreated, CommunityZipCombiner.INSTANCE).debounce(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new CommunityTabSelector<>(this)).subscribe());
    }
}
