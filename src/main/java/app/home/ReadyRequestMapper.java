/*
 * Turns each Boolean trigger into a Single that sends a ready request built from device info and
 * the push token. The trigger's value is not used beyond a null check. Success runs ReadyConsumer
 * and then ReadyRespConsumer; failure is forwarded to the view model's errorSubject through
 * LoadErrorConsumer, with the error still passed downstream.
 */
package app.home;

import app.DeviceInfo;
import app.account.UserStore;
import app.home2.HomeApi;
import app.home2.HomeDependencies;
import app.home2.ReadyConsumer;
import app.home2.ReadyMapper;

import io.venti.data.common.ReadyReq;

public final class ReadyRequestMapper<T, R> implements io.reactivex.functions.Function<Boolean, io.reactivex.Single> {
    public final SplashViewModel viewModel;

    public ReadyRequestMapper(SplashViewModel splashViewModel) {
        this.viewModel = splashViewModel;
    }

    @Override
    public final io.reactivex.Single apply(Boolean it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
            throw null;
        }
        // Both commonRepository and its deviceInfo and userSessionManager are lateinit-style
        // fields; each unset one ends in UninitializedPropertyAccessException naming it.
        HomeDependencies homeDependencies = this.viewModel.commonRepository;
        if (homeDependencies != null) {
            // A new API object is requested on every trigger.
            HomeApi createApi = homeDependencies.createApi();
            DeviceInfo deviceInfo = homeDependencies.deviceInfo;
            if (deviceInfo != null) {
                // deviceInfo is reread and null-checked before every getter call; the getters
                // used, in order, are version, app version, device model, instance id, locale tag,
                // platform name and OS version, then country code and time zone id, with the push
                // token read in between.
                String appVersionCode = String.valueOf(deviceInfo.getVersion());
                DeviceInfo deviceInfo2 = homeDependencies.deviceInfo;
                if (deviceInfo2 != null) {
                    String appVersionName = deviceInfo2.getAppVersion();
                    DeviceInfo deviceInfo3 = homeDependencies.deviceInfo;
                    if (deviceInfo3 != null) {
                        String osVersion = deviceInfo3.getDeviceModel();
                        DeviceInfo deviceInfo4 = homeDependencies.deviceInfo;
                        if (deviceInfo4 != null) {
                            String deviceModel = deviceInfo4.getInstanceId();
                            DeviceInfo deviceInfo5 = homeDependencies.deviceInfo;
                            if (deviceInfo5 != null) {
                                String deviceBrand = deviceInfo5.getLocaleTag();
                                DeviceInfo deviceInfo6 = homeDependencies.deviceInfo;
                                if (deviceInfo6 != null) {
                                    String language = deviceInfo6.getPlatformName();
                                    DeviceInfo deviceInfo7 = homeDependencies.deviceInfo;
                                    if (deviceInfo7 != null) {
                                        String country = deviceInfo7.getOsVersion();
                                        UserStore userStore = homeDependencies.userSessionManager;
                                        if (userStore != null) {
                                            // The push token comes from the session store, not
                                            // deviceInfo, so a missing UserStore fails even when
                                            // deviceInfo is set.
                                            String fcmToken = userStore.getFcmToken();
                                            DeviceInfo deviceInfo8 = homeDependencies.deviceInfo;
                                            if (deviceInfo8 != null) {
                                                String timeZone = deviceInfo8.getCountryCode();
                                                DeviceInfo deviceInfo9 = homeDependencies.deviceInfo;
                                                // The last getter's result is passed directly as the
                                                // tenth ReadyReq argument.
                                                if (deviceInfo9 != null) {
                                                    // Field order must match the ReadyReq constructor:
                                                    // app type, app version, device, device id, locale,
                                                    // OS type, OS version, push token, region, time zone.
                                                    io.reactivex.Single ready = createApi.ready(new ReadyReq(appVersionCode, appVersionName, osVersion, deviceModel, deviceBrand, language, country, fcmToken, timeZone, deviceInfo9.getTimeZoneId())).map(ReadyMapper.INSTANCE).doOnSuccess(new ReadyConsumer(homeDependencies));
                                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(ready, "commonApi.ready(createRe…t.userType)\n            }");
                                                    // doOnSuccess callbacks run in chain order, so
                                                    // ReadyConsumer has handled the mapped response
                                                    // before ReadyRespConsumer sees it; none of these
                                                    // callbacks run until the returned Single is
                                                    // subscribed.
                                                    return ready.doOnSuccess(new ReadyRespConsumer(this)).doOnError(new LoadErrorConsumer(this));
                                                }
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
                                                throw null;
                                            }
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
                                            throw null;
                                        }
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
                                        throw null;
                                    }
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
                                    throw null;
                                }
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
                                throw null;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
        throw null;
    }
}
