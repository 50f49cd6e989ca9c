/*
 * Appends a further notification page to the list already in the view model, skipping entries
 * whose notification id is already present. It also updates lastSeq and allowMore from the
 * response. The current list must already be set, as a first load does, or the call throws.
 */
package app.noti.adapter;

import io.venti.data.noti.Noti;
import io.venti.data.noti.NotiListResp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NotiMergeConsumer<T> implements io.reactivex.functions.Consumer {
    public final NotiViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        NotiListResp notiListResp = (NotiListResp)obj;
        viewModel.lastSeq = notiListResp.getLastSeq();
        viewModel.allowMore = notiListResp.getAllowMore();
        NotiViewModel notiViewModel = this.viewModel;
        Iterable notificationList = notiListResp.getNotificationList();
        Object value = notiViewModel.notiList.getValue();
        // Merging needs an existing list, so a null value throws a NullPointerException.
        if(value == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, "notiList.value!!");
        List currentList = (List)value;
        ArrayList mergedList = k3.d.b.a.a.F(currentList);
        ArrayList newItems = new ArrayList();
        // keep only notifications that are not already in the current list
        for(Object item : notificationList) {
            Noti noti = (Noti)item;
            Iterator currentIterator = currentList.iterator();
            // Linear search for the id, so the cost is current size times page size. index ends as
            // -1 when no current item matches.
            int index = 0;
            while(true) {
                if(!currentIterator.hasNext()) {
                    index = -1;
                    break;
                }
                if(((Noti)currentIterator.next()).getNotificationId() == noti.getNotificationId()) {
                    break;
                }
                ++index;
            }
            // Example: with current ids 1, 2, 3 and page ids 3, 4, only 4 is appended. Items are
            // compared only with the current list, so an id repeated within one page is added each
            // time.
            if((index == -1 ? 1 : 0) != 0) {
                newItems.add(item);
            }
        }
        mergedList.addAll(newItems);
        notiViewModel.notiList.dispatchValue(mergedList);
    }

    public NotiMergeConsumer(NotiViewModel notiViewModel){
        this.viewModel = notiViewModel;
    }
}
