package app.noti.adapter;

/**
 * On subscribe, sets only the in-flight flag, without publishing a read state.
 */
public final class ReadFlagConsumer<T> implements c.b.x.f {
    public final NotiViewModel viewModel;

    @Override
    public final void f(Object obj) {
        c.b.v.c_2 disposable = (c.b.v.c_2)obj;
        viewModel.markingRead = true;
    }

    public ReadFlagConsumer(NotiViewModel notiViewModel){
        this.viewModel = notiViewModel;
    }
}
