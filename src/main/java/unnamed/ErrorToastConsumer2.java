/*
 * Routes errors from a content page to the user. Kinds 0 and 1 show them through the fragment's
 * ErrorToaster, and kind 2 posts them to the content view model instead. Any other kind throws.
 */
package unnamed;

import app.common.ui.ErrorToaster;
import app.content.page.ContentPageFragment;
import app.content.page.CommunityViewModel;

public final class ErrorToastConsumer2<T> implements io.reactivex.functions.Consumer {
  // picks which of the merged callback bodies runs
  public final int kind;
  public final Object owner;

  public ErrorToastConsumer2(int i, Object obj) {
    this.kind = i;
    this.owner = obj;
  }

  @Override
  public final void accept(Object o) {
    int i = this.kind;
    if (i != 0) {
      if (i != 1) {
        if (i == 2) {
          // Kind 2 passes the error to the view model's postError; a null error throws at the
          // check first.
          Throwable error = (Throwable) o;
          CommunityViewModel viewModel = ((ContentPageFragment) this.owner).getContentViewModel();
          kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(error, "it");
          viewModel.postError(error);
          return;
        }
        throw null;
      }
      // Kind 1 runs the same toast path as kind 0 below.
      Throwable error = (Throwable) o;
      ErrorToaster toaster = ((ContentPageFragment) this.owner).errorToast;
      if (toaster != null) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(error, "it");
        ErrorToaster.reportError$default(toaster, error, true, 0, 4);
        return;
      }
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appErrorToast");
      throw null;
    }
    Throwable error = (Throwable) o;
    // If errorToast is still null, this throws an uninitialized property error instead of dropping
    // the error.
    ErrorToaster toaster = ((ContentPageFragment) this.owner).errorToast;
    if (toaster != null) {
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(error, "it");
      ErrorToaster.reportError$default(toaster, error, true, 0, 4);
      return;
    }
    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appErrorToast");
    throw null;
  }
}
