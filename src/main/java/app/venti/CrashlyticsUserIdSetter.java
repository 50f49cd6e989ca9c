/*
 * RxJava consumer that writes a UserKey's id under "user_id" through the object reached from
 * k3.i.b.q.d.a(). If that write throws IllegalArgumentException, the exception is rethrown in
 * debuggable builds and otherwise logged and dropped. After a successful write, the map from
 * e_3.a() is wrapped in a new k3.i.b.q.e.k.o and passed to f_3.b.
 */
package app.venti;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import io.venti.data.user.UserKey;

import java.util.Map;

import k3.i.b.q.e.b;
import k3.i.b.q.e.k.i0;

/**
 * sets the Crashlytics user ID
 */
public final class CrashlyticsUserIdSetter<T> implements io.reactivex.functions.Consumer<UserKey> {

    public static final CrashlyticsUserIdSetter INSTANCE = new CrashlyticsUserIdSetter();

    public CrashlyticsUserIdSetter() {
    }

    @Override
    public void accept(UserKey it) {
        k3.i.b.q.d crashlytics = k3.i.b.q.d.a();
        long id = it.getId();
        i0 core = crashlytics.a;
        // For example, an id of 7 becomes "7".
        String userId = Long.toString(id);
        k3.i.b.q.e.k.v controller = core.g;
        try {
            controller.e_3.c("user_id", userId);
        } catch (IllegalArgumentException e) {
            Context context = controller.b_3;
            // debuggable builds rethrow
            if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                throw e;
            }
            b.c.d("Attempting to set custom attribute with null key, ignoring.");
            // Returning here skips the follow-up step below, so nothing is passed on after a
            // rejected write.
            return;
        }
        // This is reached only after the write above succeeded.
        Map<String, String> userData = controller.e_3.a();
        controller.f_3.b(new k3.i.b.q.e.k.o(controller, userData));
    }
}
