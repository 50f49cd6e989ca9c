/*
 * Supplies ViewPager2 with one fragment per entry in items, choosing a content page, a join page
 * or an empty-feed page by the entry's type. Page ids are the items' hash codes, so getItemId and
 * containsItem must agree for the pager to keep or drop saved fragment state when items change.
 * Each created fragment that implements ContentPageListener is recorded by position in
 * fragmentsByPosition, which the getFragmentAt aliases read back, and pageSubject emits
 * initialPage when that page's fragment is first created. The adapter never adds to items, so
 * callers must fill it and notify the pager.
 */
package app.content.page;

import android.os.Bundle;
import android.util.LongSparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.community.contentbook.ContentPageListener;
import app.paging.TypedItem;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ContentBookAdapter extends FragmentStateAdapter {
    public final long communityId;
    public final String cacheFileDir;
    public final ContentListType feedRule;
    /**
     * Keyed by adapter position; an entry is replaced each time a fragment is created for that
     * position and is never removed here.
     */
    public final LongSparseArray<ContentPageListener> fragmentsByPosition;
    public final int initialPage;
    public final ArrayList<TypedItem<PageType>> items;
    /**
     * A PublishSubject only delivers values emitted after a subscriber attaches, so a subscriber
     * added after the initial page's fragment was created misses that emission.
     */
    public final PublishSubject<Integer> pageSubject;
    public final String referrerChannel;
    /** ContentBookPageFilter's name for {@link #items}. */
    public final ArrayList<TypedItem<PageType>> pageItems;
    /** ContentOrCommunityRemover's name for {@link #fragmentsByPosition}. */
    public final LongSparseArray<ContentPageListener> pageListeners;

    public ContentBookAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, long communityId, String cacheFileDir, int initialPage, String referrerChannel, ContentListType feedRule) {
        super(fragmentManager, lifecycle);
        if (cacheFileDir == null) {
            // The Kotlin null-check helper throws here with the parameter name, so a null cache
            // dir fails at construction rather than when a later page is created.
            Intrinsics.checkParameterIsNotNull(null, "cacheFileDir");
            throw null;
        } else if (referrerChannel == null) {
            Intrinsics.checkParameterIsNotNull(null, "referrerChannel");
            throw null;
        } else {
            this.communityId = communityId;
            this.cacheFileDir = cacheFileDir;
            this.initialPage = initialPage;
            this.referrerChannel = referrerChannel;
            this.feedRule = feedRule;
            this.items = new ArrayList<>();
            this.fragmentsByPosition = new LongSparseArray<>();
            PublishSubject<Integer> publishSubject = PublishSubject.create();
            Intrinsics.checkExpressionValueIsNotNull(publishSubject, "PublishSubject.create()");
            this.pageSubject = publishSubject;
            // These aliases hold the same list and map objects, so changes made through either
            // name are seen through the other.
            this.pageItems = this.items;
            this.pageListeners = this.fragmentsByPosition;
        }
    }

    /**
     * Returns null when no listener fragment has been created for that position, including
     * positions whose fragment was a plain Fragment.
     */
    public final ContentPageListener getFragmentAt(int i) {
        return this.fragmentsByPosition.get((long) i);
    }

    /** ContentBookFragment's name for {@link #fragmentsByPosition}. */
    public final LongSparseArray<ContentPageListener> getListeners() {
        return this.fragmentsByPosition;
    }

    /** ContentBookFragment's name for {@link #getFragmentAt}. */
    public final ContentPageListener findListener(int i) {
        return getFragmentAt(i);
    }

    /** ContentPageListConsumer's and ContentPageSelectConsumer's name for {@link #getFragmentAt}. */
    public final ContentPageListener getPageListener(int i) {
        return getFragmentAt(i);
    }

    /** ContentBookPageHandler's name for {@link #getFragmentAt}. */
    public final ContentPageListener getPageAt(int i) {
        return getFragmentAt(i);
    }

    /** ContentBookFragment's name for {@link #pageSubject}. */
    public final PublishSubject<Integer> getPageStateSubject() {
        return this.pageSubject;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int i) {
        // getOrNull returns null for an index outside the list, so an out-of-range position yields
        // id -1 instead of throwing.
        TypedItem typedItem = (TypedItem) kotlin.collections.CollectionsKt.getOrNull(this.items, i);
        if (typedItem != null) {
            // Equal items give equal ids, which lets the pager reuse the fragment of an item that
            // moved to another position.
            return (long) typedItem.hashCode();
        }
        return -1;
    }

    @Override
    public boolean containsItem(long j) {
        // Must match getItemId: an id counts as present only while some current item has that hash
        // code, so after an item is removed its id no longer matches and the pager discards that
        // page's fragment.
        ArrayList<TypedItem<PageType>> arrayList = this.items;
        if (arrayList instanceof Collection) {
            if (arrayList.isEmpty()) {
                return false;
            }
        }
        Iterator<TypedItem<PageType>> it = arrayList.iterator();
        while (it.hasNext()) {
            if (j == ((long) it.next().hashCode())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Fragment createFragment(int i) {
        Fragment fragment;
        // Null for an out-of-range position, which falls through to the blank Fragment branch.
        TypedItem typedItem = (TypedItem) kotlin.collections.CollectionsKt.getOrNull(this.items, i);
        if (typedItem instanceof ContentPageContentItem) {
            // The first position gets the community id and an empty cache dir; every other
            // position gets 0 and cacheFileDir.
            if (i == 0) {
                fragment = ContentPageFragment.factory.newInstance(((ContentPageContentItem) typedItem).contentMeta, this.communityId, "", this.referrerChannel);
            } else {
                fragment = ContentPageFragment.factory.newInstance(((ContentPageContentItem) typedItem).contentMeta, 0L, this.cacheFileDir, this.referrerChannel);
            }
        } else if (typedItem instanceof ContentPageJoinItem) {
            JoinFragment joinFragment = new JoinFragment();
            ContentCommunityViewMeta contentCommunityViewMeta = ((ContentPageJoinItem) typedItem).viewMeta;
            int itemCount = getItemCount();
            if (contentCommunityViewMeta != null) {
                Bundle bundle3 = new Bundle();
                bundle3.putParcelable("key_community_join_page_item", contentCommunityViewMeta);
                // True only for the last position, e.g. with 5 items only position 4; the flag is
                // fixed at creation, so pages added later do not change an existing join page's
                // flag.
                bundle3.putBoolean("key_content_join_last_page", i == itemCount + -1);
                joinFragment.setArguments(bundle3);
                fragment = joinFragment;
            } else {
                Intrinsics.checkParameterIsNotNull(null, "viewMeta");
                throw null;
            }
        } else if (typedItem instanceof ContentPageEmptyItem) {
            ContentCommunityViewMeta contentCommunityViewMeta2 = ((ContentPageEmptyItem) typedItem).viewMeta;
            ContentListType contentListType = this.feedRule;
            // Both the item's view meta and the adapter's feedRule must be non-null, otherwise
            // creation throws.
            if (contentCommunityViewMeta2 == null) {
                Intrinsics.checkParameterIsNotNull(null, "viewMeta");
                throw null;
            } else if (contentListType != null) {
                LoginHostFragment loginHostFragment = new LoginHostFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putParcelable("key_content_community_view_meta", contentCommunityViewMeta2);
                bundle4.putSerializable("key_content_empty_desc", contentListType);
                loginHostFragment.setArguments(bundle4);
                fragment = loginHostFragment;
            } else {
                Intrinsics.checkParameterIsNotNull(null, "feedRule");
                throw null;
            }
        } else {
            // Unknown item types and out-of-range positions get an empty Fragment, which is not
            // recorded as a listener.
            fragment = new Fragment();
        }
        // Only listener fragments are recorded, so getFragmentAt returns null for every other
        // page.
        if (fragment instanceof ContentPageListener) {
            // Announce the initial page only the first time its fragment is created
            if (i == this.initialPage && this.fragmentsByPosition.indexOfKey((long) i) < 0) {
                this.pageSubject.onNext(Integer.valueOf(this.initialPage));
            }
            // Stored after the check above, so re-creating the initial page's fragment finds the
            // key and does not emit again.
            this.fragmentsByPosition.put((long) i, (ContentPageListener) fragment);
        }
        return fragment;
    }
}
