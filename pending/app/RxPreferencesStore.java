package app;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import k3.g.a.a.h;

public class RxPreferencesStore {

    public final h rxPreferences;

    public RxPreferencesStore(Context context, String key, int mode) {
        SharedPreferences pref = context.getSharedPreferences(key, mode);
        // Fails with this message if the platform returns no preferences for the given name and
        // mode.
        a6.a0.t.o(pref, "preferences == null");
        h rxPreferences = new h(pref);
        Intrinsics.checkExpressionValueIsNotNull(rxPreferences, "RxSharedPreferences.crea…dPreferences(name, mode))");
        this.rxPreferences = rxPreferences;
    }
}
