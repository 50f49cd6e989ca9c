/*
 * Sets markReadState to true and markingRead to true on the loader's view model, whatever it
 * receives. LoadErrorConsumer sets both back to false.
 */
package app.noti.adapter;

public final class SessionLoadingConsumer<T> implements io.reactivex.functions.Consumer {
    public final NotiListLoader loader;

    public SessionLoadingConsumer( NotiListLoader loader ) {
        this.loader = loader;
    }

    @Override
    public void accept( Object o ) {
        this.loader.viewModel.markReadState.dispatchValue( Boolean.TRUE );
        this.loader.viewModel.markingRead = true;
    }
}
