package io.venti;

import android.app.Application;

import app.amplitude.AmplitudeLogger;
import app.cache.NotiRepository;
import app.common.ui.ErrorToaster;
import app.di.AppComponent;
import app.imageloader.ContextHolder;
import app.imageloader.PostNotificationTask;
import app.lifecycle.SingleEventLiveData;
import app.venti.PushAndAppStateZipper;
import app.venti.PushRouter;
import app.venti.ThrowableLogger;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import io.venti.push.AndroidNotificationMeta;
import io.venti.push.PushData;

/**
 * The application: builds the dependency graph, hands out the injector of the activities, fragments and
 * the messaging service, marks the app as created for the splash flow, and routes each received push
 * by the app state (in-app dialog in the foreground, system notification in the background).
 */
public class VentiApp extends Application implements HasAndroidInjector {
    public AppComponent component;
    public ErrorToaster errorToast;

    @Override
    public void onCreate() {
        super.onCreate();
        component = new AppComponent(this);
        errorToast = component.errorToasterProvider.get();
        component.pushProvider.get()
                .withLatestFrom(component.appStateObservableProvider.get(), PushAndAppStateZipper.INSTANCE)
                .subscribe(new PushRouter<>(this), ThrowableLogger.INSTANCE);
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

    public final AmplitudeLogger getAmplitude() {
        return component.amplitudeLoggerProvider.get();
    }

    public final NotiRepository getNotiRepository() {
        return component.notiRepositoryProvider.get();
    }

    /** Posts the push as a system notification; a tap opens its scheme. */
    public static void showPushNotification(VentiApp app, PushData pushData) {
        ContextHolder holder = new ContextHolder();
        holder.context = app;
        new PostNotificationTask(holder, new AndroidNotificationMeta(pushData.getAps().getAlert().getTitle(),
                pushData.getAps().getAlert().getBody(), pushData.getAps().getAlert().getProfile(),
                pushData.getMetaInfo().getScheme())).post();
    }
}
