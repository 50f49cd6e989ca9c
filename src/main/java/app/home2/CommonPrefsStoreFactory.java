/*
 * Builds a new CommonPrefsStore from the provided context on every get(), so each call yields a
 * separate store.
 */
package app.home2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonPrefsStoreFactory implements Factory<CommonPrefsStore> {

    public final Provider<Context> contextProvider;

    public CommonPrefsStoreFactory(Provider<Context> contextProvider) { this.contextProvider = contextProvider; }

    @Override
    public CommonPrefsStore get() {
        return new CommonPrefsStore(contextProvider.get());
    }
}
