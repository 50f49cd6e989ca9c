/*
 * Keeps a ContentBookFragment's page adapter in step with emitted content lists. Mode 0 finishes
 * the host activity when a list is empty and the fragment has no empty-page data. Mode 1 turns the
 * list into typed pages: content pages, an optional join page, or a single empty page. It then
 * diffs these against the adapter's items by content id, removing stale content pages and any
 * empty page one by one with removal notices. Unseen pages are appended at the end with one
 * range-insert notice, so pages already shown keep their place.
 */
package unnamed;

import android.os.Bundle;

import app.paging.TypedItem;
import app.content.page.ContentBookAdapter;
import app.content.page.ContentCommunityViewMeta;
import app.content.page.ContentPageContentItem;
import app.content.page.ContentPageEmptyItem;
import app.content.page.ContentPageJoinItem;
import app.content.page.PageType;
import app.community.contentbook.ContentBookFragment;

import io.venti.data.content.ContentMeta;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContentListUpdater<T> implements io.reactivex.functions.Consumer<T> {
    public final int mode;
    public final Object owner;

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                // A non-empty list, or an empty one with empty-page data to show, leaves the
                // activity open.
                if (((List) obj).isEmpty() && ContentBookFragment.emptyMetaOf((ContentBookFragment) this.owner) == null) {
                    ((ContentBookFragment) this.owner).requireActivity().finish();
                    return;
                }
                return;
            case 1:
                List<ContentMeta> list = (List) obj;
                Bundle bundle = ((ContentBookFragment) this.owner).getArguments();
                int i = 0;
                // key_start_position from the fragment arguments sets where the join page goes,
                // and it is 0 when there are no arguments.
                int startPosition = bundle != null ? bundle.getInt("key_start_position") : 0;
                ArrayList arrayList;
                // A join page is offered only for lists of at least 5 items, when join-request
                // data exists and isReady is still false. Once it is placed, isReady is true and
                // later lists take the plain branch.
                if (list.size() >= 5 && ContentBookFragment.joinRequestMetaOf((ContentBookFragment) this.owner) != null && !((ContentBookFragment) this.owner).isReady) {
                    arrayList = new ArrayList<>();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(list, "list");
                    ArrayList contentItems = new ArrayList<>(k3.k.b.c.f.d.a.o(list, 10));
                    for (ContentMeta contentMeta : list) {
                        contentItems.add(new ContentPageContentItem(contentMeta));
                    }
                    arrayList.addAll(contentItems);
                    // The join page goes 5 pages after the start position. For example, start 2
                    // with 10 items puts it at index 7, after seven content pages. Start 8 gives
                    // 13, which is more than 10, so no join page is added and isReady stays false
                    // for a later list.
                    int i2 = startPosition + 5;
                    if (i2 <= list.size()) {
                        ContentCommunityViewMeta joinRequestMeta = ((ContentBookFragment) this.owner).getJoinRequestMeta();
                        if (joinRequestMeta == null) {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                            throw null;
                        }
                        arrayList.add(i2, new ContentPageJoinItem(joinRequestMeta));
                        ((ContentBookFragment) this.owner).isReady = true;
                    }
                } else if (list.isEmpty()) {
                    // An empty list becomes a single empty page. emptyMetaOf must be non-null
                    // here, or the Kotlin check throws.
                    arrayList = new ArrayList<>();
                    ContentCommunityViewMeta emptyMeta = ContentBookFragment.emptyMetaOf((ContentBookFragment) this.owner);
                    if (emptyMeta == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }
                    arrayList.add(new ContentPageEmptyItem(emptyMeta));
                } else {
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(list, "list");
                    arrayList = new ArrayList<>(k3.k.b.c.f.d.a.o(list, 10));
                    for (ContentMeta contentMeta : list) {
                        arrayList.add(new ContentPageContentItem(contentMeta));
                    }
                }
                ContentBookAdapter contentPagerAdapter = ((ContentBookFragment) this.owner).getContentPagerAdapter();
                int size0 = contentPagerAdapter.items.size();
                // incoming items that are not shown yet
                ArrayList addedItems = new ArrayList<>();
                // An incoming content page counts as present when an adapter content page has the
                // same content id. Join and empty pages never match, so they are always treated as
                // new.
                for (Object next : arrayList) {
                    TypedItem typedItem = (TypedItem) next;
                    ArrayList currentContentItems = new ArrayList<>();
                    for (Object item : contentPagerAdapter.items) {
                        if (item instanceof ContentPageContentItem) {
                            currentContentItems.add(item);
                        }
                    }
                    boolean found = false;
                    for (Object current : currentContentItems) {
                        // Only the incoming item's type needs checking, since every current entry
                        // is already a content page.
                        if (typedItem instanceof ContentPageContentItem
                                && ((ContentPageContentItem) current).contentMeta.getContentId() == ((ContentPageContentItem) typedItem).contentMeta.getContentId()) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        addedItems.add(next);
                    }
                }
                // newItems keeps the incoming order, so appended pages, a join page among them,
                // follow the order built above.
                List newItems = kotlin.collections.CollectionsKt.toList(addedItems);
                // shown content items that are no longer in the incoming list
                ArrayList shownContentItems = new ArrayList<>();
                for (Object item : contentPagerAdapter.items) {
                    if (item instanceof ContentPageContentItem) {
                        shownContentItems.add(item);
                    }
                }
                ArrayList staleItems = new ArrayList<>();
                // Removal looks at content items here and at empty pages below; join pages stay in the
                // adapter.
                for (Object next : shownContentItems) {
                    ContentPageContentItem contentItem = (ContentPageContentItem) next;
                    ArrayList incomingContentItems = new ArrayList<>();
                    for (Object item : arrayList) {
                        if (item instanceof ContentPageContentItem) {
                            incomingContentItems.add(item);
                        }
                    }
                    boolean kept = false;
                    for (Object incoming : incomingContentItems) {
                        if (((ContentPageContentItem) incoming).contentMeta.getContentId() == contentItem.contentMeta.getContentId()) {
                            kept = true;
                            break;
                        }
                    }
                    if (!kept) {
                        staleItems.add(next);
                    }
                }
                // An empty page is replaced by what comes in, even by another empty page.
                for (Object item : contentPagerAdapter.items) {
                    if (item instanceof ContentPageEmptyItem) {
                        staleItems.add(item);
                    }
                }
                // Every entry here was taken from the adapter's own list, so indexOf below finds a
                // position for each one.
                List removedItems = kotlin.collections.CollectionsKt.toList(staleItems);
                Iterator<TypedItem<PageType>> it = contentPagerAdapter.items.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    it.next();
                    ArrayList currentContentItems = new ArrayList<>();
                    for (Object item : contentPagerAdapter.items) {
                        if (item instanceof ContentPageContentItem) {
                            currentContentItems.add(item);
                        }
                    }
                    if (currentContentItems.contains(kotlin.collections.CollectionsKt.firstOrNull(removedItems))) {
                        break;
                    }
                    i++;
                }
                int start = i >= 0 ? i : size0;
                // The index is looked up again after each removal, so every notifyItemRemoved
                // matches the list as it stands. For example, removing A and C from [A,B,C]
                // notifies 0 for A and then 1 for C.
                for (Object removed : removedItems) {
                    int index = contentPagerAdapter.items.indexOf(removed);
                    contentPagerAdapter.items.remove(index);
                    contentPagerAdapter.notifyItemRemoved(index);
                }
                // New pages go after the remaining items, not at their place in the incoming list.
                // For example, shown ids [1,2,3] with incoming [2,3,4] remove page 1 at index 0
                // and then insert page 4 at index 2.
                int insertStart = contentPagerAdapter.items.size();
                contentPagerAdapter.items.addAll(newItems);
                // Removals are notified one by one above and appends here, together covering removed and appended
                // positions.
                contentPagerAdapter.notifyItemRangeInserted(insertStart, newItems.size());
                return;
            default:
                throw null;
        }
    }

    public ContentListUpdater(int i, Object owner) {
        this.mode = i;
        this.owner = owner;
    }
}
