package app.home;

import android.app.Application;

import app.account.UserStore;
import app.cache.NotiRepository;
import app.community.CommunityRepository2;
import app.community.list.CommunityAdapterItem;
import app.home2.HomeDependencies;
import app.home2.HomeMapper;
import app.lifecycle.SafeLiveData;

import io.venti.data.common.HomeResp;
import io.venti.data.community.CommunityMeta;
import io.venti.presentation.main.HomeTopView;

import java.util.List;

import unnamed.HomeRespHandler;

/**
 * Holds the home screen's state and starts the home request; disposables are released when the
 * model is cleared.
 */
public final class HomeViewModel extends androidx.lifecycle.AndroidViewModel {
    public final SafeLiveData<HomeContentList> discoverContent = new SafeLiveData<>();
    public final SafeLiveData<kotlin.Pair<HomeTopView.CommunityTab, List<CommunityAdapterItem>>> discoverMerged = new SafeLiveData<>();
    public final SafeLiveData<BannerMeta> bannerData = new SafeLiveData<>();
    public final SafeLiveData<List<CommunityMeta>> browseCommunities = new SafeLiveData<>();
    public HomeDependencies commonRepository;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public final SafeLiveData<HomeResp> homeResp = new SafeLiveData<>();
    public final SafeLiveData<List<CommunityMeta>> hotCommunities = new SafeLiveData<>();
    public final SafeLiveData<Boolean> refreshing = new SafeLiveData<>();
    public final io.reactivex.subjects.PublishSubject<Boolean> npsPopupSignal = io.reactivex.subjects.PublishSubject.create();
    public final SafeLiveData<List<CommunityMeta>> joinedCommunities = new SafeLiveData<>();
    public final io.reactivex.subjects.PublishSubject<Boolean> refreshSignal = io.reactivex.subjects.PublishSubject.create();
    public NotiRepository notiRepository;
    public UserStore userSessionManager;
    public CommunityRepository2 communityRepository;
    /**
     * Paging cursor for more communities, taken from the last home response.
     */
    public long lastCommunityId;
    /**
     * Starts true so paging is allowed before the first response sets it.
     */
    public boolean allowMoreCommunity = true;
    public boolean isLoadingMore;
    public io.reactivex.disposables.Disposable pendingRequest;

    public HomeViewModel(Application application) {
        super(application);
    }

    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }

    public final io.reactivex.Observable<Integer> noti() {
        return this.userSessionManager.getUserPrefs().getUnreadNotiCount().asObservable();
    }

    public final void refresh() {
        loadHome();
    }

    /**
     * Fetches the home payload once and fans it out to the live-data fields; the refreshing flag
     * brackets the request.
     */
    public final void loadHome() {
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        HomeDependencies homeDependencies = this.commonRepository;
        if (homeDependencies != null) {
            // Asks for 50 and 50 items, maps the response, runs two dependency-side handlers, then
            // moves the work to the io scheduler.
            io.reactivex.Single home = homeDependencies.createApi().getHome(50, 50).map(HomeMapper.INSTANCE).doOnSuccess(new HomeRespHandler(0, homeDependencies)).doOnSuccess(new HomeRespHandler(1, homeDependencies)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(home, "commonApi.home(community…scribeOn(Schedulers.io())");
            // Handlers run in mode order 0 to 5, so homeResp is set only after the banner, lists,
            // paging cursor, discover list and unread count.
            compositeDisposable.add(home.doOnSuccess(new HomeDataHandler(0, this)).doOnSuccess(new HomeDataHandler(1, this)).doOnSuccess(new HomeDataHandler(2, this)).doOnSuccess(new HomeDataHandler(3, this)).doOnSuccess(new HomeDataHandler(4, this)).doOnSuccess(new HomeDataHandler(5, this)).doOnSubscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object o) {
                    // Set on subscribe, so the spinner shows before any network work.
                    refreshing.dispatchValue(Boolean.TRUE);
                }
            }).doOnEvent(new io.reactivex.functions.BiConsumer() {
                @Override
                public void accept(Object o, Object o1) {
                    // Runs on both success and error, so the spinner always stops.
                    refreshing.dispatchValue(Boolean.FALSE);
                }
            }).subscribe());
            return;
        }
        // commonRepository must be injected by the factory before loadHome is called.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
        throw null;
    }
}
