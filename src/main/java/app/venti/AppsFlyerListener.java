/*
 * AppsFlyer conversion listener with no observable effect: non-null attribution and conversion
 * maps are only converted to strings, and both failure callbacks are empty.
 */
package app.venti;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

/**
 * 앱스플라이어 기본 listener 구현
 */
public final class AppsFlyerListener implements AppsFlyerConversionListener {

    @Override
    public void onAppOpenAttribution(Map<String, String> p0) {
        // The null check keeps toString from throwing when no map is passed.
        if (p0 != null) p0.toString();
    }

    @Override
    public void onConversionDataFail(String p0) {

    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> p0) {
        if (p0 != null) p0.toString();

    }

    @Override
    public void onAttributionFailure(String p0) {

    }
}
