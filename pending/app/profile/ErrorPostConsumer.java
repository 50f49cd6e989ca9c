/*
 * Passes each throwable it receives from an Rx error callback into the account view model's error
 * live data through setValueSafely.
 */
package app.profile;

import c.b.x.Consumer;

public final class ErrorPostConsumer<T> implements Consumer<Throwable> {
  public final AccountViewModel viewModel;

  @Override // c.b.x.Consumer
  public final void accept(Throwable th) {
    this.viewModel.error.setValueSafely(th);
  }

  public ErrorPostConsumer(AccountViewModel accountViewModel) {
    this.viewModel = accountViewModel;
  }
}
