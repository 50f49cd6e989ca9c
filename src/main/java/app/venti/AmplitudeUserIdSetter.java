/*
 * RxJava consumer that turns a UserKey's id into a string and passes it, wrapped in a new
 * k3.c.a.j, to instance.l. This happens only when instance.c("setUserId()") returns true.
 */
package app.venti;

import io.venti.data.user.UserKey;

import k3.c.a.a;

/**
 * Amplitude용 유저id 설정
 */
public final class AmplitudeUserIdSetter<T> implements io.reactivex.functions.Consumer<UserKey> {

    public static final AmplitudeUserIdSetter INSTANCE = new AmplitudeUserIdSetter();

    public AmplitudeUserIdSetter() {
    }

    @Override
    public void accept(UserKey it) {
        k3.c.a.d instance = a.a();
        // For example, an id of 42 becomes "42".
        String userId = String.valueOf(it.getId());
        if (instance.c("setUserId()")) {
            instance.l(new k3.c.a.j(instance, instance, userId));
        }
    }
}
