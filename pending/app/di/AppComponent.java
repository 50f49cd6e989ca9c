package app.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import app.ApiClientBuilder;
import app.ApiClientBuilderProvider;
import app.AuthErrorHandler;
import app.DatabaseModule;
import app.InMemoryDatabaseProvider;
import app.RetryTransformerProvider;
import app.account.UserPreferences;
import app.account.UserPreferencesProvider;
import app.account.UserRepository;
import app.account.UserSessionManagerProvider;
import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.amplitude.di.AmplitudeFactory;
import app.auth.AuthDependencies;
import app.auth.AuthDependenciesFactory;
import app.common.ui.ErrorToaster;
import app.common.ui.ErrorToasterFactory;
import app.device.DeviceInfo;
import app.format.ForegroundTracker;
import app.home.SplashViewModel;
import app.home.SplashViewModelFactory;
import app.home2.HomeDependencies;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.venti.VentiApp;
import io.venti.data.InMemoryDatabase;
import io.venti.presentation.main.MainActivity;

/**
 * The application's dependency graph, written by hand in the shape of a generated Dagger component:
 * one provider per binding (singletons behind DoubleCheck), the view-model map that
 * ModelProviderFactory reads, and one injector builder per activity, fragment and service with injected
 * fields. ComponentProvider* hand out those builders.
 */
public final class AppComponent {
    public final VentiApp application;

    public final Provider<Application> applicationProvider;
    public final Provider<Context> contextProvider;
    public final Provider<UserPreferences> userPreferencesProvider;
    public final Provider<UserStore> userStoreProvider;
    public final Provider<DeviceInfo> deviceInfoProvider;
    public final Provider<AuthDependencies> authDependenciesProvider;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<AuthErrorHandler> authErrorHandlerProvider;
    public final Provider<ApiClientBuilder> apiClientBuilderProvider;
    public final Provider<InMemoryDatabase> inMemoryDatabaseProvider;
    public final Provider<ErrorToaster> errorToasterProvider;
    public final Provider<AmplitudeLogger> amplitudeLoggerProvider;
    public final Provider<AtomicBoolean> mainCreatedProvider;
    public final Provider<Observable<ForegroundTracker.State>> appStateObservableProvider;
    public final Provider<BehaviorSubject<Boolean>> appCreatedProvider;
    public final Provider<HomeDependencies> homeDependenciesProvider;
    public final Provider<SplashViewModel> splashViewModelProvider;
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new LinkedHashMap<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public AppComponent(VentiApp application) {
        this.application = application;
        this.applicationProvider = (Provider) InstanceFactory.create(application);
        this.contextProvider = (Provider) InstanceFactory.create(application);
        this.userPreferencesProvider = DoubleCheck.provider(new UserPreferencesProvider(contextProvider));
        this.userStoreProvider = DoubleCheck.provider(new UserSessionManagerProvider(userPreferencesProvider));
        this.deviceInfoProvider = DoubleCheck.provider(() -> new DeviceInfo(contextProvider.get()));
        Provider<ApiClientBuilder>[] api = new Provider[1];
        this.authDependenciesProvider = DoubleCheck.provider(new AuthDependenciesFactory(userStoreProvider, deviceInfoProvider, () -> api[0].get()));
        this.userRepositoryProvider = () -> {
            throw new IllegalStateException("UserRepository is not in the graph yet");
        };
        this.authErrorHandlerProvider = new RetryTransformerProvider(userRepositoryProvider, authDependenciesProvider);
        this.apiClientBuilderProvider = DoubleCheck.provider(new ApiClientBuilderProvider(userStoreProvider, deviceInfoProvider, authErrorHandlerProvider));
        api[0] = apiClientBuilderProvider;
        this.inMemoryDatabaseProvider = DoubleCheck.provider((Provider) new InMemoryDatabaseProvider(new DatabaseModule(), contextProvider));
        this.errorToasterProvider = DoubleCheck.provider((Provider) new ErrorToasterFactory(contextProvider));
        this.amplitudeLoggerProvider = DoubleCheck.provider(new AmplitudeFactory(contextProvider));
        this.mainCreatedProvider = DoubleCheck.provider(() -> new AtomicBoolean(false));
        this.appStateObservableProvider = DoubleCheck.provider((Provider) new AppStateObservableProvider(applicationProvider));
        this.appCreatedProvider = DoubleCheck.provider((Provider) BehaviorSubjectProvider.INSTANCE);
        this.homeDependenciesProvider = () -> {
            throw new IllegalStateException("HomeDependencies is not in the graph yet");
        };
        this.splashViewModelProvider = new SplashViewModelFactory(applicationProvider, authDependenciesProvider, homeDependenciesProvider,
                inMemoryDatabaseProvider, userStoreProvider, (Provider) appStateObservableProvider, (Provider) appCreatedProvider);
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
        viewModels.put(SplashViewModel.class, (Provider) splashViewModelProvider);
        this.viewModelFactoryProvider = () -> new ModelProviderFactory(viewModels);

        injectorFactories.put(MainActivity.class, (Provider) new ComponentProviderM0(this));
    }

    /** The one injector that activities, fragments and services are injected through. */
    public DispatchingAndroidInjector<Object> androidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
    }

    public final class SubcomponentBuilderM0 extends AndroidInjector.Builder<MainActivity> {
        public MainActivity seed;

        public SubcomponentBuilderM0(Object unused) {
        }

        @Override
        public void seedInstance(MainActivity instance) {
            this.seed = instance;
        }

        @Override
        public AndroidInjector<MainActivity> build() {
            return instance -> {
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
                instance.mainViewModel = new ViewModelProvider(instance, viewModelFactoryProvider.get()).get(SplashViewModel.class);
                instance.ventiErrorToast = errorToasterProvider.get();
                instance.mainCreated = mainCreatedProvider.get();
                instance.ventiAmplitude = amplitudeLoggerProvider.get();
            };
        }
    }
}
