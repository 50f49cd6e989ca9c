/*
 * Account operations over the user API, returned as Rx Singles, with results mirrored into the
 * local session store. The collaborators userApi, userSessionManager and snsTokenVerifierProvider
 * are assigned from outside after construction, so every method that touches one expects that
 * assignment to have happened first. Server replies come wrapped in Response and are unwrapped by
 * shared extractor functions; doOnSuccess hooks write profile fields to the store only after a
 * call succeeds, leaving stored data unchanged on failure.
 */
package app.account;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.user.UserMyResp;
import io.venti.data.user.UserNicknameReq;
import io.venti.data.user.UserVerifyResp;

public final class UserRepository {
    /**
     * Both error subjects are created once in the constructor and are final, so they are never
     * null.
     */
    public final io.reactivex.subjects.PublishSubject<Throwable> primaryErrorSubject;
    public final io.reactivex.subjects.PublishSubject<Throwable> secondaryErrorSubject;
    /**
     * These three collaborators are assigned from outside after construction; a read before
     * assignment throws UninitializedPropertyAccessException naming the field, as the methods
     * below show.
     */
    public SessionFactory snsTokenVerifierProvider;
    public UserApi userApi;
    public UserStore userSessionManager;

    public UserRepository() {
        io.reactivex.subjects.PublishSubject<Throwable> create = io.reactivex.subjects.PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "PublishSubject.create()");
        this.primaryErrorSubject = create;
        io.reactivex.subjects.PublishSubject<Throwable> create2 = io.reactivex.subjects.PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create2, "PublishSubject.create()");
        this.secondaryErrorSubject = create2;
    }

    /**
     * Every store access goes through here, so each call re-reads the field and throws if it is
     * still unset.
     */
    public final UserStore getUserSessionManager() {
        UserStore userStore = this.userSessionManager;
        if (userStore != null) {
            return userStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
        throw null;
    }

    // Bit 0 of the mask defaults the start to 0, bit 1 defaults the size to 50.
    public static io.reactivex.Single fetchMyContents$default(UserRepository userRepository, long fromSubset, int size, int mask) {
        // Example: mask 3 gives start 0 and size 50 whatever was passed; mask 1 with size 20 keeps
        // 20 and only resets the start to 0.
        if ((mask & 1) != 0) {
            fromSubset = (long) 0;
        }
        if ((mask & 2) != 0) {
            size = 50;
        }
        UserApi userApi = userRepository.userApi;
        if (userApi != null) {
            // The extractor unwraps the page from its Response; nothing is written to the session
            // store on this path.
            io.reactivex.Single result = userApi.getMyContentList(fromSubset, size).map(UserContentsExtractor.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(result, "userApi.myContents(fromS\u2026       .map { it.result }");
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userApi");
        throw null;
    }

    // Bit 0 of the mask defaults the start to 0, bit 1 defaults the size to 50.
    public static io.reactivex.Single fetchTransactionHistory$default(UserRepository userRepository, long fromSubset, int size, int mask) {
        // Same defaulting as fetchMyContents$default, e.g. mask 2 keeps the given start and sets
        // the size to 50.
        if ((mask & 1) != 0) {
            fromSubset = (long) 0;
        }
        if ((mask & 2) != 0) {
            size = 50;
        }
        UserApi userApi = userRepository.userApi;
        if (userApi != null) {
            io.reactivex.Single result = userApi.getTransactionHistory(fromSubset, size).map(TransactionHistoryExtractor.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(result, "userApi.transactionHisto\u2026       .map { it.result }");
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userApi");
        throw null;
    }

    public final io.reactivex.Single<Object> updateNickname(final String nickname) {
        UserApi userApi = this.userApi;
        if (userApi != null) {
            // doOnSuccess runs before map, so the stored nickname changes only after the server
            // accepts the update; a failed call leaves the old nickname stored and emits the
            // error.
            io.reactivex.Single result = userApi.updateNickname(new UserNicknameReq(nickname)).doOnSuccess(new Consumer() {
                @Override
                public void accept(Object obj) {
                    UserRepository.this.getUserSessionManager().setNickname(nickname);
                }
            }).map(NicknameUpdateMapper.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(result, "userApi.updateNickname(U\u2026            .map { true }");
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userApi");
        throw null;
    }

    /**
     * Checks a nickname with the server only; unlike updateNickname it writes nothing to the
     * session store.
     */
    public final io.reactivex.Single<UserVerifyResp> verifyNickname(String nickname) {
        UserApi userApi = this.userApi;
        if (userApi != null) {
            io.reactivex.Single result = userApi.verifyNickname(new UserNicknameReq(nickname)).map(NicknameVerifyExtractor.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(result, "userApi.verifyNickname(U\u2026       .map { it.result }");
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userApi");
        throw null;
    }

    public final io.reactivex.Single<UserMyResp> fetchMyProfile() {
        UserApi userApi = this.userApi;
        if (userApi != null) {
            // The extractor runs first, so the success hook receives the unwrapped UserMyResp;
            // subscribers get the same object after the store holds its image path, names, bio and
            // counts.
            io.reactivex.Single result = userApi.getMyInfo().map(MyProfileExtractor.INSTANCE).doOnSuccess(new Consumer() {
                @Override
                public void accept(Object obj) {
                    UserMyResp userMyResp = (UserMyResp) obj;
                    UserRepository.this.getUserSessionManager().setProfilePath(userMyResp.getUserProfileImagePath());
                    UserRepository.this.getUserSessionManager().setNickname(userMyResp.getNickname());
                    UserRepository.this.getUserSessionManager().setUsername(userMyResp.getUsername());
                    UserStore userSessionManager = UserRepository.this.getUserSessionManager();
                    String userBio = userMyResp.getUserBio();
                    // A null bio is saved as the empty string rather than passed through as null.
                    userSessionManager.saveBio(userBio == null ? "" : userBio);
                    UserRepository.this.getUserSessionManager().setFollowingCount(userMyResp.getFollowingCount());
                    UserRepository.this.getUserSessionManager().setFollowerCount(userMyResp.getFollowerCount());
                    UserRepository.this.getUserSessionManager().setUpvoteCount(userMyResp.getUpvoteCount());
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(result, "userApi.my().map { it.re\u2026voteCount)\n             }");
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userApi");
        throw null;
    }

    // Callers use both names for the logout call.
    public final io.reactivex.Single<Boolean> logout2() {
        return logout();
    }

    public final io.reactivex.Single<Boolean> logout() {
        UserApi userApi = this.userApi;
        if (userApi != null) {
            // Chain order: the server logout reply is unwrapped, then LogoutHandler signs out of
            // the social session and, on success, saves the session the reply returns; the Single
            // emits what the social sign-out emits, and a failure at any step skips the later
            // ones.
            io.reactivex.Single result = userApi.logout().map(LogoutRespExtractor.INSTANCE).flatMap(new LogoutHandler(this));
            Intrinsics.checkExpressionValueIsNotNull(result, "userApi.logout()\n       \u2026          }\n            }");
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userApi");
        throw null;
    }
}
