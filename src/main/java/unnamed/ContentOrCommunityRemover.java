/*
 * Handles ids for a ContentBookFragment. Variant 0 forwards a content id to the fragment's
 * contentFeedViewModel through selectContent. Variant 1 takes a community id, finds the first
 * ContentPageJoinItem for that community in the pager adapter's items, removes it, shifts the
 * per-position page listeners down to match and tells the adapter that one item was removed. When
 * no join item matches, nothing changes.
 */
package unnamed;

import android.util.LongSparseArray;

import app.paging.TypedItem;
import app.content.page.ContentBookAdapter;
import app.content.page.ContentFeedContract;
import app.content.page.ContentPageJoinItem;
import app.community.contentbook.ContentBookFragment;
import app.community.contentbook.ContentPageListener;

import io.reactivex.functions.Consumer;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

import java.util.Iterator;

public final class ContentOrCommunityRemover<T> implements Consumer<T> {
    public final int variant;
    public final Object target;

    public ContentOrCommunityRemover(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int variant = this.variant;
        if (variant != 0) {
            if (variant == 1) {
                Long communityId = (Long) value;
                ContentBookAdapter contentPagerAdapter = ((ContentBookFragment) this.target).getContentPagerAdapter();
                Intrinsics.checkExpressionValueIsNotNull(communityId, "communityId");
                long longValue = communityId.longValue();
                // Linear scan where index counts every item, not only join items, so it ends as
                // the match's position in the list, or -1 when the iterator runs out.
                Iterator it = contentPagerAdapter.items.iterator();
                int index = 0;
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    }
                    TypedItem typedItem = (TypedItem) it.next();
                    boolean isJoinItem = typedItem instanceof ContentPageJoinItem;
                    if (isJoinItem && ((ContentPageJoinItem) typedItem).viewMeta.communityMeta.getCommunityId() == longValue && isJoinItem) {
                        break;
                    }
                    index++;
                }
                // A result of -1 fails the first test, so no removal or notification happens.
                if (index >= 0 && index < contentPagerAdapter.items.size()) {
                    contentPagerAdapter.items.remove(index);
                    // move the listeners of the following pages one position down
                    Iterator positions = new IntRange(index + 1, contentPagerAdapter.items.size()).iterator();
                    while (positions.hasNext()) {
                        int position = ((IntIterator) positions).nextInt();
                        // A position with no listener copies nothing down.
                        ContentPageListener contentPageListener = (ContentPageListener) contentPagerAdapter.pageListeners.get(position);
                        if (contentPageListener != null) {
                            LongSparseArray<ContentPageListener> longSparseArray = contentPagerAdapter.pageListeners;
                            longSparseArray.put(position - 1, contentPageListener);
                        }
                    }
                    // Clears the key at the new size, the last old position, which still holds the
                    // listener just copied down; in the example above that is key 3.
                    contentPagerAdapter.pageListeners.put(contentPagerAdapter.items.size(), null);
                    // Only the single removed row is reported, starting at its old index.
                    contentPagerAdapter.notifyItemRangeRemoved(index, 1);
                    return;
                }
                return;
            }
            throw null;
        } else {
            ContentFeedContract contentFeedContract = ((ContentBookFragment) this.target).contentFeedViewModel;
            if (contentFeedContract != null) {
                // The boxed Long is unwrapped and boxed again before selectContent; a null id
                // fails this check first.
                Intrinsics.checkExpressionValueIsNotNull(value, "contentId");
                contentFeedContract.selectContent(Long.valueOf(((Number) ((Long) value)).longValue()));
                return;
            }
            // Reached when contentFeedViewModel was never set.
            Intrinsics.throwUninitializedPropertyAccessException("contentFeedViewModel");
            throw null;
        }
    }
}
