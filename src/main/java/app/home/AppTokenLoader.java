/*
 * Turns a boolean signal into a request for an app token, built from the splash view model's local
 * repository. The incoming value is only null-checked, so true and false both start a request.
 * Device details and the stored FCM token are read from the repository and sent through the API's
 * appToken call. The result is mapped by AppTokenMapper, handed on success to two AppTokenConsumer
 * instances in turn, and on error to an ErrorForwardConsumer that holds this loader.
 */
package app.home;

import app.DeviceInfo;
import app.account.UserStore;
import app.auth.AppTokenMapper;
import app.auth.AuthApi;
import app.auth.AuthDependencies;
import unnamed.AppTokenConsumer;
import io.reactivex.functions.Function;
import io.venti.data.app.AppTokenReq;

public final class AppTokenLoader<T, R> implements Function {
    public final SplashViewModel viewModel;

    public AppTokenLoader(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object obj) {
        if ((Boolean) obj == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
            throw null;
        }
        // Every dependency is read fresh from the repository and checked each time. If the
        // repository, its device info or its user store was never set, the call throws before any
        // request is built.
        AuthDependencies appRepository = this.viewModel.localRepository;
        if (appRepository == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appRepository");
            throw null;
        }
        AuthApi appApi = appRepository.createApi();
        DeviceInfo deviceInfo = appRepository.deviceInfo;
        if (deviceInfo == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
            throw null;
        }
        String versionCode = String.valueOf(deviceInfo.getVersion());
        deviceInfo = appRepository.deviceInfo;
        if (deviceInfo == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
            throw null;
        }
        String versionName = deviceInfo.getAppVersion();
        deviceInfo = appRepository.deviceInfo;
        if (deviceInfo == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
            throw null;
        }
        String osVersion = deviceInfo.getDeviceModel();
        deviceInfo = appRepository.deviceInfo;
        if (deviceInfo == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
            throw null;
        }
        String deviceModel = deviceInfo.getInstanceId();
        deviceInfo = appRepository.deviceInfo;
        if (deviceInfo == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
            throw null;
        }
        String deviceId = deviceInfo.getLocaleTag();
        deviceInfo = appRepository.deviceInfo;
        if (deviceInfo == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
            throw null;
        }
        String language = deviceInfo.getPlatformName();
        deviceInfo = appRepository.deviceInfo;
        if (deviceInfo == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
            throw null;
        }
        String country = deviceInfo.getOsVersion();
        UserStore userSessionManager = appRepository.userSessionManager;
        if (userSessionManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        String userId = userSessionManager.getFcmToken();
        deviceInfo = appRepository.deviceInfo;
        if (deviceInfo == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
            throw null;
        }
        String timeZone = deviceInfo.getCountryCode();
        deviceInfo = appRepository.deviceInfo;
        if (deviceInfo == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
            throw null;
        }
        String carrier = deviceInfo.getTimeZoneId();
        // The request's ten arguments come, in this order, from: the version number as text, app
        // version, device model, instance id, locale tag, platform name, OS version, FCM token,
        // country code and time zone id. After mapping, the success consumers run in the order
        // they are attached, index 0 before index 1, and both receive the repository.
        io.reactivex.Single request = appApi.appToken(new AppTokenReq(versionCode, versionName, osVersion, deviceModel, deviceId,
                        language, country, userId, timeZone, carrier)).map(AppTokenMapper.INSTANCE)
                .doOnSuccess(new AppTokenConsumer<>(0, appRepository)).doOnSuccess(new AppTokenConsumer<>(1, appRepository));
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(request, "appApi.appToken(createAp\u2026t.appToken)\n            }");
        // doOnError only observes errors, so the returned Single still fails after the
        // ErrorForwardConsumer built with this loader has seen the error.
        return request.doOnError(new ErrorForwardConsumer<>(this));
    }
}
