/*
 * Creates ApiClientBuilder instances for dependency injection. Each get() call takes the user
 * store, device info and auth error handler from their providers, fills the builder's fields, then
 * builds two Retrofit instances, one for apiHost and one for uploadHost. Both share one Gson that
 * knows the notification subtypes and one OkHttpClient.Builder set up with auth true, so both
 * follow the stored auth token.
 */
package app;

import app.account.UserStore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientBuilderProvider implements Factory<ApiClientBuilder> {
  public final Provider<UserStore> userSessionManagerProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<AuthErrorHandler> retryAuthTransformerProvider;

  public ApiClientBuilderProvider(Provider<UserStore> userSessionManagerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AuthErrorHandler> retryAuthTransformerProvider) {
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.retryAuthTransformerProvider = retryAuthTransformerProvider;
  }

  @Override
  public ApiClientBuilder get() {
    // The fields are set before buildHttpClient runs because it reads userSessionManager and
    // deviceInfo.
    ApiClientBuilder instance = new ApiClientBuilder();
    instance.userSessionManager = userSessionManagerProvider.get();
    instance.deviceInfo = deviceInfoProvider.get();
    instance.retryAuthTransformer = retryAuthTransformerProvider.get();

    // Builds the API and upload Retrofit instances on a shared client setup
    Gson gson = new GsonBuilder()
        .registerTypeAdapterFactory(instance.notiTypeAdapter)
        .create();
    // A null token sends no Authorization header until the auth stream emits. build() is called
    // once per Retrofit, giving two OkHttpClient objects with the same settings and the same
    // interceptor instances.
    OkHttpClient.Builder httpClient = instance.buildHttpClient(null, true);
    instance.retrofitApi = new Retrofit.Builder()
        .baseUrl(ApiUrls.apiHost)
        .client(httpClient.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(AuthRetryCallAdapterFactory.create(instance.retryAuthTransformer))
        .build();
    instance.uploadRetrofitApi = new Retrofit.Builder()
        .baseUrl(ApiUrls.uploadHost)
        .client(httpClient.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(AuthRetryCallAdapterFactory.create(instance.retryAuthTransformer))
        .build();
    return instance;
  }
}
