/*
 * Writes each Boolean emitted by an Rx chain into UserInfoViewModel.actionResult using
 * setValueSafely.
 */
package app.profile;

import io.reactivex.functions.Consumer;

public final class BooleanPoster<T> implements Consumer<Boolean> {
  public final UserInfoViewModel viewModel;

  @Override // io.reactivex.functions.Consumer
  public final void accept(Boolean bool) {
    this.viewModel.actionResult.setValueSafely(bool);
  }

  public BooleanPoster(UserInfoViewModel userInfoViewModel) {
    this.viewModel = userInfoViewModel;
  }
}
