/*
 * Supplies the community screen's tab pages to a ViewPager2. Each tab in items maps by ordinal to
 * a page: a popular or recent content list for the community id, a notice page carrying the meta
 * and moderator as arguments, or a blank fragment. Each created page is stored by position in
 * fragments, and its position is emitted on fragmentCreated, so observers can fetch the page
 * through getFragment.
 */
package app.community.ui;

import android.os.Bundle;
import android.util.LongSparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.community.notice.CommunityNoticeFragment;
import app.content.page.ContentListFragment;
import app.content.page.ContentListType;
import io.reactivex.subjects.PublishSubject;
import io.venti.data.community.CommunityMeta;
import io.venti.data.community.CommunityUserInfo;
import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CommunityPagerAdapter extends FragmentStateAdapter {
    /**
     * Page ids are derived from each tab's hashCode, so getItemId and containsItem both follow
     * whichever list this field currently holds.
     */
    public List<? extends CommunityTab> items;
    /**
     * Keyed by position widened to long, it holds the most recently created page for each
     * position; a later creation overwrites the entry.
     */
    public final LongSparseArray<Fragment> fragments;
    public final CommunityMeta communityMeta;
    /**
     * Emits the position of each page built from a tab. The blank fallback for an out-of-range
     * position is not announced.
     */
    public final PublishSubject<Integer> fragmentCreated;
    public final CommunityUserInfo moderator;

    public CommunityPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<? extends CommunityTab> list, CommunityMeta communityMeta, CommunityUserInfo communityUserInfo) {
        super(fragmentManager, lifecycle);
        this.items = list;
        this.communityMeta = communityMeta;
        this.moderator = communityUserInfo;
        PublishSubject<Integer> create = PublishSubject.create();
        this.fragmentCreated = create;
        this.fragments = new LongSparseArray<>();
    }

    public final CommunityMeta getCommunityMeta() {
        return this.communityMeta;
    }

    public final Fragment getFragment(int position) {
        // Returns null until the page at this position has been created.
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // FragmentStateAdapter needs stable ids, so the tab's hashCode is used; -1 marks a
        // position outside the list.
        CommunityTab communityTab = CollectionsKt.getOrNull(this.items, position);
        if (communityTab != null) {
            return (long) communityTab.hashCode();
        }
        return -1;
    }

    @Override
    public boolean containsItem(long itemId) {
        List<? extends CommunityTab> list = this.items;
        // Uses the same hashCode-derived id as getItemId, so an id counts as present only while
        // its tab is in the list. An empty list contains none.
        if ((list instanceof Collection) && list.isEmpty()) {
            return false;
        }
        Iterator<? extends CommunityTab> it = list.iterator();
        while (it.hasNext()) {
            if (itemId == ((long) it.next().hashCode())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Fragment createFragment(int position) {
        CommunityTab communityTab = CollectionsKt.getOrNull(this.items, position);
        if (communityTab != null) {
            Fragment fragment;
            int ordinal = communityTab.ordinal();
            // Ordinals 0 and 1 give content lists and 3 gives the notice page. Any other ordinal,
            // including 2, gets a blank fragment.
            if (ordinal == 0) {
                fragment = ContentListFragment.newInstance(this.communityMeta.getCommunityId(), ContentListType.COMM_POPULAR);
            } else if (ordinal == 1) {
                fragment = ContentListFragment.newInstance(this.communityMeta.getCommunityId(), ContentListType.COMM_RECENT);
            } else if (ordinal != 3) {
                fragment = new Fragment();
            } else {
                CommunityMeta communityMeta = this.communityMeta;
                CommunityUserInfo communityUserInfo = this.moderator;
                Bundle bundle = new Bundle();
                bundle.putParcelable("key_community_meta", communityMeta);
                bundle.putParcelable("key_moderator", communityUserInfo);
                CommunityNoticeFragment communityNoticeFragment = new CommunityNoticeFragment();
                communityNoticeFragment.setArguments(bundle);
                fragment = communityNoticeFragment;
            }
            // The page is stored before its position is emitted, so a subscriber reacting to the
            // event can already fetch it with getFragment.
            this.fragments.put(position, fragment);
            this.fragmentCreated.onNext(position);
            return fragment;
        } else {
            // An out-of-range position gets a blank page that is neither stored nor emitted.
            return new Fragment();
        }
    }
}
