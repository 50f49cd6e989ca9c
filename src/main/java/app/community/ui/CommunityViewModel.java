/*
 * Holds the community screen's state and publishes it through live data fields that the screen
 * observes. The repository and user store must be assigned first; observeCommunity then sets the
 * community id, which the load methods and the join and leave actions need. loadCommunityMeta and
 * loadCommunityInfo each fetch part of the view meta, and communityInfo merges the two parts.
 * Join, leave and write requests go onto requestLoginEvent, and observeLoginRequests pairs each
 * one with the current user key. A request made while signed out prompts a login (FLUSH excepted)
 * and runs once a signed-in key arrives. Every subscription is collected in disposables and ended
 * in onCleared.
 */
package app.community.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.account.UserStore;
import app.common.ui.RequestLoginEvent;
import app.common.ui.UserAction;
import app.community.CommunityBrowseCacheSaver;
import app.community.CommunityInfoMetaMapper;
import app.community.CommunityJoinedStateSetter;
import app.community.CommunityRepository2;
import app.community.RecommendLevel;
import app.content.page.ContentListType;
import app.entercode.LoginItem;
import app.lifecycle.SafeLiveData;
import app.referrer.MyPageReferrer;
import community.event.CommunityEndType;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import io.venti.data.community.CommunityInfoResp;
import io.venti.data.community.CommunityMeta;
import io.venti.data.community.CommunityReq;
import io.venti.data.community.CommunityUserInfo;
import io.venti.data.content.ContentMeta;
import io.venti.data.user.UserKey;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.CommunityInfoHandler;
import unnamed.MembershipEventConsumer;

public final class CommunityViewModel extends AndroidViewModel {
    /**
     * Receives the merged view meta from CommunityMetaConsumer and applyMemberModel;
     * applyMemberModel can post null before any meta has loaded.
     */
    public final SafeLiveData<CommunityViewMeta> communityLiveData = new SafeLiveData<>();
    public final BehaviorSubject<ContentListType> stateSubject;
    public final AtomicReference<AppBarState> appBarState;
    /**
     * The last view meta built from a fetched meta. applyMemberModel changes its moderator and
     * member list in place rather than replacing it, so anyone holding this object sees the
     * update.
     */
    public CommunityViewMeta communityInfo;
    /**
     * Subscription of the latest loadCommunityMeta call; it is disposed before a new one starts,
     * so an older response cannot overwrite communityInfo after a newer one.
     */
    public Disposable infoDisposable;
    public final PublishSubject<CommunityMeta> joinEvent;
    public final SafeLiveData<LoginItem> loginEventLiveData;
    public final PublishSubject<CommunityMeta> leaveEvent;
    public final SafeLiveData<Boolean> leftLiveData;
    public final PublishSubject<RequestLoginEvent> requestLoginEvent;
    public final CompositeDisposable disposables;
    public final SafeLiveData<Boolean> joinedLiveData;
    public final SafeLiveData<CommunityEndType> refreshLiveData;
    /**
     * Must be assigned before it is read. Reading it unset throws
     * UninitializedPropertyAccessException, whether through getCommunityRepository or directly in
     * the load methods.
     */
    public CommunityRepository2 communityRepository;
    /**
     * Latest moderator and member list from the info call. CommunityMetaConsumer copies them into
     * each new view meta, or uses nulls if none has arrived yet.
     */
    public CommunityMemberModel memberModel;
    public final SafeLiveData<Boolean> noticeLiveData;
    /**
     * isLoggedIn, observeCommunity and observeLoginRequests each throw
     * UninitializedPropertyAccessException if this is unset.
     */
    public UserStore userSessionManager;
    /**
     * -1 means no community is set yet; loadCommunityInfo and loadCommunityMeta reject any
     * negative id with IllegalArgumentException.
     */
    public long communityId;
    public final SafeLiveData<ContentMeta> engageContentLiveData;
    /**
     * Only the newest observeCommunity subscription stays live, because each call disposes the
     * previous one.
     */
    public Disposable loginDisposable;
    public final SafeLiveData<CommunityEnterModel> enterModelLiveData = new SafeLiveData<>();
    // Whether the side drawer was opened by its menu button rather than a swipe (ContentEndFragment's drawer reads and resets it).
    public final SafeLiveData<Boolean> requestHamburger = new SafeLiveData<>();
    public final SafeLiveData<Boolean> writeLiveData;
    public final SafeLiveData<Boolean> alertLiveData;
    public final SafeLiveData<Boolean> loadingLiveData;
    public final SafeLiveData<Throwable> errorLiveData;

    public CommunityViewModel(Application application) {
        super(application);
        this.stateSubject = BehaviorSubject.create();
        this.noticeLiveData = new SafeLiveData<>();
        this.engageContentLiveData = new SafeLiveData<>();
        this.loadingLiveData = new SafeLiveData<>();
        this.loginEventLiveData = new SafeLiveData<>();
        this.writeLiveData = new SafeLiveData<>();
        this.alertLiveData = new SafeLiveData<>();
        this.refreshLiveData = new SafeLiveData<>();
        this.joinedLiveData = new SafeLiveData<>();
        this.leftLiveData = new SafeLiveData<>();
        this.errorLiveData = new SafeLiveData<>();
        this.joinEvent = PublishSubject.create();
        this.leaveEvent = PublishSubject.create();
        new AtomicReference<>();
        this.appBarState = new AtomicReference<>();
        this.communityId = -1L;
        this.requestLoginEvent = PublishSubject.create();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Used by combineLatest, so it runs whenever either the user key or the request changes,
     * pairing the newest of each. A later key change therefore delivers the last request again.
     */
    public static final class LoginRequestCombiner<T1, T2, R> implements BiFunction {
        public static final LoginRequestCombiner INSTANCE = new LoginRequestCombiner<>();

        @Override
        public Object apply(Object o, Object o1) {
            UserKey userKey = (UserKey) o;
            RequestLoginEvent requestLoginEvent = (RequestLoginEvent) o1;
            if (userKey == null) {
                Intrinsics.checkParameterIsNotNull(null, "userKey");
                throw null;
            }
            if (requestLoginEvent == null) {
                Intrinsics.checkParameterIsNotNull(null, "requestLoginEvent");
                throw null;
            }
            return new Pair<>(userKey, requestLoginEvent);
        }
    }

    /**
     * Drops pairs whose request LoginRequestFunction has already marked consumed, so a request
     * delivered again runs at most once. A request seen while signed out stays unconsumed and
     * passes again when a signed-in key arrives.
     */
    public static final class PendingLoginPredicate<T> implements Predicate {
        public static final PendingLoginPredicate INSTANCE = new PendingLoginPredicate<>();

        @Override
        public boolean test(Object o) {
            Pair pair = (Pair) o;
            if (pair == null) {
                Intrinsics.checkParameterIsNotNull(null, "it");
                throw null;
            }
            return !((RequestLoginEvent) pair.getSecond()).isConsumed;
        }
    }

    /**
     * One class for both handlers of the info response, chosen by kind: 0 posts the new-notice
     * flag, 1 posts engage content, the enter model and the member model. Any other kind throws.
     */
    public static final class ResponseConsumer<T> implements Consumer {
        public final int kind;
        public final Object viewModel;

        @Override
        public final void accept(Object o) {
            if (this.kind != 0) {
                RecommendLevel recommendLevel = null;
                if (this.kind == 1) {
                    CommunityInfoResp communityInfoResp2 = (CommunityInfoResp) o;
                    // Engage content is posted only when the response has some.
                    if (communityInfoResp2.getJoinEngageContent() != null) {
                        ((CommunityViewModel) this.viewModel).engageContentLiveData.dispatchValue(communityInfoResp2.getJoinEngageContent());
                    }
                    SafeLiveData<CommunityEnterModel> enterModelLiveData = ((CommunityViewModel) this.viewModel).enterModelLiveData;
                    CommunityMeta community = communityInfoResp2.getCommunity();
                    int communityRecommendType = communityInfoResp2.getCommunityRecommendType();
                    // Picks the RecommendLevel whose level equals the response's number. If no
                    // level matches, recommendLevel stays null and NOT_RECOMMENDED is posted
                    // instead.
                    for (RecommendLevel level : RecommendLevel.values()) {
                        if (level.level == communityRecommendType) {
                            recommendLevel = level;
                            break;
                        }
                    }
                    enterModelLiveData.dispatchValue(new CommunityEnterModel(community, recommendLevel == null ? RecommendLevel.NOT_RECOMMENDED : recommendLevel));
                    CommunityViewModel.applyMemberModel((CommunityViewModel) this.viewModel, new CommunityMemberModel(communityInfoResp2.getCommunityModerator(), communityInfoResp2.getCommunityMemberList()));
                    return;
                }
                throw null;
            }
            CommunityInfoResp communityInfoResp3 = (CommunityInfoResp) o;
            CommunityViewModel communityViewModel = (CommunityViewModel) this.viewModel;
            communityViewModel.noticeLiveData.dispatchValue(communityInfoResp3.getNewNotice());
        }

        public ResponseConsumer(int i, Object obj) {
            this.kind = i;
            this.viewModel = obj;
        }
    }

    /**
     * Passes only keys of a signed-in user, so observeCommunity refetches on sign-in but not on
     * sign-out.
     */
    public static final class UserLoggedInPredicate<T> implements Predicate {
        public static final UserLoggedInPredicate INSTANCE = new UserLoggedInPredicate<>();

        @Override
        public boolean test(Object o) {
            UserKey userKey = (UserKey) o;
            if (userKey == null) {
                Intrinsics.checkParameterIsNotNull(null, "it");
                throw null;
            }
            return userKey.isUser();
        }
    }

    /**
     * Attached with doOnSubscribe, so loading shows as soon as a fetch starts.
     */
    final class ShowLoadingConsumer implements Consumer {
        @Override
        public void accept(Object o) {
            loadingLiveData.dispatchValue(Boolean.TRUE);
        }
    }

    /**
     * Attached with doOnEvent, which fires on success and on error, so loading is cleared either
     * way.
     */
    final class HideLoadingConsumer implements BiConsumer {
        @Override
        public void accept(Object o, Object o2) {
            loadingLiveData.dispatchValue(Boolean.FALSE);
        }
    }

    /**
     * Turns one pending request into a Single of its outcome. For a signed-in user the request is
     * marked consumed and the action's ordinal picks the step: 0 posts write, 1 posts alert, 2
     * joins, 3 leaves, and any other ordinal fails. For a signed-out user the request stays
     * unconsumed and, unless it is FLUSH, a login item is posted.
     */
    final class LoginRequestFunction implements Function {
        @Override
        public Object apply(Object o) {
            Pair info = (Pair) o;
            if (info == null) {
                Intrinsics.checkParameterIsNotNull(null, "info");
                throw null;
            }
            Single result;
            if (((UserKey) info.getFirst()).isUser()) {
                RequestLoginEvent request = (RequestLoginEvent) info.getSecond();
                // Marked before acting, so a new pairing from combineLatest cannot run it a second
                // time.
                request.isConsumed = true;
                int ordinal = request.event.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                result = Single.error(new IllegalArgumentException("Invalid login request type error"));
                                Intrinsics.checkExpressionValueIsNotNull(result, "Single.error(IllegalArgu\u2026ype error\") as Throwable)");
                            } else {
                                CommunityRepository2 repository = getCommunityRepository();
                                long id = communityId;
                                // Leaves on the io scheduler and updates the repository's joined
                                // state and browse cache. The response is then mapped to the
                                // community meta that the next step receives.
                                Single leaveSingle = repository.getCommunityApi().quitCommunity(new CommunityReq(id)).subscribeOn(Schedulers.io()).doOnSuccess(new CommunityJoinedStateSetter<>(repository, id))
                                        .doOnSuccess(new CommunityBrowseCacheSaver<>(repository, id)).map(CommunityInfoMetaMapper.INSTANCE);
                                Intrinsics.checkExpressionValueIsNotNull(leaveSingle, "communityApi.leave(Commu\u2026p { it.result.community }");
                                result = leaveSingle.doOnSuccess(new MembershipEventConsumer<>(1, CommunityViewModel.this));
                                Intrinsics.checkExpressionValueIsNotNull(result, "communityRepository.leav\u2026{ leaveEvent.onNext(it) }");
                            }
                        } else {
                            result = getCommunityRepository().joinCommunity(communityId).doOnSuccess(new MembershipEventConsumer<>(0, CommunityViewModel.this));
                            Intrinsics.checkExpressionValueIsNotNull(result, "communityRepository.join\u2026 { joinEvent.onNext(it) }");
                        }
                    } else {
                        alertLiveData.dispatchValue(Boolean.TRUE);
                        result = Single.just(Boolean.TRUE);
                        Intrinsics.checkExpressionValueIsNotNull(result, "Single.just(true)");
                    }
                } else {
                    writeLiveData.dispatchValue(Boolean.TRUE);
                    result = Single.just(Boolean.TRUE);
                    Intrinsics.checkExpressionValueIsNotNull(result, "Single.just(true)");
                }
            } else {
                UserAction action = ((RequestLoginEvent) info.getSecond()).event;
                if (action != UserAction.FLUSH) {
                    if (action == null) {
                        Intrinsics.checkParameterIsNotNull(null, "requestLoginEventType");
                        throw null;
                    }
                    int ordinal = action.ordinal();
                    // Referrer by ordinal: 0 or 1 give UPLOAD, 2 gives JOIN, 4 or 5 give
                    // REPLY_END, 8 gives CONTENT_UPVOTE and 10 gives REPLY_UPVOTE. Any other
                    // ordinal, such as 3, gives OTHERS.
                    MyPageReferrer referrer = ordinal != 0 && ordinal != 1
                            ? ordinal != 2
                            ? ordinal != 4 && ordinal != 5
                            ? ordinal != 8 ? ordinal != 10 ? MyPageReferrer.OTHERS : MyPageReferrer.REPLY_UPVOTE
                            : MyPageReferrer.CONTENT_UPVOTE : MyPageReferrer.REPLY_END : MyPageReferrer.JOIN : MyPageReferrer.UPLOAD;
                    loginEventLiveData.dispatchValue(LoginItem.Companion.create(referrer));
                    result = Single.just(Boolean.TRUE);
                } else {
                    // FLUSH resolves without prompting a login.
                    result = Single.just(Boolean.TRUE);
                }
                Intrinsics.checkExpressionValueIsNotNull(result, "if (info.second.event !=\u2026ue)\n                    }");
            }
            // A failed request is reported and answered with false, so later requests still run.
            result = result.doOnError(new LoginErrorConsumer()).onErrorReturnItem(Boolean.FALSE);
            return result;
        }
    }

    final class LoginErrorConsumer implements Consumer {
        @Override
        public void accept(Object o) {
            errorLiveData.dispatchValue((Throwable) o);
        }
    }

    /**
     * Builds a fresh view meta from each fetched meta plus whatever member model is stored, keeps
     * it as communityInfo and posts it. Together with applyMemberModel, the posted value ends up
     * complete whichever of the two responses arrives last.
     */
    final class CommunityMetaConsumer implements Consumer {
        @Override
        public void accept(Object o) {
            CommunityMeta meta = (CommunityMeta) o;
            Intrinsics.checkExpressionValueIsNotNull(meta, "it");
            CommunityMemberModel members = memberModel;
            CommunityUserInfo moderator = members != null ? members.communityModerator : null;
            CommunityMemberModel currentMembers = memberModel;
            List<CommunityUserInfo> memberList = currentMembers != null ? currentMembers.communityMemberList : null;
            CommunityViewMeta viewMeta = communityInfo = new CommunityViewMeta(meta, moderator, memberList);
            communityLiveData.dispatchValue(viewMeta);
        }
    }

    /**
     * Stores the member model for later metas, writes it into the current view meta in place and
     * posts that again. Before any meta has arrived, communityInfo is null and null is what gets
     * posted.
     */
    public static final void applyMemberModel(CommunityViewModel communityViewModel, CommunityMemberModel communityMemberModel) {
        communityViewModel.memberModel = communityMemberModel;
        CommunityViewMeta communityViewMeta = communityViewModel.communityInfo;
        CommunityViewMeta communityViewMeta2;
        if (communityViewMeta != null) {
            communityViewMeta.communityModerator = communityMemberModel.communityModerator;
            communityViewMeta.communityMemberList = communityMemberModel.communityMemberList;
            communityViewMeta2 = communityViewMeta;
        } else {
            communityViewMeta2 = null;
        }
        communityViewModel.communityLiveData.dispatchValue(communityViewMeta2);
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }

    public final CommunityRepository2 getCommunityRepository() {
        CommunityRepository2 communityRepository = this.communityRepository;
        if (communityRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("communityRepository");
            throw null;
        }
        return communityRepository;
    }

    public final boolean isLoggedIn() {
        UserStore userStore = this.userSessionManager;
        if (userStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        return userStore.getUserKey().isUser();
    }

    /**
     * Stores the id and disposes the previous subscription before the user store check, so both
     * happen even if that check throws.
     */
    public final void observeCommunity(final long id) {
        this.communityId = id;
        Disposable disposable = this.loginDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        UserStore userStore = this.userSessionManager;
        if (userStore != null) {
            // skip(1) ignores the first key emitted, and debounce keeps only the last signed-in
            // key within 500 ms. onErrorComplete turns a failed fetch into an empty result, so the
            // subscription survives for the next sign-in.
            Disposable subscription = this.loginDisposable = userStore.observeUserKey().skip(1L).filter(UserLoggedInPredicate.INSTANCE).debounce(500L, TimeUnit.MILLISECONDS).flatMapMaybe(new Function() {
                @Override
                public Object apply(Object o) {
                    if (o == null) {
                        Intrinsics.checkParameterIsNotNull(null, "it");
                        throw null;
                    }
                    return getCommunityRepository().getCommunityInfo(id).doOnSuccess(new CommunityInfoHandler<>(0, CommunityViewModel.this)).doOnSuccess(new CommunityInfoHandler<>(1, CommunityViewModel.this))
                            .doOnSubscribe(new ShowLoadingConsumer()).doOnEvent(new HideLoadingConsumer()).doOnError(new LoginErrorConsumer()).toMaybe().onErrorComplete();
                }
            }).subscribe();
            this.disposables.add(subscription);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
        throw null;
    }

    /**
     * requestLoginEvent is a PublishSubject, which does not replay, so a request emitted before
     * observeLoginRequests subscribes is lost.
     */
    public final void requestJoin() {
        this.requestLoginEvent.onNext(new RequestLoginEvent(UserAction.JOIN, null, false, 6));
    }

    public final void requestLeave() {
        this.requestLoginEvent.onNext(new RequestLoginEvent(UserAction.LEAVE, null, false, 6));
    }

    /**
     * A single fetch whose success runs ResponseConsumer kind 0 and then kind 1, so the notice
     * flag is posted before the enter and member models.
     */
    public final void loadCommunityInfo() {
        int hasId = this.communityId >= 0 ? 1 : 0;
        if (hasId != 0) {
            CompositeDisposable compositeDisposable2 = this.disposables;
            CommunityRepository2 communityRepository = this.communityRepository;
            if (communityRepository != null) {
                compositeDisposable2.add(communityRepository.getCommunityInfo(this.communityId).doOnSuccess(new ResponseConsumer<>(0, this)).doOnSuccess(new ResponseConsumer<>(1, this)).doOnSubscribe(new ShowLoadingConsumer()).doOnEvent(new HideLoadingConsumer()).subscribe());
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("communityRepository");
            throw null;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    /**
     * combineLatest emits nothing until a user key and a request have both arrived. LATEST
     * backpressure keeps only the newest pair if downstream falls behind. Errors from the chain go
     * to errorLiveData.
     */
    public final void observeLoginRequests() {
        BackpressureStrategy strategy = BackpressureStrategy.LATEST;
        CompositeDisposable compositeDisposable = this.disposables;
        UserStore userStore = this.userSessionManager;
        if (userStore != null) {
            Flowable combined = Flowable.combineLatest(userStore.observeUserKey().toFlowable(strategy), this.requestLoginEvent.toFlowable(strategy), LoginRequestCombiner.INSTANCE);
            PendingLoginPredicate predicate = PendingLoginPredicate.INSTANCE;
            ObjectHelper.requireNonNull(predicate, "predicate is null");
            Flowable handled = combined.filter(predicate).flatMapSingle(new LoginRequestFunction());
            LoginErrorConsumer errorConsumer = new LoginErrorConsumer();
            compositeDisposable.add(handled.subscribe(Functions.emptyConsumer(), errorConsumer));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
        throw null;
    }

    /**
     * Fetch errors go to an empty consumer, so a failure posts nothing and leaves communityInfo
     * unchanged.
     */
    public final void loadCommunityMeta() {
        if (this.communityId >= 0) {
            if (this.infoDisposable != null) {
                this.infoDisposable.dispose();
            }
            CommunityRepository2 communityRepository = this.communityRepository;
            if (communityRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("communityRepository");
                throw null;
            }
            this.infoDisposable = communityRepository.getCommunity2(this.communityId).subscribe(new CommunityMetaConsumer(), Functions.emptyConsumer());
            this.disposables.add(this.infoDisposable);
            return;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    public final void requestWrite() {
        this.requestLoginEvent.onNext(new RequestLoginEvent(UserAction.WRITE, null, false, 6));
    }

    // Names the community screen's other classes call these members by.
    public final SafeLiveData<Boolean> backPressLiveData = new SafeLiveData<>();

    /**
     * Same check as isLoggedIn, including the throw when userSessionManager is unset.
     */
    public final boolean isSignedIn() {
        return isLoggedIn();
    }

    /**
     * Fed by loadCommunityInfo's kind-0 ResponseConsumer.
     */
    public final SafeLiveData<Boolean> getNoticeBadge() {
        return this.noticeLiveData;
    }

    // A community is usable once its view meta is loaded and it is not blocked.
    public final boolean isCommunityEnabled() {
        return this.communityInfo != null && !this.communityInfo.communityMeta.getBlocked();
    }

    /**
     * Null until the first meta arrives; the returned object is the same one applyMemberModel
     * later changes in place.
     */
    public final CommunityViewMeta getViewMeta() {
        return this.communityInfo;
    }

    // The drawer's calls (CommunityEndFragment): join and leave go through the login gate as the detail view's do.
    public final void join() {
        requestJoin();
    }

    public final void leave() {
        requestLeave();
    }

    // Loads the community's info again (the info call also refreshes its stored meta).
    public final void reload() {
        // Throws IllegalArgumentException while communityId is still negative.
        loadCommunityInfo();
    }
}
