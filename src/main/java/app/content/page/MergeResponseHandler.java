/*
 * Handles one loadMore response for ContentListViewModel. Two instances are chained with different
 * variants: one stores allowMore and lastSeq, the other merges the page into the shown contents.
 * Any other variant throws.
 */
package app.content.page;

import io.reactivex.functions.Consumer;

import io.venti.data.content.ContentMeta;
import io.venti.data.user.UserContentsResp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MergeResponseHandler<T> implements Consumer {
    // 0 stores the paging state, 1 appends the new contents.
    public final int variant;
    /**
     * Typed as Object, but both variants cast it to ContentListViewModel, so any other type fails
     * with ClassCastException on accept.
     */
    public final Object viewModel;

    public MergeResponseHandler(int i, Object obj) {
        this.variant = i;
        this.viewModel = obj;
    }

    @Override
    public final void accept(Object obj) {
        boolean z;
        int i = this.variant;
        if (i == 0) {
            ((ContentListViewModel) this.viewModel).allowMore = ((UserContentsResp) obj).getAllowMore();
            ((ContentListViewModel) this.viewModel).lastSeq = ((UserContentsResp) obj).getLastSeq();
        } else if (i == 1) {
            ContentListViewModel contentListViewModel = (ContentListViewModel) this.viewModel;
            Iterable contentList = ((UserContentsResp) obj).getContentList();
            // The current list must already be set; if contents holds null, the merge throws
            // instead of starting a new list.
            Object d = contentListViewModel.contents.getValue();
            if (d != null) {
                Intrinsics.checkExpressionValueIsNotNull(d, "contentList.value!!");
                List list = (List) d;
                // A new list is built so the list held by contents is left unchanged. Old items
                // keep their order and new ones follow them.
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(list);
                Iterable<ContentMeta> iterable = contentList;
                ArrayList arrayList2 = new ArrayList();
                // Only contents whose id is not shown yet are appended.
                for (ContentMeta contentMeta : iterable) {
                    z = false;
                    // For each new item the whole old list is scanned, so the cost grows with old
                    // size times page size.
                    if (!list.isEmpty()) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            if (((ContentMeta) it.next()).getContentId() == contentMeta.getContentId()) {
                                z = true;
                                break;
                            }
                        }
                    }
                    if (!z) {
                        arrayList2.add(contentMeta);
                    }
                }
                // For example, shown ids [1, 2, 3] and page ids [3, 4] give [1, 2, 3, 4]. Page
                // items are compared only with the old list, not with each other, so an id
                // repeated within one page is added twice.
                arrayList.addAll(arrayList2);
                contentListViewModel.contents.dispatchValue(arrayList);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            throw null;
        }
    }
}
