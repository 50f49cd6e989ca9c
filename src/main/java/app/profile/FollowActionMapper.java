/*
 * Turns a pair of a Boolean and a RequestLoginEvent into a Single of Boolean for a
 * CommunityUserViewModel and one target user id; the Single either carries out the requested
 * action or asks for login.
 */
package app.profile;

import app.common.ui.RequestLoginEvent;
import app.common.ui.UserAction;
import app.entercode.LoginItem;
import app.follow.FollowRepository;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import unnamed.FollowCountUpdater;

public final class FollowActionMapper<T, R> implements Function {
    public final CommunityUserViewModel owner;
    public final long userId;

    public FollowActionMapper(CommunityUserViewModel communityUserViewModel, long j) {
        this.owner = communityUserViewModel;
        this.userId = j;
    }

    @Override
    public Object apply(Object obj) {
        Single single;
        Pair pair = (Pair) obj;
        if (pair == null) {
            Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        } else if (((Boolean) pair.getFirst()).booleanValue()) {
            RequestLoginEvent requestLoginEvent = (RequestLoginEvent) pair.getSecond();
            // Once the event is marked consumed, a filter such as NotHandledFilter rejects it if
            // the same event is emitted again.
            requestLoginEvent.isConsumed = true;
            UserAction userAction = requestLoginEvent.event;
            // Ordinal 7 succeeds at once with true; ordinal 11 follows userId and then runs the
            // two FollowCountUpdater callbacks in order; any other ordinal yields an error Single
            // built from IllegalRequestSupplier.
            if (userAction.ordinal() != 7) {
                if (userAction.ordinal() != 11) {
                    single = Single.error(IllegalRequestSupplier.INSTANCE);
                    Intrinsics.checkExpressionValueIsNotNull(single, "Single.error { IllegalAr…in request type error \")}");
                } else {
                    FollowRepository followRepository = this.owner.dataStore;
                    // The dataStore repository must be injected before any follow request;
                    // otherwise an uninitialized-property exception is thrown.
                    if (followRepository != null) {
                        single = followRepository.follow(this.userId).doOnSuccess(new FollowCountUpdater<>(0, this)).doOnSuccess(new FollowCountUpdater<>(1, this));
                        Intrinsics.checkExpressionValueIsNotNull(single, "followRepository.follow(…                        }");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("followRepository");
                        throw null;
                    }
                }
            } else {
                single = Single.just(Boolean.TRUE);
                Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(true)");
            }
            // A failed request is logged and answered with false, so later requests still run.
            single = single.doOnError(app.venti.ThrowableLogger.INSTANCE).onErrorReturnItem(Boolean.FALSE);
            return single;
        } else {
            this.owner.nickname.o(new LoginItem(null, null, 0L, null, false, 31));
            return Single.just(Boolean.TRUE);
        }
    }
}
