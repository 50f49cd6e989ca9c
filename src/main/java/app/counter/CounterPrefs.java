/*
 * Preferences store for counters, built on the shared base with the name counter and mode 0.
 */
package app.counter;

import android.content.Context;

import app.RxPreferencesStore;

public final class CounterPrefs extends RxPreferencesStore {
    public CounterPrefs(Context context) {
        super(context, "counter", 0);
    }
}
