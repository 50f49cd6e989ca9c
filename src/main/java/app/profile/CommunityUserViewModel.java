/*
 * Holds state for one user's profile within a community and runs its network calls. loadUserInfo
 * fetches info for userId and communityId and publishes follow counts, the info and a loading
 * flag. unblockUser sends an unblock request, publishes the resulting BlockStatus and logs an
 * unblock event if info is already loaded. The repository and logger fields are public and unset
 * after construction, so they must be assigned before these calls. Every request subscription goes
 * into disposables, which onCleared disposes. Ban events reach communityMemberSubject from
 * CommunityInfoEmitter.
 */
package app.profile;

import android.app.Application;

import app.account.BlockAction;
import app.account.BlockStatus;
import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.analytics.event.profile.ProfileEvent;
import app.analytics.event.profile.ProfileUnblockEvent;
import app.common.ui.RequestLoginEvent;
import app.community.CommunityRepository2;
import app.community.CommunityUserBlockMapper;
import app.community.CommunityUserInfoMapper;
import app.entercode.LoginItem;
import app.follow.FollowRepository;
import app.follow.FollowStatus;
import app.lifecycle.SafeLiveData;
import app.media.BanEventInfo;

import io.venti.data.community.CommunityUserBlockReq;
import io.venti.data.community.CommunityUserBlockResp;
import io.venti.data.community.CommunityUserInfoResp;

public final class CommunityUserViewModel extends androidx.lifecycle.AndroidViewModel {
    public final SafeLiveData<BlockStatus> blockStatus = new SafeLiveData<>();
    public CommunityRepository2 communityRepository;
    /**
     * Boxed and starting at 0. It is passed unchanged to getUserInfo, so it can also be set to
     * null.
     */
    public Long communityId = 0L;
    /**
     * A PublishSubject, so a ban event reaches only observers that are subscribed when it is
     * emitted.
     */
    public final io.reactivex.subjects.PublishSubject<BanEventInfo> communityMemberSubject;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public final SafeLiveData<Boolean> refreshing = new SafeLiveData<>();
    public final SafeLiveData<FollowInfo> followInfo = new SafeLiveData<>();
    public final SafeLiveData<Throwable> error;
    public FollowRepository dataStore;
    public final io.reactivex.subjects.PublishSubject<RequestLoginEvent> navigationEvents;
    public final SafeLiveData<LoginItem> nickname;
    public UserStore userSessionManager;
    public final SafeLiveData<CommunityUserInfoResp> userInfo = new SafeLiveData<>();
    /**
     * Defaults to 0. It is the target of both loadUserInfo and unblockUser and is copied into ban
     * events.
     */
    public long userId;
    public AmplitudeLogger ventiAmplitude;
    public final SafeLiveData<FollowStatus> userProfileLive;
    public final SafeLiveData<Boolean> loading;

    /**
     * A null application is rejected through checkParameterIsNotNull, which throws. Otherwise the
     * two subjects and the four remaining live data fields are created here.
     */
    public CommunityUserViewModel(Application application) {
        super(application);
        if (application != null) {
            io.reactivex.subjects.PublishSubject<BanEventInfo> memberSubject = io.reactivex.subjects.PublishSubject.create();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(memberSubject, "PublishSubject.create()");
            this.communityMemberSubject = memberSubject;
            this.error = new SafeLiveData<>();
            this.nickname = new SafeLiveData<>();
            this.userProfileLive = new SafeLiveData<>();
            this.loading = new SafeLiveData<>();
            io.reactivex.subjects.PublishSubject<RequestLoginEvent> navigationSubject = io.reactivex.subjects.PublishSubject.create();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(navigationSubject, "PublishSubject.create()");
            this.navigationEvents = navigationSubject;
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "application");
        throw null;
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }

    /**
     * Returns the logger, or throws UninitializedPropertyAccessException while it is unset.
     * unblockUser calls it only when userInfo holds a value.
     */
    public final AmplitudeLogger getVentiAmplitude() {
        AmplitudeLogger amplitudeLogger = this.ventiAmplitude;
        if (amplitudeLogger == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ventiAmplitude");
            throw null;
        }
        return amplitudeLogger;
    }

    /** FollowCountUpdater's and ProfileActionConsumer's name for {@link #getVentiAmplitude}. */
    public final AmplitudeLogger getAmplitude() {
        return getVentiAmplitude();
    }

    /**
     * refresh selects which flag to toggle: true uses refreshing, false uses loading. Nothing else
     * differs between the two modes.
     */
    public final void loadUserInfo(final boolean refresh) {
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        CommunityRepository2 communityRepository2 = this.communityRepository;
        if (communityRepository2 != null) {
            long targetUserId = this.userId;
            Long targetCommunityId = this.communityId;
            // CommunityUserInfoMapper turns the API reply into a CommunityUserInfoResp before any
            // side effect runs.
            io.reactivex.Single single = communityRepository2.getCommunityApi().getUserInfo(targetUserId, targetCommunityId).map(CommunityUserInfoMapper.INSTANCE);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(single, "communityApi.userInfo(us…nityId).map { it.result }");
            compositeDisposable.add(single.doOnSuccess(new io.reactivex.functions.Consumer<CommunityUserInfoResp>() {
                // followInfo is set before userInfo, both from the same response. FollowInfo takes
                // the following count first, then the follower count.
                @Override
                public void accept(CommunityUserInfoResp communityUserInfoResp) {
                    CommunityUserViewModel.this.followInfo.o(new FollowInfo(communityUserInfoResp.getCommunityUser().getFollowingCount(), communityUserInfoResp.getCommunityUser().getFollowerCount()));
                    CommunityUserViewModel.this.userInfo.o(communityUserInfoResp);
                }
            }).doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                // Runs on subscription, before the reply arrives, so the selected flag turns TRUE
                // immediately.
                @Override
                public void accept(io.reactivex.disposables.Disposable disposable) {
                    (refresh ? CommunityUserViewModel.this.refreshing : CommunityUserViewModel.this.loading).o(Boolean.TRUE);
                }
            }).doOnEvent(new io.reactivex.functions.BiConsumer<CommunityUserInfoResp, Throwable>() {
                // doOnEvent runs on both success and error, so the flag is reset to FALSE however
                // the request ends.
                @Override
                public void accept(CommunityUserInfoResp communityUserInfoResp, Throwable th) {
                    (refresh ? CommunityUserViewModel.this.refreshing : CommunityUserViewModel.this.loading).o(Boolean.FALSE);
                }
            }).doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                // The throwable is passed to error; the request is not retried.
                @Override
                public void accept(Throwable th) {
                    CommunityUserViewModel.this.error.o(th);
                }
            }).subscribe());
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("communityRepository");
        throw null;
    }

    public final void unblockUser() {
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        CommunityRepository2 communityRepository2 = this.communityRepository;
        if (communityRepository2 != null) {
            // Only userId and the UNBLOCK code are sent; communityId is not part of this request.
            io.reactivex.Single single = communityRepository2.getCommunityApi().blockUser(new CommunityUserBlockReq(this.userId, BlockAction.UNBLOCK.code)).map(CommunityUserBlockMapper.INSTANCE);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(single, "communityApi.blockUser(C…       .map { it.result }");
            compositeDisposable.add(single.doOnSuccess(new io.reactivex.functions.Consumer<CommunityUserBlockResp>() {
                @Override
                public void accept(CommunityUserBlockResp communityUserBlockResp) {
                    SafeLiveData<BlockStatus> blockStatusLive = CommunityUserViewModel.this.blockStatus;
                    // Searches BlockStatus.values() in order for a constant whose code equals the
                    // reply's status. For example, a code that no constant uses leaves match null,
                    // and NONE is published.
                    int statusCode = communityUserBlockResp.getBlockStatus();
                    BlockStatus[] statuses = BlockStatus.values();
                    int length = statuses.length;
                    int index = 0;
                    BlockStatus match;
                    while (true) {
                        if (index >= length) {
                            match = null;
                            break;
                        }
                        match = statuses[index];
                        if (match.code == statusCode) {
                            break;
                        }
                        index++;
                    }
                    blockStatusLive.o(match == null ? BlockStatus.NONE : match);
                    // The analytics event needs the community user from already loaded info. If
                    // loadUserInfo has not succeeded, no event is sent.
                    CommunityUserInfoResp info = CommunityUserViewModel.this.userInfo.getValue();
                    if (info != null) {
                        ProfileEvent profileEvent = new ProfileUnblockEvent();
                        profileEvent.withUserInfo(info.getCommunityUser());
                        profileEvent.send(CommunityUserViewModel.this.getVentiAmplitude());
                    }
                }
            }).subscribe());
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("communityRepository");
        throw null;
    }

    /**
     * Holds the follow counts from one info response; equals and hashCode compare both counts.
     */
    public static final class FollowInfo {
        public int followingCount;
        public int followerCount;

        public FollowInfo(int followingCount, int followerCount) {
            this.followingCount = followingCount;
            this.followerCount = followerCount;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if ((obj instanceof FollowInfo) && this.followingCount == ((FollowInfo) obj).followingCount && this.followerCount == ((FollowInfo) obj).followerCount) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // For example, 3 following and 5 followers hash to 3*31+5 = 98.
            return (this.followingCount * 31) + this.followerCount;
        }

        @Override
        public String toString() {
            StringBuilder builder = k3.d.b.a.a.B("FollowInfo(followingCount=");
            builder.append(this.followingCount);
            builder.append(", followCount=");
            return k3.d.b.a.a.q(builder, this.followerCount, ")");
        }
    }
}
