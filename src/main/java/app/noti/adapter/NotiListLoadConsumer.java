/*
 * Stores a freshly loaded notification page in the view model. It takes allowMore and lastSeq from
 * the response, then dispatches the page's list to notiList, replacing what notiList held.
 */
package app.noti.adapter;

import io.venti.data.noti.NotiListResp;

public final class NotiListLoadConsumer<T> implements io.reactivex.functions.Consumer {
    public final NotiViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        NotiListResp notiListResp = (NotiListResp)obj;
        viewModel.allowMore = notiListResp.getAllowMore();
        viewModel.lastSeq = notiListResp.getLastSeq();
        // This replaces the list, while NotiMergeConsumer appends to it.
        viewModel.notiList.dispatchValue(notiListResp.getNotificationList());
    }

    public NotiListLoadConsumer(NotiViewModel notiViewModel){
        this.viewModel = notiViewModel;
    }
}
