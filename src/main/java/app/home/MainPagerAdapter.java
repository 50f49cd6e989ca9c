/*
 * Supplies one fragment per HomeTab to a ViewPager2: HOME gets HomeFragment, MY_PROFILE gets
 * MyProfileFragment, and every other tab gets a plain Fragment. Item ids are the tab's hashCode,
 * so pages stay matched to tabs when the list changes. Fragments that implement TabPage are stored
 * by position in fragmentCache for lookup through getCachedFragment or getPage.
 */
package app.home;

import android.util.LongSparseArray;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.profile.MyProfileFragment;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MainPagerAdapter extends FragmentStateAdapter {
    /**
     * Keyed by position and filled only in createFragment; positions whose fragment is not a
     * TabPage have no entry.
     */
    public final LongSparseArray<TabPage> fragmentCache;
    public final List<HomeTab> tabItems;

    /**
     * tabItems must be non-null; the check runs right after the super call and throws.
     */
    public MainPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, androidx.lifecycle.Lifecycle lifecycle, List<? extends HomeTab> list) {
        super(fragmentManager, lifecycle);
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("tabItems");
            throw null;
        }
        this.tabItems = (List<HomeTab>) list;
        this.fragmentCache = new LongSparseArray<>();
    }

    public final TabPage getCachedFragment(int i) {
        // Returns null for positions not created yet or whose fragment is not a TabPage.
        return this.fragmentCache.get((long) i);
    }

    /** MainTabFragment's name for {@link #getCachedFragment}. */
    public final TabPage getPage(int i) {
        return getCachedFragment(i);
    }

    @Override
    public int getItemCount() {
        return this.tabItems.size();
    }

    @Override
    public long getItemId(int i) {
        HomeTab homeTab = (HomeTab) kotlin.collections.CollectionsKt.getOrNull(this.tabItems, i);
        // Out-of-range positions get -1; enum hashCode is stable within one process but not across
        // runs.
        return homeTab != null ? (long) homeTab.hashCode() : -1;
    }

    @Override
    public boolean containsItem(long j) {
        Iterable<HomeTab> iterable = this.tabItems;
        // An empty tab list returns false at once.
        if ((iterable instanceof Collection) && ((Collection<HomeTab>) iterable).isEmpty()) {
            return false;
        }
        Iterator<HomeTab> it = iterable.iterator();
        while (it.hasNext()) {
            // Must use the same id rule as getItemId, or ViewPager2 would treat live pages as
            // removed.
            if (j == ((long) it.next().hashCode())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Fragment createFragment(int i) {
        Fragment fragment;
        HomeTab homeTab = (HomeTab) kotlin.collections.CollectionsKt.getOrNull(this.tabItems, i);
        if (homeTab != null) {
            int ordinal = homeTab.ordinal();
            // Ordinal 0 is HOME and 3 is MY_PROFILE in HomeTab's current order.
            if (ordinal == 0) {
                fragment = new HomeFragment();
            } else if (ordinal != 3) {
                fragment = new Fragment();
            } else {
                fragment = new MyProfileFragment();
            }
            // A later fragment at the same position overwrites the earlier entry, so the cache
            // keeps the newest.
            if (fragment instanceof TabPage) {
                this.fragmentCache.put((long) i, (TabPage) fragment);
            }
        } else {
            // Positions past the list still get an empty Fragment rather than null.
            fragment = new Fragment();
        }
        return fragment;
    }
}
