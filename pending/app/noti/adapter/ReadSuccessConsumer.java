package app.noti.adapter;

/**
 * On subscribe, marks a read request as in flight and publishes true to the read state.
 */
public final class ReadSuccessConsumer<T> implements c.b.x.f {
    public final NotiViewModel viewModel;

    @Override
    public final void f(Object obj) {
        c.b.v.c_2 disposable = (c.b.v.c_2)obj;
        viewModel.markReadState.dispatchValue(Boolean.TRUE);
        viewModel.markingRead = true;
    }

    public ReadSuccessConsumer(NotiViewModel notiViewModel){
        this.viewModel = notiViewModel;
    }
}
