/*
 * Maps each incoming Boolean to the repository's notification-list request. It attaches success,
 * subscribe and event hooks, and each hook receives this loader.
 */
package app.noti.adapter;

import app.cache.NotiRepository;

public final class NotiListLoader<T, R> implements io.reactivex.functions.Function {

    public final NotiViewModel viewModel;

    @Override
    public final Object apply(Object obj){
        // Only a null value takes the else branch, which throws. Both true and false start a load.
        if (((Boolean) obj) != null) {
            NotiRepository repository = this.viewModel.notiRepository;
            if (repository != null) {
                return repository.getNotiList().doOnSuccess(new NotiListConsumer<>(this)).doOnSubscribe(new SessionLoadingConsumer<>(this)).doOnEvent(new LoadErrorConsumer<>(this));
            }
            // Reached when notiRepository was never assigned on the view model.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("notiRepository");
            throw null;
        } else {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        }
    }

    public NotiListLoader(NotiViewModel notiViewModel){
        this.viewModel = notiViewModel;
    }
}
