/*
 * Forwards each Boolean it receives to the view model's busyState. NotiFragment attaches it before
 * TrueFilter, so false values reach busyState too.
 */
package app.noti.adapter;

public final class LoadingStateConsumer<T> implements io.reactivex.functions.Consumer {
    public final NotiViewModel viewModel;

    public LoadingStateConsumer( NotiViewModel notiViewModel ) {
        this.viewModel = notiViewModel;
    }

    @Override
    public void accept( Object o ) {
        Boolean bool = ( Boolean ) o;
        this.viewModel.busyState.dispatchValue( bool );
    }
}
