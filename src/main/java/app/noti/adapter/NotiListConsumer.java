/*
 * Copies one NotiListResp into the loader's view model. allowMore and lastSeq are set first, then
 * the notification list goes to notiList.
 */
package app.noti.adapter;

import io.venti.data.noti.NotiListResp;

public final class NotiListConsumer<T> implements io.reactivex.functions.Consumer {
    public final NotiListLoader loader;

    public NotiListConsumer( NotiListLoader loader ) {
        this.loader = loader;
    }

    @Override
    public void accept( Object o ) {
        NotiListResp resp = ( NotiListResp ) o;
        this.loader.viewModel.allowMore = resp.getAllowMore();
        this.loader.viewModel.lastSeq = resp.getLastSeq();
        // The paging fields are set before dispatch, so observers that react to the new list read
        // matching values.
        this.loader.viewModel.notiList.dispatchValue( resp.getNotificationList() );
    }
}
