/*
 * Rx mapping step that reloads a user list after an upstream event. If the list has been loaded
 * before, it clears the loaded flag, resets paging and returns a fresh fetch that hands its result
 * to ListResultConsumer. Otherwise it returns Single.just(true) without fetching. A null input
 * throws.
 */
package app.profile;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ListReloadMapper<T, R> implements Function<T, R> {
  public final FollowResultMapper viewModel;

  @Override
  public final R apply(T obj) {
    if (obj == null) {
      Intrinsics.checkParameterIsNotNull(null, "it");
      throw null;
    }
    UserListViewModel userListViewModel = this.viewModel.viewModel;
    // Clearing hasLoaded first means a second event arriving before this fetch sets the flag again
    // skips reloading.
    if (userListViewModel.hasLoaded) {
      userListViewModel.hasLoaded = false;
      userListViewModel.paging.reset();
      Single single = this.viewModel.viewModel.fetchUserList().doOnSuccess(new ListResultConsumer<>(this));
      Intrinsics.checkExpressionValueIsNotNull(single, "internalLoad()\n         \u2026List.dispatchValue(it) }");
      return (R) single;
    }
    Single single = Single.just(Boolean.TRUE);
    Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(true)");
    return (R) single;
  }

  public ListReloadMapper(FollowResultMapper followResultMapper) {
    this.viewModel = followResultMapper;
  }
}
