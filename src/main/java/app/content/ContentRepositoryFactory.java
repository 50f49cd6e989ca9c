/*
 * Dagger factory whose get() makes a new ContentRepository and fills its API builder and user
 * store from the injected providers.
 */
package app.content;

import app.ApiClientBuilder;
import app.account.UserStore;
import app.urlapi.DynamicUrlApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContentRepositoryFactory implements Factory<ContentRepository> {

   public final Provider<ApiClientBuilder> apiProviderSource;
   public final Provider<DynamicUrlApi> settingsSource;
   public final Provider<UserStore> sessionManagerSource;

   public ContentRepositoryFactory(Provider<ApiClientBuilder> apiProviderSource, Provider<DynamicUrlApi> settingsSource, Provider<UserStore> sessionManagerSource) {
      this.apiProviderSource = apiProviderSource;
      this.settingsSource = settingsSource;
      this.sessionManagerSource = sessionManagerSource;
   }

   @Override
   public ContentRepository get() {
      // No instance is cached, so each get() returns a fresh repository.
      ContentRepository contentRepository = new ContentRepository();
      ContentRepository instance = contentRepository;

      // Providers are resolved at get() time, not at construction.
      ApiClientBuilder apiClientBuilder = this.apiProviderSource.get();

      instance.apiProvider = apiClientBuilder;
      DynamicUrlApi dynamicUrlApi = this.settingsSource.get();


      UserStore userStore = this.sessionManagerSource.get();
      instance.userSessionManager = userStore;

      return instance;
   }
}
