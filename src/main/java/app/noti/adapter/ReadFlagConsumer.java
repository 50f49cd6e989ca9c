package app.noti.adapter;

/**
 * Receives a Disposable, as a subscribe hook would, ignores it, and sets the view model's
 * markingRead flag to true.
 */
public final class ReadFlagConsumer<T> implements io.reactivex.functions.Consumer {
    public final NotiViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable)obj;
        viewModel.markingRead = true;
    }

    public ReadFlagConsumer(NotiViewModel notiViewModel){
        this.viewModel = notiViewModel;
    }
}
