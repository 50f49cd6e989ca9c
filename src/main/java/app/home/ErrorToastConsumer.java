/*
 * Reports each Throwable from an Rx error stream through the settings fragment's error toaster.
 */
package app.home;

import app.common.ui.ErrorToaster;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorToastConsumer<T> implements Consumer {
    public final SettingFragment fragment;

    public ErrorToastConsumer(SettingFragment n) {
        this.fragment = n;
    }

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        ErrorToaster errorToast = this.fragment.errorToast;
        // errorToast is late-set; an error arriving before it is assigned throws an
        // uninitialized-property exception instead of showing a toast.
        if (errorToast == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorToast");
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        ErrorToaster.reportError$default(errorToast, it, false, 0, 6);
    }
}
