package app.account;

import io.reactivex.functions.Consumer;
import io.venti.data.user.LeaveResp;

/**
 * Runs after the social sign-out and replaces the session with the guest account the leave call
 * returned.
 */
public final class LeaveCompletionConsumer<T> implements Consumer {
    public final SnsLogoutMapper snsLogoutMapper;
    public final LeaveResp leaveResp;

    public LeaveCompletionConsumer(SnsLogoutMapper snsLogoutMapper, LeaveResp leaveResp) {
        this.snsLogoutMapper = snsLogoutMapper;
        this.leaveResp = leaveResp;
    }

    public void accept(Object obj) {
        // Switch to the guest session returned by the leave call; the login type keeps its default.
        UserStore.saveLogin$default(this.snsLogoutMapper.repository.getUserSessionManager(), this.leaveResp.getGuestId(), this.leaveResp.getAuthToken(), UserRole.GUEST.code, false, null, 16);
    }
}
