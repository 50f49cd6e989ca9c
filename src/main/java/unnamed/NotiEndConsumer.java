/*
 * Consumer for NotiFragment that ignores the emitted value: kind 0 reloads the notification list
 * through the fragment's NotiViewModel, and kind 1 opens the login dialog with the
 * notification-end referrer.
 */
package unnamed;

import app.referrer.MyPageReferrer;
import app.cache.NotiRepository;
import app.entercode.LoginItem;
import app.noti.adapter.NotiFragment;
import app.noti.adapter.NotiListLoadConsumer;
import app.noti.adapter.NotiViewModel;
import app.noti.adapter.ReadErrorConsumer;
import app.noti.adapter.ReadSuccessConsumer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class NotiEndConsumer<T> implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public NotiEndConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        NotiViewModel notiViewModel;
        if (i != 0) {
            if (i == 1) {
                NotiFragment.showLoginDialog((NotiFragment) this.target, LoginItem.Companion.create(MyPageReferrer.NOTI_END));
            } else {
                throw null;
            }
        } else {
            notiViewModel = ((NotiFragment) this.target).getNotiViewModel();
            CompositeDisposable compositeDisposable = notiViewModel.disposables;
            NotiRepository notiRepository = notiViewModel.notiRepository;
            // The repository is late-initialised; reaching here before it is set throws rather
            // than skipping the reload.
            if (notiRepository != null) {
                // The request is added to the view model's CompositeDisposable so it can be
                // disposed with the others; doOnSubscribe runs as the call starts, doOnSuccess
                // gets the loaded list, and doOnEvent runs once the call ends with either a value
                // or an error.
                compositeDisposable.add(notiRepository.getNotiList().doOnSuccess(new NotiListLoadConsumer<>(notiViewModel)).doOnSubscribe(new ReadSuccessConsumer<>(notiViewModel)).doOnEvent(new ReadErrorConsumer<>(notiViewModel)).subscribe());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("notiRepository");
                throw null;
            }
        }
    }
}
