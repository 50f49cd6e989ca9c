/*
 * Reports errors from the view model's errorLiveData through the fragment's ErrorToaster; the
 * fragment delivers them on the main thread.
 */
package app.reward;

import app.common.ui.ErrorToaster;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
    public final RewardFragment fragment;

    public ErrorConsumer(RewardFragment rewardFragment) {
        this.fragment = rewardFragment;
    }

    @Override
    public void accept(Throwable th) {
        // errorToast must be assigned before an error arrives; if it is still null the call fails
        // with an uninitialized-property error instead of showing anything.
        ErrorToaster errorToaster = this.fragment.errorToast;
        if (errorToaster != null) {
            Intrinsics.checkExpressionValueIsNotNull(th, "it");
            // Mask 6: the last two arguments take their default values
            ErrorToaster.reportError$default(errorToaster, th, false, 0, 6);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ventiErrorToast");
        throw null;
    }
}
