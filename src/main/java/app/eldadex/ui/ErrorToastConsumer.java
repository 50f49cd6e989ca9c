/*
 * Shows each error from the view model's errorSubject as a toast through the fragment's
 * ErrorToaster; the fragment subscribes it on the main thread.
 */
package app.eldadex.ui;

import app.common.ui.ErrorToaster;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorToastConsumer<T> implements Consumer<Throwable> {
    public final PushSettingFragment $fragment;

    @Override // c.b.x.Consumer
    public void accept(Throwable th) {
        Throwable th2 = th;
        ErrorToaster errorToaster = this.$fragment.toast;
        // The fragment's toast must be assigned first; otherwise this throws
        // UninitializedPropertyAccessException and no toast is shown.
        if (errorToaster == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appErrorToast");
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(th2, "it");
        ErrorToaster.reportError$default(errorToaster, th2, false, 0, 6);
    }

    public ErrorToastConsumer(PushSettingFragment pushSettingFragment) {
        this.$fragment = pushSettingFragment;
    }
}
