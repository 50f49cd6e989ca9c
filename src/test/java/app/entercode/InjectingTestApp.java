package app.entercode;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Test application standing in for the app's Dagger component: each screen's injector is a lambda
 * a test registers for that screen's class; activities also get the injector their fragments ask
 * for.
 */
public class InjectingTestApp extends Application implements HasAndroidInjector {
    public interface Injector {
        void inject(Object instance);
    }

    public static final Map<Class<?>, Injector> INJECTORS = new HashMap<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    static DispatchingAndroidInjector<Object> dispatching() {
        Map<String, Provider<AndroidInjector.Factory<?>>> byName = new HashMap<>();
        for (Map.Entry<Class<?>, Injector> entry : INJECTORS.entrySet()) {
            Injector injector = entry.getValue();
            AndroidInjector.Factory factory = instance -> (AndroidInjector) injector::inject;
            byName.put(entry.getKey().getName(), () -> factory);
        }
        return DispatchingAndroidInjector_Factory.newInstance(new HashMap<>(), byName);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return instance -> {
            if (instance instanceof DaggerAppCompatActivity) {
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((DaggerAppCompatActivity) instance, dispatching());
            }
            Injector injector = INJECTORS.get(instance.getClass());
            if (injector != null) {
                injector.inject(instance);
            }
        };
    }
}
