package app.entercode;

import c.b.v.c_2;
import c.b.x.f;

// Raises the flag as soon as the request is subscribed to.
public final class EnterCodeSuccessConsumer<T> implements f<c_2> {
    public final EnterCodeViewModel viewModel;

    public EnterCodeSuccessConsumer(EnterCodeViewModel enterCodeViewModel) {
        this.viewModel = enterCodeViewModel;
    }

    @Override
    public void f(c_2 disposable) {
        this.viewModel.confirmedSubject.dispatchValue(Boolean.TRUE);
    }
}
