/*
 * RxJava consumer that logs an af_login event to AppsFlyer, with the user sequence number as
 * af_customer_user_id, using the application context of the held VentiApp.
 */
package app.venti;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import io.venti.VentiApp;

import java.util.HashMap;

/**
 * Appsflyer 로그인 이벤트 전송
 */
public final class AppsFlyerLoginEventTracker<T> implements io.reactivex.functions.Consumer<Long> {

    public final VentiApp app;

    public AppsFlyerLoginEventTracker(VentiApp app) {
        this.app = app;
    }

    @Override
    public void accept(Long userSeq) {
        Context appContext = app.getApplicationContext();
        // userSeq is unboxed first, so a null Long throws NullPointerException. For example, 1005
        // becomes "1005".
        String seq = String.valueOf(userSeq.longValue());
        HashMap<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_customer_user_id", seq);
        AppsFlyerLib.getInstance().logEvent(appContext, "af_login", eventValues);
    }
}
