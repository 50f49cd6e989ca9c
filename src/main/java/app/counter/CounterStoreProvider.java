/*
 * Dagger factory that makes a fresh CounterStore on each get call and sets its countPrefs field
 * from the held provider, the only state the store needs before its methods run.
 */
package app.counter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CounterStoreProvider implements Factory {
    public final Provider<CounterPrefs> counterPrefsProvider;

    public CounterStoreProvider(Provider<CounterPrefs> counterPrefsProvider) {
        this.counterPrefsProvider = counterPrefsProvider;
    }

    @Override
    public Object get() {
        Provider<CounterPrefs> counterPrefsProvider = this.counterPrefsProvider;
        CounterStore result = new CounterStore();
        result.countPrefs = counterPrefsProvider.get();
        return result;
    }
}
