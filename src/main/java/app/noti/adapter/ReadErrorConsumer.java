/*
 * Takes a response-and-error pair and, whatever the pair holds, dispatches false to markReadState
 * and resets markingRead to false.
 */
package app.noti.adapter;

import io.venti.data.noti.NotiListResp;

public final class ReadErrorConsumer<T1, T2> implements io.reactivex.functions.BiConsumer {
    public final NotiViewModel viewModel;

    @Override
    public final void accept(Object obj, Object obj2) {
        NotiListResp notiListResp = (NotiListResp)obj;
        Throwable throwableObject = (Throwable)obj2;
        viewModel.markReadState.dispatchValue(Boolean.FALSE);
        viewModel.markingRead = false;
    }

    public ReadErrorConsumer(NotiViewModel notiViewModel){
        this.viewModel = notiViewModel;
    }
}
