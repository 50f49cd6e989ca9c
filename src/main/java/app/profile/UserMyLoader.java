/*
 * Maps a UserKey to a Single inside a larger Rx chain. For a signed-in user it loads that user's
 * own profile with four hooks attached. For anyone else it returns Single.just(true) at once
 * without a request. Both results are cast to R unchecked, so downstream code sees a different
 * item type depending on the branch. A null key throws.
 */
package app.profile;

import app.account.UserRepository;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.user.UserKey;

public final class UserMyLoader<T, R> implements Function<T, R> {
  public final UserInfoViewModel viewModel;

  @Override
  public final R apply(T obj) {
    UserKey userKey = (UserKey) obj;
    if (userKey == null) {
      Intrinsics.checkParameterIsNotNull(null, "userKey");
      throw null;
    }
    // The hooks run as follows: ShowRefreshConsumer on subscribe, ProfileLoadFailureConsumer on
    // either outcome, then MyProfileResultConsumer on success or ProfileErrorConsumer on error.
    if (userKey.isUser()) {
      UserRepository userRepository = this.viewModel.userRepository;
      if (userRepository != null) {
        Object single = userRepository.fetchMyProfile().doOnSubscribe(new ShowRefreshConsumer<>(this)).doOnEvent(new ProfileLoadFailureConsumer<>(this))
            .doOnSuccess(new MyProfileResultConsumer<>(this)).doOnError(new ProfileErrorConsumer<>(this));
        Intrinsics.checkExpressionValueIsNotNull(single, "userRepository.loadMy()\n\u2026able.dispatchValue(it) }");
        return (R) single;
      }
      Intrinsics.throwUninitializedPropertyAccessException("userRepository");
      throw null;
    } else {
      // Non-users get a ready value, so the chain completes without needing a repository.
      Object single = Single.just(Boolean.TRUE);
      Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(true)");
      return (R) single;
    }
  }

  public UserMyLoader(UserInfoViewModel userInfoViewModel) {
    this.viewModel = userInfoViewModel;
  }
}
