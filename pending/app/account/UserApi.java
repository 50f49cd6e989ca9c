package app.account;

import io.reactivex.Single;
import h6.k0.a;
import h6.k0.b;
import h6.k0.f;
import h6.k0.n;
import h6.k0.o;
import h6.k0.s;
import io.venti.data.Response;
import io.venti.data.user.GenerateCodeReq;
import io.venti.data.user.LeaveResp;
import io.venti.data.user.LoginReq;
import io.venti.data.user.LoginResp;
import io.venti.data.user.LoginSocialReq;
import io.venti.data.user.LogoutResp;
import io.venti.data.user.UserBioReq;
import io.venti.data.user.UserContentsResp;
import io.venti.data.user.UserMyResp;
import io.venti.data.user.UserNicknameReq;
import io.venti.data.user.UserProfileReq;
import io.venti.data.user.UserProfileResp;
import io.venti.data.user.UserTransactionHistoryResp;
import io.venti.data.user.UserUsernameReq;
import io.venti.data.user.UserVerifyResp;
import io.venti.data.user.WithdrawReq;

public interface UserApi {

    /**
     * Leaves the account; uses the same annotation as getProfile, so both share one request style.
     */
    @b("api/v1/user/leave")
    r<Response<LeaveResp>> leaveAccount();

    /**
     * Pages own content starting after fromSeq, returning at most size items per call.
     */
    @f("api/v2/user/my/content/list")
    r<Response<UserContentsResp>> getMyContentList(@s("fromSeq") long fromSeq, @s("size") int size);

    /**
     * Coin transaction history, paged by fromSeq and size like the content list.
     */
    @f("api/v1/user/coin/transaction/history")
    r<Response<UserTransactionHistoryResp>> getTransactionHistory(@s("fromSeq") long fromSeq, @s("size") int size);

    @f("api/v2/user/my")
    r<Response<UserMyResp>> getMyInfo();

    @b("api/v1/user/profile")
    r<Response<UserProfileResp>> getProfile();

    /**
     * Password login and social login both return LoginResp, so callers can share handling.
     */
    @n("api/v1/user/login")
    r<Response<LoginResp>> login(@a LoginReq loginReq);

    @o("api/v1/user/profile")
    r<Response<UserProfileResp>> updateProfile(@a UserProfileReq userProfileReq);

    /**
     * Nickname and username each have a separate verification call before the update call.
     */
    @n("api/v1/user/nickname/verification")
    r<Response<UserVerifyResp>> verifyNickname(@a UserNicknameReq userNicknameReq);

    @n("api/v1/user/login/social")
    r<Response<LoginResp>> loginSocial(@a LoginSocialReq loginSocialReq);

    @o("api/v1/user/nickname")
    r<Response<Object>> updateNickname(@a UserNicknameReq userNicknameReq);

    @o("api/v1/user/username")
    r<Response<Object>> updateUsername(@a UserUsernameReq userUsernameReq);

    @o("api/v1/user/bio")
    r<Response<Object>> updateBio(@a UserBioReq userBioReq);

    @n("api/v1/user/logout")
    r<Response<LogoutResp>> logout();

    @n("api/v1/user/coin/withdraw")
    r<Response<Object>> withdrawCoin(@a WithdrawReq withdrawReq);

    @n("api/v1/user/username/verification")
    r<Response<UserVerifyResp>> verifyUsername(@a UserUsernameReq userUsernameReq);

    /**
     * Requests a login code; the response body is untyped and only success matters.
     */
    @n("api/v1/user/login/generate/code")
    r<Response<Object>> generateLoginCode(@a GenerateCodeReq generateCodeReq);
}
