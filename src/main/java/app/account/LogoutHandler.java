/*
 * Rx flatMap step in UserRepository.logout: given the server's logout reply, it signs out of the
 * social session that matches the stored login type, and only once that sign-out succeeds does
 * LogoutSessionSaver move the store to the account and token in the reply. An unset
 * snsTokenVerifierProvider throws.
 */
package app.account;

import app.constant.SnsChannel;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.user.LogoutResp;

public final class LogoutHandler<T, R> implements Function {
    public final UserRepository repository;

    public LogoutHandler(UserRepository userRepository) {
        this.repository = userRepository;
    }

    public Object apply(Object obj) {
        LogoutResp logoutResp = (LogoutResp) obj;
        if (logoutResp != null) {
            // Pick the SNS channel matching the stored login type.
            int ordinal = this.repository.getUserSessionManager().getLoginType().ordinal();
            // Ordinal 1 gives KAKAO, 2 GOOGLE, 3 FACEBOOK, and any other, such as 0, NONE;
            // reordering LoginType's constants would change this mapping.
            SnsChannel snsChannel = ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? SnsChannel.NONE : SnsChannel.FACEBOOK : SnsChannel.GOOGLE : SnsChannel.KAKAO;
            SessionFactory sessionFactory = this.repository.snsTokenVerifierProvider;
            if (sessionFactory != null) {
                return sessionFactory.createSession(snsChannel).logout().doOnSuccess(new LogoutSessionSaver(this, logoutResp));
            }
            Intrinsics.throwUninitializedPropertyAccessException("snsTokenVerifierProvider");
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(null, "logoutResp");
        throw null;
    }
}
