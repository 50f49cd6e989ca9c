/*
 * Opens the SharedPreferences file named key with the given mode and wraps it in
 * RxSharedPreferences, whose Preference objects read and observe its values reactively.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

public class RxPreferencesStore {

    public final RxSharedPreferences rxPreferences;

    public RxPreferencesStore(Context context, String key, int mode) {
        SharedPreferences pref = context.getSharedPreferences(key, mode);
        // Throws a NullPointerException with this message if getSharedPreferences returned null.
        androidx.core.util.Preconditions.checkNotNull(pref, "preferences == null");
        RxSharedPreferences rxPreferences = RxSharedPreferences.create(pref);
        Intrinsics.checkExpressionValueIsNotNull(rxPreferences, "RxSharedPreferences.crea…dPreferences(name, mode))");
        this.rxPreferences = rxPreferences;
    }
}
