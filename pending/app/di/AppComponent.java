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
import app.cache.NotiRepository;
import app.cache.NotiRepositoryProvider;
import app.community.CommunityInfoDaoProvider;
import app.community.CommunityMetaDaoProvider;
import app.community.CommunityRepository2;
import app.community.CommunityRepositoryFactory;
import app.counter.CounterPrefsProvider;
import app.deeplink.ActionDispatcher;
import app.deeplink.ActionDispatcherFactory;
import app.deeplink.DeepLinkResolver;
import app.entercode.LoginItem;
import app.format.CountryDetector;
import app.home.HomeFragment;
import app.home.HomeViewModel;
import app.home.HomeViewModelFactory;
import app.home.LoginViewModel;
import app.home.LoginViewModelFactory;
import app.home.MainTabFragment;
import app.home.SplashViewModel;
import app.home.SplashViewModelFactory;
import app.home2.CommonPrefsStoreFactory;
import app.home2.HomeDependencies;
import app.home2.HomeDependenciesFactory;
import app.lifecycle.SafeLiveData;
import app.lifecycle.SingleEventLiveData;
import com.bumptech.glide.Glide;
import dagger.android.support.DaggerFragment_MembersInjector;
import io.venti.push.PushData;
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
import io.venti.push.VentiFirebaseMessagingService;
import app.venti.messaging.MessagingServiceInjector;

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
    public final Provider<app.DeviceInfo> deviceInfoProvider;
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
    public final Provider<NotiRepository> notiRepositoryProvider;
    public final Provider<CommunityRepository2> communityRepositoryProvider;
    public final Provider<HomeDependencies> homeDependenciesProvider;
    public final Provider<SafeLiveData<LoginItem>> loginItemProvider;
    public final Provider<SingleEventLiveData<PushData>> eldaDexProvider;
    public final Provider<BehaviorSubject<PushData>> pushProvider;
    public final Provider<SingleEventLiveData<DeepLinkResolver>> schemeProvider;
    public final Provider<CountryDetector> countryDetectorProvider;
    public final Provider<ActionDispatcher> actionDispatcherProvider;
    public final Provider<LoginViewModel> loginViewModelProvider;
    public final Provider<HomeViewModel> homeViewModelProvider;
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
        DatabaseModule databaseModule = new DatabaseModule();
        this.inMemoryDatabaseProvider = DoubleCheck.provider((Provider) new InMemoryDatabaseProvider(databaseModule, contextProvider));
        this.errorToasterProvider = DoubleCheck.provider((Provider) new ErrorToasterFactory(contextProvider));
        this.amplitudeLoggerProvider = DoubleCheck.provider(new AmplitudeFactory(contextProvider));
        this.mainCreatedProvider = DoubleCheck.provider(() -> new AtomicBoolean(false));
        this.appStateObservableProvider = DoubleCheck.provider((Provider) new AppStateObservableProvider(applicationProvider));
        this.appCreatedProvider = DoubleCheck.provider((Provider) BehaviorSubjectProvider.INSTANCE);
        this.notiRepositoryProvider = DoubleCheck.provider((Provider) new NotiRepositoryProvider(userStoreProvider, apiClientBuilderProvider));
        this.communityRepositoryProvider = new CommunityRepositoryFactory(apiClientBuilderProvider,
                new CommunityInfoDaoProvider(new app.community.DatabaseModule(), inMemoryDatabaseProvider),
                new CommunityMetaDaoProvider(new app.community.DatabaseModule(), inMemoryDatabaseProvider), userStoreProvider);
        this.homeDependenciesProvider = new HomeDependenciesFactory(apiClientBuilderProvider, userStoreProvider, (Provider) new CommonPrefsStoreFactory(contextProvider),
                communityRepositoryProvider, notiRepositoryProvider, deviceInfoProvider);
        this.loginItemProvider = DoubleCheck.provider(SafeLiveData::new);
        this.eldaDexProvider = DoubleCheck.provider(SingleEventLiveData::new);
        this.pushProvider = DoubleCheck.provider((Provider) BehaviorSubjectProvider.INSTANCE);
        this.schemeProvider = DoubleCheck.provider(SingleEventLiveData::new);
        this.countryDetectorProvider = () -> {
            CountryDetector detector = new CountryDetector();
            detector.deviceInfo = deviceInfoProvider.get();
            detector.countryInfoRepository = (app.country.CountryInfoRepository) new ContextBoundProvider(contextProvider).get();
            return detector;
        };
        this.actionDispatcherProvider = (Provider) new ActionDispatcherFactory(loginItemProvider, countryDetectorProvider, userStoreProvider);
        this.loginViewModelProvider = (Provider) new LoginViewModelFactory(applicationProvider, userStoreProvider, (Provider) appStateObservableProvider,
                schemeProvider, (Provider) new CounterPrefsProvider(contextProvider));
        this.homeViewModelProvider = new HomeViewModelFactory(applicationProvider, communityRepositoryProvider, homeDependenciesProvider,
                notiRepositoryProvider, userStoreProvider);
        this.splashViewModelProvider = new SplashViewModelFactory(applicationProvider, authDependenciesProvider, homeDependenciesProvider,
                inMemoryDatabaseProvider, userStoreProvider, (Provider) appStateObservableProvider, (Provider) appCreatedProvider);
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
        viewModels.put(SplashViewModel.class, (Provider) splashViewModelProvider);
        viewModels.put(LoginViewModel.class, (Provider) loginViewModelProvider);
        viewModels.put(HomeViewModel.class, (Provider) homeViewModelProvider);
        this.viewModelFactoryProvider = () -> new ModelProviderFactory(viewModels);

        injectorFactories.put(MainActivity.class, (Provider) new ComponentProviderM0(this));
        injectorFactories.put(MainTabFragment.class, (Provider) new ComponentProviderM1(this));
        injectorFactories.put(HomeFragment.class, (Provider) new ComponentProviderM2(this));
        injectorFactories.put(VentiFirebaseMessagingService.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () -> new MessagingServiceBuilder());
    }

    /** The one injector that activities, fragments and services are injected through. */
    public DispatchingAndroidInjector<Object> androidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
    }

    public final class SubcomponentBuilderM0 extends AndroidInjector.Builder<MainActivity> {
        public SubcomponentBuilderM0(Object unused) {
        }

        @Override
        public void seedInstance(MainActivity instance) {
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

    public final class SubcomponentBuilderM1 extends FeatureBuilderO3 {
        public SubcomponentBuilderM1(Object unused) {
        }

        @Override
        public void seedInstance(MainTabFragment instance) {
        }

        @Override
        public AndroidInjector<MainTabFragment> build() {
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
                ModelProviderFactory factory = (ModelProviderFactory) viewModelFactoryProvider.get();
                instance.viewModelFactory = factory;
                instance.mainTabViewModel = new ViewModelProvider(instance.requireActivity(), factory).get(LoginViewModel.class);
                instance.userSessionManager = userStoreProvider.get();
                instance.actionExecutor = actionDispatcherProvider.get();
                instance.loginItem = loginItemProvider.get();
                instance.eldaDex = eldaDexProvider.get();
                instance.ventiAmplitude = amplitudeLoggerProvider.get();
            };
        }
    }

    public final class SubcomponentBuilderM2 extends AndroidInjector.Builder<HomeFragment> {
        public SubcomponentBuilderM2(Object unused) {
        }

        @Override
        public void seedInstance(HomeFragment instance) {
        }

        @Override
        public AndroidInjector<HomeFragment> build() {
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
                instance.homeViewModel = new ViewModelProvider(instance, viewModelFactoryProvider.get()).get(HomeViewModel.class);
                instance.requestManager = Glide.with(instance);
                instance.tracker = amplitudeLoggerProvider.get();
            };
        }
    }

    public final class MessagingServiceBuilder extends MessagingServiceInjector {
        @Override
        public void seedInstance(VentiFirebaseMessagingService instance) {
        }

        @Override
        public AndroidInjector<VentiFirebaseMessagingService> build() {
            return instance -> {
                instance.push = pushProvider.get();
                instance.userSessionManager = userStoreProvider.get();
            };
        }
    }
}
