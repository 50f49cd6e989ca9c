/*
 * On each permission result, saves the host's content page through
 * ContentPageFragment.saveContent, but only when the permission was granted; a denial does
 * nothing.
 */
package app.content.page;

import io.reactivex.functions.Consumer;

public final class SessionObserver<T> implements Consumer {
    public final SessionHost host;

    public SessionObserver(SessionHost sessionHost) {
        this.host = sessionHost;
    }

    @Override
    public void accept(Object obj) {
        if (((com.tbruyelle.rxpermissions2.Permission) obj).granted) {
            ContentPageFragment.saveContent(this.host.contentPage);
        }
    }
}
