/*
 * Two-argument callback that ignores both of its arguments and resets the loader's view model:
 * markReadState gets false and markingRead becomes false.
 */
package app.noti.adapter;

public final class LoadErrorConsumer<T1, T2> implements io.reactivex.functions.BiConsumer {
    public final NotiListLoader loader;

    public LoadErrorConsumer( NotiListLoader loader ) {
        this.loader = loader;
    }

    @Override
    public void accept( Object o, Object o1 ) {
        this.loader.viewModel.markReadState.dispatchValue( Boolean.FALSE );
        this.loader.viewModel.markingRead = false;
    }
}
