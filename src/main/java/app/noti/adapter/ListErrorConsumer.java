/*
 * Receives a list response and an error as a pair and ignores both. It only resets the view
 * model's markingRead flag to false.
 */
package app.noti.adapter;

import io.venti.data.noti.NotiListResp;

public final class ListErrorConsumer<T1, T2> implements io.reactivex.functions.BiConsumer {
    public final NotiViewModel viewModel;

    @Override
    public final void accept(Object obj, Object obj2) {
        NotiListResp notiListResp = (NotiListResp)obj;
        Throwable throwableObject = (Throwable)obj2;
        viewModel.markingRead = false;
    }

    public ListErrorConsumer(NotiViewModel notiViewModel){
        this.viewModel = notiViewModel;
    }
}
