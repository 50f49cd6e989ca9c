/*
 * RxJava consumer that sets the AppsFlyer customer user id, on the AppsFlyerLib singleton, to the
 * string form of the UserKey's id.
 */
package app.venti;

import com.appsflyer.AppsFlyerLib;

import io.venti.data.user.UserKey;

/**
 * Appsflyer용 유저id 설정
 */
public final class AppsFlyerUserIdSetter<T> implements io.reactivex.functions.Consumer<UserKey> {

    public static final AppsFlyerUserIdSetter INSTANCE = new AppsFlyerUserIdSetter();

    public AppsFlyerUserIdSetter() {
    }

    @Override
    public void accept(UserKey it) {
        AppsFlyerLib instance = AppsFlyerLib.getInstance();
        // A null UserKey throws here, before the SDK is touched.
        String userId = String.valueOf(it.getId());
        instance.setCustomerUserId(userId);
    }
}
