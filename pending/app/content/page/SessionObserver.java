package app.content.page;

import io.reactivex.functions.Consumer;

/**
 * Saves the content whenever the session event's flag b_3 is set.
 */
public final class SessionObserver<T> implements Consumer {
    public final SessionHost host;

    public SessionObserver(SessionHost sessionHost) {
        this.host = sessionHost;
    }

    @Override
    public void accept(Object obj) {
        if (((k3.m.a.e) obj).b_3) {
            ContentPageFragment.saveContent(this.host.fragment);
        }
    }
}
