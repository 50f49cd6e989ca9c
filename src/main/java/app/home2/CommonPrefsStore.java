/*
 * Preference store opened under the name common with the given context.
 */
package app.home2;

import android.content.Context;

import app.RxPreferencesStore;

public final class CommonPrefsStore extends RxPreferencesStore {
    public CommonPrefsStore(Context context) { super(context, "common", 0); }
}
