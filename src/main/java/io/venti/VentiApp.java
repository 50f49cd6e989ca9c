/*
 * Application entry point that builds AppComponent first in onCreate, so every getter below, each
 * pulling from one of the component's providers, works only after onCreate. Pushes are paired with
 * the latest app state and fed to two subscribers; user keys fan out to four analytics consumers.
 * Every subscription gets ThrowableLogger as its error handler, and appCreated is signalled last.
 */
package io.venti;

import android.app.Application;

import app.account.UserRepository;
import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.cache.NotiRepository;
import app.common.ui.ErrorToaster;
import app.di.AppComponent;
import app.format.AppLogger;
import app.imageloader.ContextHolder;
import app.imageloader.PostNotificationTask;
import app.lifecycle.SingleEventLiveData;
import app.sns.auth.SnsLoginManager;
import app.venti.AmplitudeUserIdSetter;
import app.venti.AppsFlyerUserIdSetter;
import app.venti.CrashlyticsUserIdSetter;
import app.venti.PushAndAppStateZipper;
import app.venti.PushRouter;
import app.venti.ThrowableLogger;
import app.venti.UnreadNotiCountIncrementer;
import app.venti.UserPropertyConsumer;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import io.venti.push.AndroidNotificationMeta;
import io.venti.push.PushData;
import io.venti.data.user.UserKey;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The application: builds the dependency graph, hands out the injector of the activities, fragments and
 * the messaging service, marks the app as created for the splash flow, routes each received push
 * by the app state (in-app dialog in the foreground, system notification in the background) and counts it
 * as unread, and hands each user key to the analytics SDKs (user id, user properties).
 */
public class VentiApp extends Application implements HasAndroidInjector {
    public AppComponent component;
    public ErrorToaster errorToast;

    @Override
    public void onCreate() {
        super.onCreate();
        // Errors no subscriber handles (chains ending in a bare subscribe() after their own doOnError) are logged, not thrown
        RxJavaPlugins.setErrorHandler(error -> AppLogger.error(String.valueOf(error)));
        component = new AppComponent(this);
        errorToast = component.errorToasterProvider.get();
        // withLatestFrom emits nothing until the app-state observable has produced a value, so
        // pushes that arrive before then are dropped; after that, each push is paired with the
        // newest state.
        Observable<kotlin.Pair<PushData, app.format.ForegroundTracker.State>> pushes = component.pushProvider.get()
                .withLatestFrom(component.appStateObservableProvider.get(), PushAndAppStateZipper.INSTANCE);
        // Routing and unread counting are separate subscriptions, so an exception in one consumer
        // ends only that subscription.
        pushes.subscribe(new PushRouter<>(this), ThrowableLogger.INSTANCE);
        pushes.subscribe(new UnreadNotiCountIncrementer<>(this), ThrowableLogger.INSTANCE);
        // Each consumer subscribes on its own, so each sees every key the store emits from the
        // moment it subscribes.
        Observable<UserKey> userKeys = component.userStoreProvider.get().observeUserKey();
        userKeys.subscribe(AmplitudeUserIdSetter.INSTANCE, ThrowableLogger.INSTANCE);
        userKeys.subscribe(CrashlyticsUserIdSetter.INSTANCE, ThrowableLogger.INSTANCE);
        userKeys.subscribe(AppsFlyerUserIdSetter.INSTANCE, ThrowableLogger.INSTANCE);
        userKeys.subscribe(new UserPropertyConsumer<>(this), ThrowableLogger.INSTANCE);
        // Emitted after every subscription exists, so anything waiting for creation finds the
        // graph and routing ready.
        component.appCreatedProvider.get().onNext(true);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return component.androidInjector();
    }

    public final SingleEventLiveData<PushData> getEldaDex() {
        return component.eldaDexProvider.get();
    }

    public final AmplitudeLogger getAmplitudeLogger() {
        return component.amplitudeLoggerProvider.get();
    }

    /**
     * Same provider as getAmplitudeLogger, so both return the same logger.
     */
    public final AmplitudeLogger getAmplitude() {
        return component.amplitudeLoggerProvider.get();
    }

    public final UserRepository getUserRepository() {
        return component.userRepositoryProvider.get();
    }

    public final UserStore getAuthState() {
        return component.userStoreProvider.get();
    }

    public final SnsLoginManager getSnsAuthModuleProvider() {
        return component.snsLoginManagerProvider.get();
    }

    public final NotiRepository getNotiRepository() {
        return component.notiRepositoryProvider.get();
    }

    /** Posts the push as a system notification; a tap opens its scheme. */
    public static void showPushNotification(VentiApp app, PushData pushData) {
        // From the push, only the alert's title, body and profile and the meta info's scheme reach
        // the notification, posted with the application as context.
        ContextHolder holder = new ContextHolder();
        holder.context = app;
        new PostNotificationTask(holder, new AndroidNotificationMeta(pushData.getAps().getAlert().getTitle(),
                pushData.getAps().getAlert().getBody(), pushData.getAps().getAlert().getProfile(),
                pushData.getMetaInfo().getScheme())).post();
    }
}
