/*
 * Creates a new SnsLoginManager on each get and sets its context directly from the provider.
 */
package app.sns.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsLoginManagerFactory implements Factory<SnsLoginManager> {
    public final Provider<Context> contextProvider;

    public SnsLoginManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SnsLoginManager get() {
        SnsLoginManager instance = new SnsLoginManager();
        instance.context = contextProvider.get();
        return instance;
    }
}
