/*
 * Rx function for leaving the account: given the server's leave reply, it signs out of the social
 * session matching the stored login type, and once that succeeds LeaveCompletionConsumer stores
 * the reply's guest id and token with the GUEST role code. An unset snsTokenVerifierProvider or a
 * null reply throws.
 */
package app.account;

import app.constant.SnsChannel;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.user.LeaveResp;

public final class SnsLogoutMapper<T, R> implements Function {
    public final UserRepository repository;

    public SnsLogoutMapper(UserRepository userRepository) {
        this.repository = userRepository;
    }

    public Object apply(Object obj) {
        LeaveResp leaveResp = (LeaveResp) obj;
        if (leaveResp != null) {
            // Pick the SNS channel matching the stored login type.
            int ordinal = this.repository.getUserSessionManager().getLoginType().ordinal();
            // Same mapping as LogoutHandler: ordinals 1, 2 and 3 give KAKAO, GOOGLE and FACEBOOK,
            // anything else NONE.
            SnsChannel snsChannel = ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? SnsChannel.NONE : SnsChannel.FACEBOOK : SnsChannel.GOOGLE : SnsChannel.KAKAO;
            SessionFactory sessionFactory = this.repository.snsTokenVerifierProvider;
            if (sessionFactory != null) {
                return sessionFactory.createSession(snsChannel).logout().doOnSuccess(new LeaveCompletionConsumer(this, leaveResp));
            }
            Intrinsics.throwUninitializedPropertyAccessException("snsTokenVerifierProvider");
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(null, "leaveResp");
        throw null;
    }
}
