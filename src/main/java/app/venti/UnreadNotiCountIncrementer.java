/*
 * RxJava consumer that ignores the pair it receives and raises the stored unread notification
 * count by one. It reads the current value from the user preferences and writes the new value
 * through the session manager.
 */
package app.venti;

import app.cache.NotiRepository;

import io.venti.VentiApp;

/**
 * 안 읽은 알림 수를 하나 올림
 */
public final class UnreadNotiCountIncrementer<T> implements io.reactivex.functions.Consumer<kotlin.Pair<?, ?>> {

    public final VentiApp app;

    public UnreadNotiCountIncrementer(VentiApp app) {
        this.app = app;
    }

    @Override
    public void accept(kotlin.Pair<?, ?> pair) {
        NotiRepository notiRepository = app.getNotiRepository();
        Object obj = ((com.f2prateek.rx.preferences2.Preference) notiRepository.getUserSessionManager().getUserPrefs().unreadNotiCount()).get();
        // The stored value is read as a Number; for example, a stored 3 is written back as 4.
        int intValue = ((Number) obj).intValue();

        notiRepository.getUserSessionManager().setUnreadNotiCount(intValue + 1);
    }
}
