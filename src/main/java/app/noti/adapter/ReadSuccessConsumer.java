package app.noti.adapter;

/**
 * Ignores its Disposable argument. It dispatches true to markReadState, then sets markingRead to
 * true.
 */
public final class ReadSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final NotiViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable)obj;
        viewModel.markReadState.dispatchValue(Boolean.TRUE);
        viewModel.markingRead = true;
    }

    public ReadSuccessConsumer(NotiViewModel notiViewModel){
        this.viewModel = notiViewModel;
    }
}
