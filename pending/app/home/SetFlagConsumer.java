package app.home;

/**
 * Any emitted value turns the guide flag on; the value itself is ignored.
 */
public final class SetFlagConsumer<T> implements c.b.x.f {
    public final HomeViewModel2 viewModel;

    public SetFlagConsumer(HomeViewModel2 homeViewModel2) {
        this.viewModel = homeViewModel2;
    }

    @Override
    public void f(Object obj) {
        this.viewModel.guideSubject.dispatchValue(Boolean.TRUE);
    }
}
