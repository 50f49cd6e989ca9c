/*
 * Dagger factory that builds a new ReplyViewModel on each get: the application goes to the
 * constructor, then the reply repository, the community data source and the user store are
 * assigned to fields. Each call pulls a value from every provider, so whether instances are shared
 * depends on the providers.
 */
package app.reply;

import android.app.Application;

import app.account.UserStore;
import app.community.CommunityRepository2;
import c.a.y.reply.ReplyRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReplyViewModelFactory implements Factory<ReplyViewModel> {
  public final Provider<Application> applicationProvider;
  public final Provider<ReplyRepository> replyRepositoryProvider;
  public final Provider<CommunityRepository2> dataSourceProvider;
  public final Provider<UserStore> userStoreProvider;

  public ReplyViewModelFactory(
      Provider<Application> applicationProvider,
      Provider<ReplyRepository> replyRepositoryProvider,
      Provider<CommunityRepository2> dataSourceProvider,
      Provider<UserStore> userStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.replyRepositoryProvider = replyRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override public ReplyViewModel get() {
    // Fields are assigned after construction, so the constructor itself cannot rely on
    // replyRepository, contentRepository or sessionRepository.
    ReplyViewModel instance = new ReplyViewModel(applicationProvider.get());

    instance.replyRepository = replyRepositoryProvider.get();

    instance.contentRepository = dataSourceProvider.get();

    instance.sessionRepository = userStoreProvider.get();
    return instance;
  }

}
