/*
 * Shows each received error as a toast through the profile fragment's ErrorToaster, which must be
 * injected before the first error arrives.
 */
package app.profile;

import app.common.ui.ErrorToaster;

public final class ErrorToastConsumer2<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final UserProfileFragment host;

    public ErrorToastConsumer2(UserProfileFragment userProfileFragment) {
        this.host = userProfileFragment;
    }

    @Override
    public final void accept(Throwable it) {
        ErrorToaster errorToaster = this.host.ventiErrorToast;
        if (errorToaster != null) {
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
            // Only the Throwable is passed; the trailing mask value tells the default-arguments
            // helper which parameters keep their defaults.
            ErrorToaster.reportError$default(errorToaster, it, false, 0, 6);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ventiErrorToast");
        throw null;
    }
}
