/*
 * Builds every provider once in the constructor and registers each in bindings under a type name;
 * shared objects sit behind DoubleCheck, so they are made on first get and then reused. inject
 * fills an object's null, non-final reference fields by reflection, and provide resolves each
 * field. Feed and content-end view-model types are remapped first, then bindings are searched by
 * generic and raw type name, and Glide, RxPermissions and view models are handled last. View
 * models live in a ViewModelStore chosen per owner and are built by a registered factory or by
 * constructor reflection plus injection.
 */
package app.di;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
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
import app.account.ApiModule;
import app.account.ApiServiceProvider;
import app.account.UserManagerProvider;
import app.account.UserPreferences;
import app.account.UserPreferencesProvider;
import app.account.UserRepository;
import app.account.UserSessionManagerProvider;
import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.amplitude.di.AmplitudeFactory;
import app.auth.AuthDependencies;
import app.auth.AuthDependenciesFactory;
import app.cache.NotiRepository;
import app.cache.NotiRepositoryProvider;
import app.common.ui.ErrorToaster;
import app.common.ui.ErrorToasterFactory;
import app.common.ui.ProgressDialogFragment;
import app.community.CommunityInfoDaoProvider;
import app.community.CommunityMetaDaoProvider;
import app.community.CommunityRepository2;
import app.community.CommunityRepositoryFactory;
import app.content.ContentRepository;
import app.contentend.CommunityEndViewModel;
import app.contentend.CommunityEndViewModelFactory;
import app.contentend.ContentEndDiscoverViewModel;
import app.contentend.ContentEndDiscoverViewModel_Factory;
import app.contentend.ContentEndMeta;
import app.contentend.ContentEndSource;
import app.contentend.ContentEndUserProfileViewModel;
import app.contentend.ContentEndUserProfileViewModel_Factory;
import app.contentend.ContentEndViewModel;
import app.contentend.SingleEndViewModel;
import app.contentend.SingleEndViewModelFactory;
import app.contentend.UserEndViewModel;
import app.contentend.UserEndViewModelFactory;
import app.core.data.web.FileRepository;
import app.core.data.web.WebApi;
import app.country.CountryInfoRepository;
import app.deeplink.ActionDispatcher;
import app.deeplink.ActionDispatcherFactory;
import app.deeplink.DeepLinkResolver;
import app.device.DeviceInfo;
import app.entercode.LoginItem;
import app.follow.FollowRepository;
import app.follow.FollowRepositoryProvider;
import app.format.CountryDetector;
import app.format.ForegroundTracker;
import app.home.HomeViewModel;
import app.home.HomeViewModelFactory;
import app.home.LoginViewModel;
import app.home.LoginViewModelFactory;
import app.home.SplashViewModel;
import app.home.SplashViewModelFactory;
import app.home2.CommonPrefsStoreFactory;
import app.home2.HomeDependencies;
import app.home2.HomeDependenciesFactory;
import app.counter.CounterPrefs;
import app.counter.CounterPrefsProvider;
import app.counter.CounterStore;
import app.counter.CounterStoreProvider;
import app.lifecycle.SafeLiveData;
import app.lifecycle.SingleEventLiveData;
import app.paging.TaggedFragmentFactory;
import app.reply.ReplyViewModel;
import app.reply.ReplyViewModelFactory;
import app.sns.auth.SnsLoginManager;
import app.sns.auth.SnsLoginManagerFactory;
import app.timeago.TimeAgoFormatter;
import app.upload.UploadApiProvider;
import app.upload.UploadManager;
import app.upload.UploadManagerProvider;
import app.upload.UploadModule;
import c.a.y.notice.NoticeRepository;
import c.a.y.notice.NoticeRepositoryFactory;
import c.a.y.nps.NpsDependencies;
import c.a.y.nps.NpsDependenciesFactory;
import c.a.y.reply.ReplyRepositoryFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.camera.editor.MediaPickerHelper;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.venti.VentiApp;
import io.venti.data.InMemoryDatabase;
import io.venti.presentation.main.MainActivity;
import io.venti.push.PushData;
import io.venti.push.VentiFirebaseMessagingService;
import app.home.MainTabFragment;
import app.home.HomeFragment;

/**
 * The application's dependency graph, written by hand in place of the generated Dagger component that the
 * first commit's app/di classes name. One provider per binding (singletons behind DoubleCheck); members are
 * injected by their declared type, as Dagger's members injectors do: every non-final field of the instance
 * (and of its superclasses in the app) that is still null and whose type has a binding gets it; a field whose
 * type is a ViewModel gets the view model of the activity's scope (fragments of one activity share them; the
 * content book's pages have their own, see {@link #provide}),
 * made by the factory in the view-model map or, for the rest, by its (Application) constructor and the same
 * member injection. ComponentProviderM0..M2 hand out the builders of MainActivity, MainTabFragment and
 * HomeFragment; every other activity, fragment and the messaging service go through {@link #inject}.
 */
public final class AppComponent {
    /**
     * Passed by newViewModel to a view model's (Application) constructor.
     */
    public final VentiApp application;

    /**
     * Both providers return the one application instance on every get; the raw casts let it serve
     * as Application and as Context.
     */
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
    public final Provider<SnsLoginManager> snsLoginManagerProvider;
    public final Provider<FollowRepository> followRepositoryProvider;
    public final Provider<UploadManager> uploadManagerProvider;
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    /** Bindings by the field type they fill (the generic type's name, e.g. {@code app.lifecycle.SafeLiveData<app.entercode.LoginItem>}). */
    public final Map<String, Provider<?>> bindings = new HashMap<>();
    /**
     * Keyed by view-model class; when the store has no model yet, a class present here is built by
     * ModelProviderFactory and any other by newViewModel.
     */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
    /**
     * Null until androidInjector first runs, then reused for every later call.
     */
    private DispatchingAndroidInjector<Object> dispatchingInjector;

    /** The activities, fragments and services with injected members, besides the three above. */
    public static final String[] INJECTED = {
            "io.venti.push.VentiFirebaseMessagingService",
            "app.camera.editor.CameraFragment",
            "app.camera.editor.CommunityEditorFragment",
            "app.camera.editor.MediaPickerFragment",
            "app.common.ui.ShareDialogFragment",
            "app.community.contentbook.ContentBookFragment",
            "app.community.notice.CommunityNoticeFragment",
            "app.community.notice.NoticeEditorFragment",
            "app.community.ui.CommunityAboutFragment",
            "app.community.ui.CommunityEndFragment",
            "app.community.ui.CommunityFragment",
            "app.community.ui.CommunityRuleFragment",
            "app.content.page.ContentListFragment",
            "app.content.page.ContentPageFragment",
            "app.content.page.JoinFragment",
            "app.content.page.LoginHostFragment",
            "app.contentend.ContentEndFragment",
            "app.eldadex.ui.EldaDexDialog",
            "app.eldadex.ui.PushSettingFragment",
            "app.entercode.EmailLoginFragment",
            "app.entercode.LoginDialogFragment",
            "app.home.MyContentsFragment",
            "app.home.SettingFragment",
            "app.noti.adapter.NotiFragment",
            "app.nps.NpsDialogFragment",
            "app.presentation.editor.GalleryFragment",
            "app.presentation.youtube.YoutubeSearchFragment",
            "app.profile.MyProfileFragment",
            "app.profile.UserListFragment",
            "app.profile.UserProfileFragment",
            "app.profile.UserProfileTextEditorFragment",
            "app.profile.nickname.SettingNameFragment",
            "app.reply.ReplyFragment",
            "app.reward.RewardFragment",
            "app.search.SearchFragment",
            "app.webview.WebViewFragment",
            "io.venti.presentation.camera.CameraActivity",
            "io.venti.presentation.community.CommunityActivity",
            "io.venti.presentation.community.notice.NoticeEditorActivity",
            "io.venti.presentation.content.end.ContentEndActivity",
            "io.venti.presentation.editor.CommunityEditorActivity",
            "io.venti.presentation.editor.ContentEditorActivity",
            "io.venti.presentation.editor.ContentEditorFragment",
            "io.venti.presentation.editor.EffectEditorFragment",
            "io.venti.presentation.editor.MediaPickerActivity",
            "io.venti.presentation.editor.MediaSourceBookFragment",
            "io.venti.presentation.editor.youtube.YoutubeEditorFragment",
            "io.venti.presentation.leave.LeaveActivity",
            "io.venti.presentation.noti.NotiActivity",
            "io.venti.presentation.push.PushSettingActivity",
            "io.venti.presentation.reward.RewardActivity",
            "io.venti.presentation.search.SearchActivity",
            "io.venti.presentation.setting.SettingNameActivity",
            "io.venti.presentation.user.UserListActivity",
            "io.venti.presentation.user.UserProfileActivity",
            "io.venti.presentation.user.UserProfileEditorActivity",
            "app.profile.UserProfileEditorFragment",
            "io.venti.presentation.user.UserProfileTextEditorActivity",
            "io.venti.presentation.webview.VentiWebViewActivity",
            "io.venti.scheme.SchemeLaunchActivity",
    };

    /**
     * Order matters here: providers are handed over as objects, so each field must be assigned
     * above its first use, except where a this:: method reference or a lambda reads a field only
     * when get runs.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AppComponent(VentiApp application) {
        this.application = application;
        this.applicationProvider = (Provider) InstanceFactory.create(application);
        this.contextProvider = (Provider) InstanceFactory.create(application);
        // DoubleCheck.provider makes get build the value once, even under concurrent calls, and
        // return that same value afterwards.
        this.userPreferencesProvider = DoubleCheck.provider(new UserPreferencesProvider(contextProvider));
        this.userStoreProvider = DoubleCheck.provider(new UserSessionManagerProvider(userPreferencesProvider));
        // A lambda still gets DoubleCheck's caching and reads the context only at the first get.
        this.deviceInfoProvider = DoubleCheck.provider(() -> new DeviceInfo(contextProvider.get()));
        // apiClientBuilderProvider is assigned further down; this method reference reads the field
        // only when get is called, which lets providers built before it depend on the API client.
        // A get made before that assignment would find the field null.
        Provider<ApiClientBuilder> api = this::apiClientBuilder;
        this.authDependenciesProvider = DoubleCheck.provider(new AuthDependenciesFactory(userStoreProvider, deviceInfoProvider, api));
        this.snsLoginManagerProvider = DoubleCheck.provider(new SnsLoginManagerFactory(contextProvider));
        // this::inMemoryDatabase defers the same way, since inMemoryDatabaseProvider is also
        // assigned below.
        this.communityRepositoryProvider = (Provider) DoubleCheck.provider(new CommunityRepositoryFactory(api,
                new CommunityInfoDaoProvider(new app.community.DatabaseModule(), this::inMemoryDatabase),
                new CommunityMetaDaoProvider(new app.community.DatabaseModule(), this::inMemoryDatabase), userStoreProvider));
        // The community repository is assigned on the line above because UserManagerProvider
        // receives its provider object here.
        this.userRepositoryProvider = (Provider) DoubleCheck.provider(new UserManagerProvider((Provider) snsLoginManagerProvider,
                new ApiServiceProvider(new ApiModule(), api), userStoreProvider, communityRepositoryProvider));
        // Not wrapped in DoubleCheck, so every get goes back to RetryTransformerProvider; in this
        // class it is read only by the cached ApiClientBuilderProvider.
        this.authErrorHandlerProvider = new RetryTransformerProvider(userRepositoryProvider, authDependenciesProvider);
        this.apiClientBuilderProvider = DoubleCheck.provider(new ApiClientBuilderProvider(userStoreProvider, deviceInfoProvider, authErrorHandlerProvider));
        this.inMemoryDatabaseProvider = DoubleCheck.provider((Provider) new InMemoryDatabaseProvider(new DatabaseModule(), contextProvider));
        this.errorToasterProvider = DoubleCheck.provider((Provider) new ErrorToasterFactory(contextProvider));
        this.amplitudeLoggerProvider = DoubleCheck.provider(new AmplitudeFactory(contextProvider));
        // Bound under the bare AtomicBoolean class below, so every injected AtomicBoolean field,
        // whatever it is meant for, receives this one instance, starting false.
        this.mainCreatedProvider = DoubleCheck.provider(() -> new AtomicBoolean(false));
        this.appStateObservableProvider = DoubleCheck.provider((Provider) new AppStateObservableProvider(applicationProvider));
        this.appCreatedProvider = DoubleCheck.provider((Provider) BehaviorSubjectProvider.INSTANCE);
        this.notiRepositoryProvider = DoubleCheck.provider((Provider) new NotiRepositoryProvider(userStoreProvider, apiClientBuilderProvider));
        // Without DoubleCheck each get goes back to HomeDependenciesFactory; it gets its own
        // CommonPrefsStoreFactory, separate from the one CommunityEnd's factory gets.
        this.homeDependenciesProvider = new HomeDependenciesFactory(apiClientBuilderProvider, userStoreProvider, (Provider) new CommonPrefsStoreFactory(contextProvider),
                communityRepositoryProvider, notiRepositoryProvider, deviceInfoProvider);
        // App-wide holders made on first use; fields find them by the generic type names put into
        // bindings below, since the raw SafeLiveData and SingleEventLiveData names alone could not
        // tell them apart.
        this.loginItemProvider = DoubleCheck.provider(SafeLiveData::new);
        this.eldaDexProvider = DoubleCheck.provider(SingleEventLiveData::new);
        this.pushProvider = DoubleCheck.provider((Provider) BehaviorSubjectProvider.INSTANCE);
        this.schemeProvider = DoubleCheck.provider(SingleEventLiveData::new);
        // The detector gets its collaborators through setters; a fresh ContextBoundProvider
        // supplies the country repository from the context.
        this.countryDetectorProvider = DoubleCheck.provider(() -> {
            CountryDetector detector = new CountryDetector();
            detector.setDeviceInfo(deviceInfoProvider.get());
            detector.setCountryInfoRepository((CountryInfoRepository) new ContextBoundProvider(contextProvider).get());
            return detector;
        });
        // Without DoubleCheck every get goes through ActionDispatcherFactory.
        this.actionDispatcherProvider = (Provider) new ActionDispatcherFactory(loginItemProvider, countryDetectorProvider, userStoreProvider);
        this.followRepositoryProvider = (Provider) DoubleCheck.provider(new FollowRepositoryProvider(apiClientBuilderProvider, userStoreProvider));
        this.uploadManagerProvider = (Provider) DoubleCheck.provider(new UploadManagerProvider(new UploadApiProvider(new UploadModule(), apiClientBuilderProvider), userStoreProvider));

        // Local providers, bound near the end so fields can receive them too; the CounterStore is
        // built on the cached CounterPrefs.
        Provider<CounterPrefs> counterPrefsProvider = DoubleCheck.provider((Provider) new CounterPrefsProvider(contextProvider));
        Provider<CounterStore> counterStoreProvider = DoubleCheck.provider((Provider) new CounterStoreProvider(counterPrefsProvider));

        // Each view-model class maps to its factory; the map is handed to ModelProviderFactory
        // once all entries are in.
        viewModels.put(SplashViewModel.class, (Provider) new SplashViewModelFactory(applicationProvider, authDependenciesProvider, homeDependenciesProvider,
                inMemoryDatabaseProvider, userStoreProvider, (Provider) appStateObservableProvider, (Provider) appCreatedProvider));
        viewModels.put(LoginViewModel.class, (Provider) new LoginViewModelFactory(applicationProvider, userStoreProvider, (Provider) appStateObservableProvider,
                schemeProvider, counterPrefsProvider));
        viewModels.put(HomeViewModel.class, (Provider) new HomeViewModelFactory(applicationProvider, communityRepositoryProvider, homeDependenciesProvider,
                notiRepositoryProvider, userStoreProvider));
        // The content end's view models, one per place the screen is opened from (see CONTENT_END_MODELS).
        viewModels.put(CommunityEndViewModel.class, (Provider) new CommunityEndViewModelFactory(applicationProvider, communityRepositoryProvider,
                (Provider) new CommonPrefsStoreFactory(contextProvider), counterStoreProvider));
        viewModels.put(UserEndViewModel.class, (Provider) new UserEndViewModelFactory(applicationProvider, userRepositoryProvider, counterStoreProvider));
        // ContentRepository is only bound further down, so this lambda looks it up in bindings
        // when the view model is made, not now.
        viewModels.put(SingleEndViewModel.class, (Provider) new SingleEndViewModelFactory(applicationProvider,
                () -> (ContentRepository) bindings.get(ContentRepository.class.getName()).get(), counterStoreProvider));
        viewModels.put(ContentEndUserProfileViewModel.class, (Provider) new ContentEndUserProfileViewModel_Factory(applicationProvider, counterStoreProvider));
        viewModels.put(ContentEndDiscoverViewModel.class, (Provider) new ContentEndDiscoverViewModel_Factory(applicationProvider, counterStoreProvider));
        viewModels.put(ReplyViewModel.class, (Provider) new ReplyViewModelFactory(applicationProvider,
                (Provider) new ReplyRepositoryFactory(apiClientBuilderProvider, userStoreProvider), communityRepositoryProvider, userStoreProvider));
        // Search: the plain API and the recent-search DAO of the file-backed AppDatabase (SearchModule's factories).
        Provider<io.venti.data.AppDatabase> appDatabaseProvider = DoubleCheck.provider((Provider) new app.AppDatabaseProvider(new DatabaseModule(), contextProvider));
        viewModels.put(app.search.SearchViewModel.class, (Provider) new app.search.SearchViewModelFactory(applicationProvider, (Provider) new c.a.y.search.SearchDependenciesFactory(
                (Provider) new c.a.y.search.SearchApiFactory(new c.a.y.search.SearchModule(), apiClientBuilderProvider),
                (Provider) new c.a.y.search.SearchDaoFactory(new c.a.y.search.SearchModule(), appDatabaseProvider))));
        viewModels.put(app.eldadex.ui.PushSettingViewModel.class, (Provider) new app.eldadex.ui.PushSettingViewModelFactory(applicationProvider,
                (Provider) new app.setting.SettingApiSourceFactory(userStoreProvider, apiClientBuilderProvider)));
        // The settings page's view model with the setting API its video-save row saves through.
        viewModels.put(app.home.HomeViewModel2.class, (Provider) new app.home.HomeViewModelFactory2(applicationProvider, userRepositoryProvider,
                () -> (FileRepository) bindings.get(FileRepository.class.getName()).get(), userStoreProvider,
                (Provider) new app.setting.SettingApiSourceFactory(userStoreProvider, apiClientBuilderProvider), uploadManagerProvider));
        // Kept in a local so the NPS view model and the NpsDependencies binding below share one
        // provider; it has no DoubleCheck, so each get goes back to the factory.
        Provider<NpsDependencies> npsDependenciesProvider = (Provider) new NpsDependenciesFactory(apiClientBuilderProvider, userStoreProvider);
        viewModels.put(app.nps.NpsViewModel.class, (Provider) new app.nps.NpsViewModelFactory(applicationProvider,
                (Provider) npsDependenciesProvider, amplitudeLoggerProvider));
        // Built after every entry is registered; viewModelFactoryProvider returns this one factory
        // on every get.
        ModelProviderFactory modelProviderFactory = new ModelProviderFactory(viewModels);
        this.viewModelFactoryProvider = () -> modelProviderFactory;

        // bind keys on the raw class name, so a field must declare exactly the bound class; a
        // field typed as a supertype or interface that is not listed gets nothing.
        bind(Application.class, applicationProvider);
        bind(Context.class, contextProvider);
        bind(UserStore.class, userStoreProvider);
        bind(UserPreferences.class, userPreferencesProvider);
        bind(app.DeviceInfo.class, deviceInfoProvider);
        bind(AuthDependencies.class, authDependenciesProvider);
        bind(UserRepository.class, userRepositoryProvider);
        bind(ApiClientBuilder.class, apiClientBuilderProvider);
        bind(InMemoryDatabase.class, inMemoryDatabaseProvider);
        bind(ErrorToaster.class, errorToasterProvider);
        bind(AmplitudeLogger.class, amplitudeLoggerProvider);
        bind(AtomicBoolean.class, mainCreatedProvider);
        bind(NotiRepository.class, notiRepositoryProvider);
        bind(CommunityRepository2.class, communityRepositoryProvider);
        bind(HomeDependencies.class, homeDependenciesProvider);
        bind(CountryDetector.class, countryDetectorProvider);
        bind(ActionDispatcher.class, actionDispatcherProvider);
        bind(SnsLoginManager.class, snsLoginManagerProvider);
        bind(FollowRepository.class, followRepositoryProvider);
        bind(UploadManager.class, uploadManagerProvider);
        // Without DoubleCheck, every get goes back to MonitorDependenciesProvider.
        bind(app.monitor.MonitorDependencies.class, new app.monitor.MonitorDependenciesProvider(apiClientBuilderProvider, userStoreProvider));
        // The YouTube search and editor's repository: the YouTube Data API stand-in (stubs/java) with this device's facts.
        bind(app.core.data.youtube.YoutubeRepository.class, DoubleCheck.provider(() -> new app.core.data.youtube.YoutubeRepository(deviceInfoProvider.get(), new app.core.data.youtube.YoutubeApi())));
        // Fields typed ModelProviderFactory or ViewModelProvider.Factory both get the single
        // factory.
        bind(ModelProviderFactory.class, viewModelFactoryProvider);
        bind(ViewModelProvider.Factory.class, viewModelFactoryProvider);
        // Generic fields are matched on Field.getGenericType().getTypeName(), so these keys must
        // be spelled as Java prints the type, with a nested class after $ as in
        // ForegroundTracker$State; one character off and the field stays null.
        bindings.put("app.lifecycle.SafeLiveData<app.entercode.LoginItem>", loginItemProvider);
        bindings.put("app.lifecycle.SingleEventLiveData<io.venti.push.PushData>", eldaDexProvider);
        bindings.put("io.reactivex.subjects.BehaviorSubject<io.venti.push.PushData>", pushProvider);
        bindings.put("app.lifecycle.SingleEventLiveData<app.deeplink.DeepLinkResolver>", schemeProvider);
        bindings.put("io.reactivex.subjects.BehaviorSubject<java.lang.Boolean>", appCreatedProvider);
        bindings.put("io.reactivex.Observable<app.format.ForegroundTracker$State>", appStateObservableProvider);
        // Cached, so one formatter is shared by every field that asks.
        bind(TimeAgoFormatter.class, DoubleCheck.provider(() -> new TimeAgoFormatter(contextProvider.get())));
        // No DoubleCheck: each injected field gets its own TaggedFragmentFactory with tag
        // progress.
        bind(TaggedFragmentFactory.class, () -> new TaggedFragmentFactory("progress", ProgressDialogFragment::new));
        // A new PackageChecker for each injected field.
        bind(app.format.PackageChecker.class, () -> new app.format.PackageChecker(contextProvider.get()));
        // Built through inject so its own null fields, such as deviceInfo, are filled; DoubleCheck
        // makes this run once.
        bind(FileRepository.class, DoubleCheck.provider(() -> inject(new FileRepository(new WebApi(app.ApiUrls.webHost)))));
        // Like FileRepository: injected once on first use, then shared.
        bind(ContentRepository.class, DoubleCheck.provider(() -> inject(new ContentRepository())));
        // One saver of watermarked videos: the content page saves through it, the content book shows its "done" toast.
        bind(app.format.WatermarkManager.class, DoubleCheck.provider((Provider) new app.format.WatermarkManagerFactory(contextProvider,
                (Provider) new app.urlapi.DynamicUrlApiProvider(new app.urlapi.DynamicUrlModule(), apiClientBuilderProvider), app.imageloader.ContextHolder::new)));
        bind(NpsDependencies.class, npsDependenciesProvider);
        bind(NoticeRepository.class, DoubleCheck.provider((Provider) new NoticeRepositoryFactory(apiClientBuilderProvider, userStoreProvider)));
        bind(CounterPrefs.class, counterPrefsProvider);
        bind(CounterStore.class, counterStoreProvider);
        // Uncached, so each get goes back to ContentResolverProvider.
        bind(ContentResolver.class, new app.venti.messaging.ContentResolverProvider(contextProvider));
        // A new MediaPickerHelper for each injected field.
        bind(MediaPickerHelper.class, MediaPickerHelper::new);
    }

    /**
     * Lets providers built earlier in the constructor read apiClientBuilderProvider once it is
     * assigned.
     */
    private ApiClientBuilder apiClientBuilder() {
        return apiClientBuilderProvider.get();
    }

    private InMemoryDatabase inMemoryDatabase() {
        return inMemoryDatabaseProvider.get();
    }

    /**
     * bindings is a HashMap, so binding the same class again replaces the earlier provider.
     */
    private void bind(Class<?> type, Provider<?> provider) {
        bindings.put(type.getName(), provider);
    }

    /**
     * The one injector that activities, fragments and the messaging service are injected through: MainActivity,
     * MainTabFragment and HomeFragment by their subcomponent builders, every other class in {@link #INJECTED}
     * by {@link #inject}.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public DispatchingAndroidInjector<Object> androidInjector() {
        // Built lazily, after the component is fully constructed; the three listed classes are
        // matched by Class key, every INJECTED name by string.
        if (dispatchingInjector == null) {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> byClass = new LinkedHashMap<>();
            byClass.put(MainActivity.class, (Provider) new ComponentProviderM0(this));
            byClass.put(MainTabFragment.class, (Provider) new ComponentProviderM1(this));
            byClass.put(HomeFragment.class, (Provider) new ComponentProviderM2(this));
            // The factory ignores the instance it is given and returns inject itself as the
            // AndroidInjector, so each named class is injected the same way, field by field.
            AndroidInjector.Factory<Object> members = instance -> this::inject;
            Map<String, Provider<AndroidInjector.Factory<?>>> byName = new LinkedHashMap<>();
            for (String name : INJECTED) {
                // Every name shares the one factory object.
                byName.put(name, () -> members);
            }
            dispatchingInjector = DispatchingAndroidInjector_Factory.newInstance(byClass, byName);
        }
        return dispatchingInjector;
    }

    /** Injects an activity, fragment, service, view model or repository: see the class comment. */
    public <T> T inject(T instance) {
        // Dagger base classes first receive the dispatching injector so they can inject their
        // children; the reflective pass below then runs for every instance, these included.
        if (instance instanceof DaggerAppCompatActivity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((DaggerAppCompatActivity) instance, androidInjector());
        } else if (instance instanceof DaggerFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector((DaggerFragment) instance, androidInjector());
        } else if (instance instanceof DaggerDialogFragment) {
            DaggerDialogFragment_MembersInjector.injectAndroidInjector((DaggerDialogFragment) instance, androidInjector());
        }
        // Stops at the first class whose name starts with android, so androidx classes end the
        // walk too. Dagger's support base classes are still walked, but their injector field is
        // already set by then, and Object has no fields, so reaching it ends the walk with nothing
        // set.
        for (Class<?> type = instance.getClass(); type != null && !type.getName().startsWith("android"); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Injectable fields must be non-static, non-final references, e.g. a Kotlin
                // lateinit var; primitives are never filled.
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.getType().isPrimitive()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // A field that already has a value is kept, so a second inject never replaces
                    // it.
                    if (field.get(instance) != null) {
                        continue;
                    }
                    Object value = provide(instance, field);
                    // A field with no binding stays null rather than failing.
                    if (value != null) {
                        field.set(instance, value);
                    }
                } catch (IllegalAccessException e) {
                    // An access failure is rethrown unchecked and stops the walk for the remaining
                    // fields.
                    throw new IllegalStateException(e);
                }
            }
        }
        return instance;
    }

    /**
     * The {@link ContentEndViewModel} implementation for each {@link ContentEndSource}, as the generated
     * component chose it from the "key_content_end_meta" the screen was opened with (NONE has none).
     */
    public static final Map<ContentEndSource, Class<? extends ViewModel>> CONTENT_END_MODELS = new HashMap<>();

    static {
        // A source without an entry, such as NONE, makes provide return null, leaving the field
        // empty.
        CONTENT_END_MODELS.put(ContentEndSource.COMMUNITY, CommunityEndViewModel.class);
        CONTENT_END_MODELS.put(ContentEndSource.MY, UserEndViewModel.class);
        CONTENT_END_MODELS.put(ContentEndSource.SINGLE, SingleEndViewModel.class);
        CONTENT_END_MODELS.put(ContentEndSource.USER_PROFILE, ContentEndUserProfileViewModel.class);
        CONTENT_END_MODELS.put(ContentEndSource.DISCOVER, ContentEndDiscoverViewModel.class);
    }

    /**
     * Returns the value for one field of owner, or null when nothing matches; the steps run in a
     * fixed order: remap the type, search bindings, then Glide, RxPermissions and view models.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object provide(Object owner, Field field) {
        Class<?> type = field.getType();
        // A ContentFeedContract field is remapped to a concrete feed view model chosen by the feed
        // rule: a ContentListFragment's own getFeedRule, or any other fragment's key_feed_rule
        // argument.
        if (type == app.content.page.ContentFeedContract.class && (owner instanceof app.content.page.ContentListFragment
                || owner instanceof Fragment && ((Fragment) owner).getArguments() != null
                && ((Fragment) owner).getArguments().getSerializable("key_feed_rule") instanceof app.content.page.ContentListType)) {
            // A user's posts on their profile share the profile screen's UserFeedViewModel, a community's tabs
            // CommunityFragment's recent and popular feeds (activity scope); the home's discover page and the my
            // page's "my posts" list have their own. The content book (ContentBookFragment) pages through the feed
            // of the rule content end put in its "key_feed_rule" argument.
            app.content.page.ContentListType rule = owner instanceof app.content.page.ContentListFragment
                    ? ((app.content.page.ContentListFragment) owner).getFeedRule()
                    : (app.content.page.ContentListType) ((Fragment) owner).getArguments().getSerializable("key_feed_rule");
            // E.g. COMM_RECENT gives CommunityFeedViewModel and MY_LIST gives
            // ContentListViewModel; a rule with no case, or null, keeps ContentFeedContract as the
            // type.
            type = rule == app.content.page.ContentListType.USER_PROFILE ? app.content.page.UserFeedViewModel.class
                    : rule == app.content.page.ContentListType.COMM_RECENT ? app.content.page.CommunityFeedViewModel.class
                    : rule == app.content.page.ContentListType.COMM_POPULAR ? app.content.page.ContentFeedViewModel.class
                    : rule == app.content.page.ContentListType.DISCOVER ? app.content.page.DiscoverFeedViewModel.class
                    : rule == app.content.page.ContentListType.MY_LIST ? app.content.page.ContentListViewModel.class : type;
        }
        // A fragment with arguments reads the meta from them and never falls back to the activity
        // intent, even when the meta is not there; only a fragment without arguments reads the
        // intent, and an owner that is not a fragment always gets null.
        if (type == ContentEndViewModel.class) {
            // The fragment's arguments carry the meta; other injected classes of the screen read the activity's intent.
            ContentEndMeta meta = owner instanceof Fragment && ((Fragment) owner).getArguments() != null
                    ? ((Fragment) owner).getArguments().getParcelable("key_content_end_meta")
                    : owner instanceof Fragment && ((Fragment) owner).getActivity() != null
                    ? ((Fragment) owner).getActivity().getIntent().getParcelableExtra("key_content_end_meta") : null;
            // E.g. style SINGLE gives SingleEndViewModel, which has no binding and so is built by
            // the view-model branch below; an unmapped style returns null at once.
            type = meta == null ? null : CONTENT_END_MODELS.get(meta.style);
            if (type == null) {
                return null;
            }
        }
        // The declared generic type name is tried first, so parameterized bindings match, and the
        // raw, possibly remapped class name comes second. Because the first lookup uses the
        // declared type, a binding for ContentFeedContract or ContentEndViewModel itself would
        // take precedence over the remap.
        Provider<?> provider = bindings.get(field.getGenericType().getTypeName());
        if (provider == null) {
            provider = bindings.get(type.getName());
        }
        if (provider != null) {
            return provider.get();
        }
        // Glide's request manager follows the owner's lifecycle: the fragment's, else the
        // activity's, else the application's.
        if (type == RequestManager.class) {
            return owner instanceof Fragment ? Glide.with((Fragment) owner) : owner instanceof FragmentActivity
                    ? Glide.with((FragmentActivity) owner) : Glide.with(contextProvider.get());
        }
        if (type == RxPermissions.class) {
            // Only fragments and activities can hold RxPermissions, since any other owner is cast
            // to FragmentActivity.
            return owner instanceof Fragment ? new RxPermissions((Fragment) owner) : new RxPermissions((FragmentActivity) owner);
        }
        if (ViewModel.class.isAssignableFrom(type)) {
            // A fragment not yet attached, or a non-UI owner such as a service or repository, has
            // no scope and gets null.
            FragmentActivity scope = owner instanceof Fragment ? ((Fragment) owner).getActivity()
                    : owner instanceof FragmentActivity ? (FragmentActivity) owner : null;
            if (scope == null) {
                return null;
            }
            // The content book's pages (content, join and empty pages) each hold their own content or community in
            // their view model (contentId, communityId), so a page's view model is the page's own, not the activity's.
            // A login sheet and its e-mail page share the sheet's own EnterCodeViewModel: a later sheet must not get the
            // last one's LoginDone, which would close it at once.
            androidx.lifecycle.ViewModelStoreOwner store = owner instanceof Fragment && (type == app.content.page.CommunityViewModel.class
                    || type == app.content.page.CommunityViewModel2.class || type == app.content.page.ContentPageViewModel.class)
                    || owner instanceof app.entercode.LoginDialogFragment ? (Fragment) owner
                    : owner instanceof app.entercode.EmailLoginFragment ? ((Fragment) owner).requireParentFragment() : scope;
            // The store is chosen by view-model class, not by page: any fragment asking for
            // CommunityViewModel, CommunityViewModel2 or ContentPageViewModel gets its own, and
            // EmailLoginFragment uses its parent's store, which requireParentFragment demands
            // exists. The factory runs only when that store holds no model of the class yet, so
            // the first owner to ask decides how it is built.
            return new ViewModelProvider(store, new ViewModelProvider.Factory() {
                @Override
                public <V extends ViewModel> V create(Class<V> modelClass) {
                    // Registered classes come from ModelProviderFactory; everything else is
                    // constructed reflectively and then injected like any other object.
                    if (viewModels.containsKey(modelClass)) {
                        return viewModelFactoryProvider.get().create(modelClass);
                    }
                    return inject(newViewModel(modelClass));
                }
            }).get((Class<ViewModel>) type);
        }
        return null;
    }

    /**
     * Tries a public (Application) constructor first, then a public no-argument one;
     * getConstructor sees only public constructors, and any other reflective failure, including an
     * exception thrown by the constructor, becomes a RuntimeException naming the class.
     */
    private <V extends ViewModel> V newViewModel(Class<V> modelClass) {
        try {
            try {
                return modelClass.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException e) {
                return modelClass.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot create " + modelClass, e);
        }
    }

    /**
     * seedInstance keeps nothing and build returns inject, so MainActivity goes through the same
     * reflective pass as every other class; the constructor argument is ignored.
     */
    public final class SubcomponentBuilderM0 extends AndroidInjector.Builder<MainActivity> {
        public SubcomponentBuilderM0(Object unused) {
        }

        @Override
        public void seedInstance(MainActivity instance) {
        }

        @Override
        public AndroidInjector<MainActivity> build() {
            return AppComponent.this::inject;
        }
    }

    /**
     * Same as the MainActivity builder, for MainTabFragment, through the FeatureBuilderO3 base.
     */
    public final class SubcomponentBuilderM1 extends FeatureBuilderO3 {
        public SubcomponentBuilderM1(Object unused) {
        }

        @Override
        public void seedInstance(MainTabFragment instance) {
        }

        @Override
        public AndroidInjector<MainTabFragment> build() {
            return AppComponent.this::inject;
        }
    }

    /**
     * Same again for HomeFragment.
     */
    public final class SubcomponentBuilderM2 extends AndroidInjector.Builder<HomeFragment> {
        public SubcomponentBuilderM2(Object unused) {
        }

        @Override
        public void seedInstance(HomeFragment instance) {
        }

        @Override
        public AndroidInjector<HomeFragment> build() {
            return AppComponent.this::inject;
        }
    }
}
