/*
 * Dagger factory that builds a new CounterPrefs from the Context provider on every get call; it
 * holds no other state.
 */
package app.counter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CounterPrefsProvider implements Factory {
    public final Provider<Context> contextProvider;

    public CounterPrefsProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Provider<Context> contextProvider = this.contextProvider;
        return new CounterPrefs(contextProvider.get());
    }
}
