package io.venti;

import android.app.Application;

import app.common.ui.ErrorToaster;
import app.di.AppComponent;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application: builds the dependency graph, hands out the injector of the activities, fragments and
 * the messaging service, and marks the app as created for the splash flow.
 */
public class VentiApp extends Application implements HasAndroidInjector {
    public AppComponent component;
    public ErrorToaster errorToast;

    @Override
    public void onCreate() {
        super.onCreate();
        component = new AppComponent(this);
        errorToast = component.errorToasterProvider.get();
        component.appCreatedProvider.get().onNext(true);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return component.androidInjector();
    }
}
