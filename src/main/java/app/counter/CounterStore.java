/*
 * Reads two guide flags and increments a view counter, all kept in the counter preferences
 * injected into countPrefs. Each access builds a Preference from a key and a default, false for
 * the flags and 0 for the count, so a key never written reads as that default. The later alias
 * methods forward to the three core methods and add no logic. Every core method throws Kotlin's
 * uninitialized-property exception if countPrefs was never set.
 */
package app.counter;

import app.RxPreferencesStore;

import kotlin.jvm.internal.Intrinsics;

import com.f2prateek.rx.preferences2.Preference;

public final class CounterStore {
    public CounterPrefs countPrefs;

    public final boolean isDrawerGuideAppeared() {
        RxPreferencesStore prefs = countPrefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("countPrefs");
            throw null;
        }
        // A key never written reads as FALSE, so the drawer guide counts as not shown until true
        // is stored under this key.
        Preference<Boolean> preference = prefs.rxPreferences.getBoolean("swipeDrawerGuideAppeared", Boolean.FALSE);
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getB\u2026werGuideAppeared\", false)");
        Object value = preference.get();
        Intrinsics.checkExpressionValueIsNotNull(value, "countPrefs.drawerGuideAppeared().get()");
        // The null check above guards the unboxing to boolean, which would otherwise throw a
        // NullPointerException on a null value.
        return (Boolean) value;
    }

    public final boolean isSwipeVerticalGuideAppeared() {
        RxPreferencesStore prefs = countPrefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("countPrefs");
            throw null;
        }
        // Same pattern as the drawer flag, under its own key, so the two guides are tracked
        // independently.
        Preference<Boolean> preference = prefs.rxPreferences.getBoolean("swipeVerticalGuideAppeared", Boolean.FALSE);
        Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getB\u2026calGuideAppeared\", false)");
        Object value = preference.get();
        Intrinsics.checkExpressionValueIsNotNull(value, "countPrefs.swipeGuideAppeared().get()");
        return (Boolean) value;
    }

    // Reads the stored count and writes it back incremented by one.
    public final void incrementContentListViewCount() {
        RxPreferencesStore prefs = countPrefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("countPrefs");
            throw null;
        }
        Preference<Integer> countPreference = prefs.rxPreferences.getInteger("contentListViewCount", 0);
        Intrinsics.checkExpressionValueIsNotNull(countPreference, "rxSharedPreferences.getI\u2026contentListViewCount\", 0)");
        // A missing key reads as 0, so the first call stores 1 and the fifth stores 5; at
        // Integer.MAX_VALUE the addition wraps to Integer.MIN_VALUE.
        int newCount = ((Number) countPreference.get()).intValue() + 1;
        // The field is checked again and a second Preference is built from the same key and
        // default, so the write lands on the value just read.
        RxPreferencesStore prefsForWrite = countPrefs;
        if (prefsForWrite == null) {
            Intrinsics.throwUninitializedPropertyAccessException("countPrefs");
            throw null;
        }
        Preference<Integer> countPreferenceForWrite = prefsForWrite.rxPreferences.getInteger("contentListViewCount", 0);
        Intrinsics.checkExpressionValueIsNotNull(countPreferenceForWrite, "rxSharedPreferences.getI\u2026contentListViewCount\", 0)");
        Integer boxedCount = newCount;
        countPreferenceForWrite.set(boxedCount);
    }

    /** The names the content-end view models call these by: horizontal is the drawer guide. */
    public final boolean hasSeenHorizontalSwipeGuide() {
        return isDrawerGuideAppeared();
    }

    public final boolean isHorizontalSwipeShown() {
        return isDrawerGuideAppeared();
    }

    public final boolean hasSeenVerticalSwipeGuide() {
        return isSwipeVerticalGuideAppeared();
    }

    public final boolean isVerticalSwipeShown() {
        return isSwipeVerticalGuideAppeared();
    }

    /**
     * Each call adds exactly one to the stored count through the core increment.
     */
    public final void increaseCount() {
        incrementContentListViewCount();
    }
}
