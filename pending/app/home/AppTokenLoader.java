package app.home;

import app.DeviceInfo;
import app.account.UserStore;
import app.auth.AppTokenMapper;
import app.auth.AuthApi;
import app.auth.AuthDependencies;
import io.reactivex.functions.Function;
import io.venti.data.app.AppTokenReq;

/**
 * Maps the incoming boolean to the app-token request built from the current device and user
 * details; the boolean itself is only null-checked, never read.
 */
public final class AppTokenLoader<T, R> implements Function {
    public final SplashViewModel viewModel;

    public AppTokenLoader(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object obj) {
        // A null trigger value fails fast with an exception instead of building a request.
        if ((Boolean) obj == null) {
            d6.r.c.g.g("it");
            throw null;
        }
        // Every dependency is null-checked before use, so a missing device info or session store
        // throws rather than sending a partial request.
        AuthDependencies appRepository = this.viewModel.appRepository;
        if (appRepository == null) {
            d6.r.c.g.h("appRepository");
            throw null;
        }
        AuthApi appApi = appRepository.createApi();
        DeviceInfo deviceInfo = appRepository.deviceInfo;
        if (deviceInfo == null) {
            d6.r.c.g.h("deviceInfo");
            throw null;
        }
        String versionCode = String.valueOf(deviceInfo.getVersionCode());
        // Device info is re-read and re-checked before each field, so each getter sees the field's
        // value at that moment.
        deviceInfo = appRepository.deviceInfo;
        if (deviceInfo == null) {
            d6.r.c.g.h("deviceInfo");
            throw null;
        }
        String versionName = deviceInfo.getVersionName();
        deviceInfo = appRepository.deviceInfo;
        if (deviceInfo == null) {
            d6.r.c.g.h("deviceInfo");
            throw null;
        }
        String osVersion = deviceInfo.getOsVersion();
        deviceInfo = appRepository.deviceInfo;
        if (deviceInfo == null) {
            d6.r.c.g.h("deviceInfo");
            throw null;
        }
        String deviceModel = deviceInfo.getDeviceModel();
        deviceInfo = appRepository.deviceInfo;
        if (deviceInfo == null) {
            d6.r.c.g.h("deviceInfo");
            throw null;
        }
        String deviceId = deviceInfo.getDeviceId();
        deviceInfo = appRepository.deviceInfo;
        if (deviceInfo == null) {
            d6.r.c.g.h("deviceInfo");
            throw null;
        }
        String language = deviceInfo.getLanguage();
        deviceInfo = appRepository.deviceInfo;
        if (deviceInfo == null) {
            d6.r.c.g.h("deviceInfo");
            throw null;
        }
        String country = deviceInfo.getCountry();
        UserStore userSessionManager = appRepository.userSessionManager;
        if (userSessionManager == null) {
            d6.r.c.g.h("userSessionManager");
            throw null;
        }
        String userId = userSessionManager.getUserId();
        deviceInfo = appRepository.deviceInfo;
        if (deviceInfo == null) {
            d6.r.c.g.h("deviceInfo");
            throw null;
        }
        String timeZone = deviceInfo.getTimeZone();
        deviceInfo = appRepository.deviceInfo;
        if (deviceInfo == null) {
            d6.r.c.g.h("deviceInfo");
            throw null;
        }
        String carrier = deviceInfo.getCarrier();
        // The response is mapped first, then passed through two side-effect consumers in order
        // (modes 0 and 1) before the result handler below sees it.
        c.b.r request = appApi.appToken(new AppTokenReq(versionCode, versionName, osVersion, deviceModel, deviceId,
                        language, country, userId, timeZone, carrier)).n(AppTokenMapper.INSTANCE)
                .h(new AppTokenConsumer<>(0, appRepository)).h(new AppTokenConsumer<>(1, appRepository));
        d6.r.c.g.b(request, "appApi.appToken(createAp\u2026t.appToken)\n            }");
        // The mapped request is handed to the view model's result handler, which decides what
        // happens on success or failure.
        return request.e(new AppTokenResultHandler<>(this));
    }
}
