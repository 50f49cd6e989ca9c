package app.noti.adapter;

import app.cache.NotiRepository;

/**
 * Maps each trigger value to a fresh notification list request, wired with the refresh consumers
 * for success, subscribe and event.
 */
public final class NotiListLoader<T, R> implements c.b.x.i {

    public final NotiViewModel viewModel;

    @Override
    public final Object apply(Object obj){
        if (((Boolean) obj) != null) {
            NotiRepository repository = this.viewModel.notiRepository;
            if (repository != null) {
                return repository.getNotiList().h(new RefreshSuccessConsumer<>(this)).g(new RefreshSubscribeConsumer<>(this)).f(new RefreshEventConsumer<>(this));
            }
            // Reached only if the repository was never injected; the call reports the missing
            // field and does not return.
            d6.r.c.g.h("notiRepository");
            throw null;
        } else {
            d6.r.c.g.g("it");
            throw null;
        }
    }

    public NotiListLoader(NotiViewModel notiViewModel){
        this.viewModel = notiViewModel;
    }
}
