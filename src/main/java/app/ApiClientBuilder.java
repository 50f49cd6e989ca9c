/*
 * Builds OkHttp clients and Retrofit service proxies for the app's API. buildHttpClient sets the
 * timeouts and attaches an AuthInterceptor and a UserAgentInterceptor. When auth is true, the
 * interceptor's token follows the user store's auth-token stream. createAuthService wraps such a
 * client in a Retrofit whose Gson maps notification JSON to Noti subclasses and whose call adapter
 * turns API error codes into exceptions and applies the auth error handler. The public fields must
 * be set before buildHttpClient or createService is called, which ApiClientBuilderProvider does.
 */
package app;

import app.account.UserStore;
import app.cache.NotiType;
import app.noti.RuntimeTypeAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.venti.data.noti.Noti;
import io.venti.data.noti.NotiAny;
import io.venti.data.noti.NotiFollowerNewContent;
import io.venti.data.noti.NotiLike;
import io.venti.data.noti.NotiNewFollower;
import io.venti.data.noti.NotiNotice;
import io.venti.data.noti.NotiPublish;
import io.venti.data.noti.NotiReply;
import io.venti.data.noti.NotiReplyLike;
import io.venti.data.noti.NotiSubReply;
import io.venti.data.noti.NotiUpvoteReach;
import io.venti.data.user.AuthToken;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientBuilder {

  /**
   * Filled by the provider after construction. buildHttpClient reads deviceInfo every time and
   * userSessionManager only when auth is true, so both must be non-null before then.
   */
  public UserStore userSessionManager;
  public DeviceInfo deviceInfo;
  public AuthErrorHandler retryAuthTransformer;
  /**
   * Built by the provider against apiHost; it stays null until then, and createService reads it.
   */
  public Retrofit retrofitApi;
  public Retrofit uploadRetrofitApi;

  // RuntimeTypeAdapterFactory를 사용하여 Noti Json data를 직렬화 하기 위해
  //   notificationType 값으로 하위 타입을 매핑
  public final RuntimeTypeAdapterFactory<Noti> notiTypeAdapter =
      new RuntimeTypeAdapterFactory<>(Noti.class, "notificationType");

  {
    // The instance initializer runs during construction, before any Gson is built from this
    // factory. Each subtype is keyed by the decimal string of its NotiType code, so a JSON object
    // whose notificationType equals that string is read as that subclass.
    notiTypeAdapter.registerSubtype(NotiAny.class, String.valueOf(NotiType.ANY.getCode()));
    notiTypeAdapter.registerSubtype(NotiPublish.class, String.valueOf(NotiType.PUBLISH.getCode()));
    notiTypeAdapter.registerSubtype(NotiLike.class, String.valueOf(NotiType.LIKE.getCode()));
    notiTypeAdapter.registerSubtype(NotiReply.class, String.valueOf(NotiType.REPLY.getCode()));
    notiTypeAdapter.registerSubtype(NotiSubReply.class, String.valueOf(NotiType.CHILD_REPLY.getCode()));
    notiTypeAdapter.registerSubtype(NotiReplyLike.class, String.valueOf(NotiType.REPLY_LIKE.getCode()));
    notiTypeAdapter.registerSubtype(NotiNotice.class, String.valueOf(NotiType.NOTICE.getCode()));
    notiTypeAdapter.registerSubtype(
      NotiNewFollower.class,
      String.valueOf(NotiType.NEW_FOLLOWER.getCode())
    );
    notiTypeAdapter.registerSubtype(
      NotiUpvoteReach.class,
      String.valueOf(NotiType.UPVOTE_REACH.getCode())
    );
    notiTypeAdapter.registerSubtype(
      NotiFollowerNewContent.class,
      String.valueOf(NotiType.FOLLOW_NEW_CONTENT.getCode())
    );
  }

  public final OkHttpClient.Builder buildHttpClient(AuthToken token, boolean auth) {

    // Interceptor 들을 추가하고 timeout 설정
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    // All three timeouts are 30000 ms, that is 30 seconds.
    clientBuilder.readTimeout(30000L, TimeUnit.MILLISECONDS);
    clientBuilder.writeTimeout(30000L, TimeUnit.MILLISECONDS);
    clientBuilder.connectTimeout(30000L, TimeUnit.MILLISECONDS);

    AuthInterceptor authInterceptor = new AuthInterceptor();

    // Set token when an AuthToken is given
    if (token != null) {
      // This fixed token applies until the auth stream emits; with auth true, each later value
      // overwrites it.
      authInterceptor.token = token.getToken();
    }

    // Keep the interceptor's token in sync with the stored auth token
    if (auth) {
      // The returned Disposable is not kept. Each emitted AuthToken is mapped to its string and
      // written into this interceptor, so requests made after a token change carry the new value.
      this.userSessionManager.observeAuthToken()
        .map(TokenExtractor.instance)
        .subscribe(new TokenSubscriber<>(authInterceptor));
    }

    // Interceptors run in the order added, so the Authorization header is added before the
    // User-Agent header.
    clientBuilder.addInterceptor(authInterceptor); // authInterceptor 를 Builder에 추가
    UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor();
    // The user agent is read once, when the client is built, not per request.
    userAgentInterceptor.userAgent = this.deviceInfo.getUserAgent();
    clientBuilder.addInterceptor(userAgentInterceptor);
    return clientBuilder;
  }

  /**
   * Services made here share the provider's client, whose token follows the auth stream.
   */
  public final <T> T createService(Class<T> service) {
    return this.retrofitApi.create(service);
  }

  public final <T> T createAuthService(AuthToken authToken, boolean auth, Class<T> service) {

    // Each call builds a new client, Gson and Retrofit, so each returned service has its own
    // client and, with auth true, its own token subscription.
    OkHttpClient.Builder httpClient = this.buildHttpClient(authToken, auth);
    // Gson 직렬화 사용위한 데이터 매핑
    //   NotiTypeAdapter는 NotificationType을 직렬화하기 위한 Factory
    Gson gson = new GsonBuilder()
      .registerTypeAdapterFactory(notiTypeAdapter)
      .create();

    Retrofit retrofit = new Retrofit.Builder()
      .baseUrl(ApiUrls.apiHost)
      .client(httpClient.build())
      .addConverterFactory(GsonConverterFactory.create(gson))
      .addCallAdapterFactory(AuthRetryCallAdapterFactory.create(this.retryAuthTransformer))
      .build();

    // api interface 생성
    return retrofit.create(service);
  }

  /** UploadPathMonitorMapper's name for {@link #createAuthService}. */
  public final <T> T create(AuthToken authToken, boolean auth, Class<T> service) {
    return createAuthService(authToken, auth, service);
  }

}
