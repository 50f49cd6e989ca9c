/*
 * HTTP interface for the account endpoints: password and social login, login codes, profile,
 * nickname, username and bio edits, name verification, paged lists, logout, leave and coin
 * withdrawal. Each call returns a Single that wraps the shared Response envelope. Callers unwrap
 * it with mappers such as UserProfileMapper and VerifyResultMapper, or reduce it to true with the
 * ReturnTrueMapper classes. ApiServiceProvider obtains the implementation from
 * ApiClientBuilder.createService.
 */
package app.account;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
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
     * Leaves the account; uses the same annotation as deleteProfile, so both share one request style.
     */
    @DELETE("api/v1/user/leave")
    Single<Response<LeaveResp>> leaveAccount();

    /**
     * Paged by the fromSeq and size query parameters. Both are primitives, so every request sends
     * a value for each.
     */
    @GET("api/v2/user/my/content/list")
    Single<Response<UserContentsResp>> getMyContentList(@Query("fromSeq") long fromSeq, @Query("size") int size);

    /**
     * Same paging scheme as getMyContentList: fromSeq and size go out as query parameters.
     */
    @GET("api/v1/user/coin/transaction/history")
    Single<Response<UserTransactionHistoryResp>> getTransactionHistory(@Query("fromSeq") long fromSeq, @Query("size") int size);

    @GET("api/v2/user/my")
    Single<Response<UserMyResp>> getMyInfo();

    /**
     * Returns the profile response, so UserProfileMapper can unwrap the result and
     * ProfileImageUpdater can store its image path.
     */
    @DELETE("api/v1/user/profile")
    Single<Response<UserProfileResp>> deleteProfile();

    /**
     * The LoginReq is sent as the request body, and the LoginResp is the same type that
     * loginSocial returns.
     */
    @POST("api/v1/user/login")
    Single<Response<LoginResp>> login(@Body LoginReq loginReq);

    @PUT("api/v1/user/profile")
    Single<Response<UserProfileResp>> updateProfile(@Body UserProfileReq userProfileReq);

    /**
     * The result is unwrapped by VerifyResultMapper into a UserVerifyResp, in the same way as
     * verifyUsername.
     */
    @POST("api/v1/user/nickname/verification")
    Single<Response<UserVerifyResp>> verifyNickname(@Body UserNicknameReq userNicknameReq);

    @POST("api/v1/user/login/social")
    Single<Response<LoginResp>> loginSocial(@Body LoginSocialReq loginSocialReq);

    /**
     * The result is typed as Object, so callers can only inspect the envelope, or map it to true
     * with a ReturnTrueMapper.
     */
    @PUT("api/v1/user/nickname")
    Single<Response<Object>> updateNickname(@Body UserNicknameReq userNicknameReq);

    /**
     * The username is sent in the body, and UsernameSaver can then store the same string locally.
     */
    @PUT("api/v1/user/username")
    Single<Response<Object>> updateUsername(@Body UserUsernameReq userUsernameReq);

    @PUT("api/v1/user/bio")
    Single<Response<Object>> updateBio(@Body UserBioReq userBioReq);

    @POST("api/v1/user/logout")
    Single<Response<LogoutResp>> logout();

    /**
     * The WithdrawReq is sent as the request body, and the result is left untyped as Object.
     */
    @POST("api/v1/user/coin/withdraw")
    Single<Response<Object>> withdrawCoin(@Body WithdrawReq withdrawReq);

    /** WithdrawClickConsumer's name for {@link #withdrawCoin}. */
    default Single<Response<Object>> withdraw(WithdrawReq withdrawReq) {
        return withdrawCoin(withdrawReq);
    }

    @POST("api/v1/user/username/verification")
    Single<Response<UserVerifyResp>> verifyUsername(@Body UserUsernameReq userUsernameReq);

    /**
     * Requests a login code, with the GenerateCodeReq sent as the body and an untyped result.
     */
    @POST("api/v1/user/login/generate/code")
    Single<Response<Object>> generateLoginCode(@Body GenerateCodeReq generateCodeReq);
}
