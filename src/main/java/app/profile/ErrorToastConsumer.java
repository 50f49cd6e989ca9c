/*
 * Forwards each Throwable from the text editor screen to the fragment's ErrorToaster through
 * reportError$default. The fragment's errorToast must be set before an error arrives, or
 * UninitializedPropertyAccessException is thrown.
 */
package app.profile;

import app.common.ui.ErrorToaster;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorToastConsumer implements Consumer<Throwable> {
    public final UserProfileTextEditorFragment fragment;

    public ErrorToastConsumer(UserProfileTextEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Throwable th) {
        ErrorToaster errorToast = this.fragment.errorToast;
        if (errorToast != null) {
            Intrinsics.checkExpressionValueIsNotNull(th, "it");
            ErrorToaster.reportError$default(errorToast, th, false, 0, 6);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("errorToast");
        throw null;
    }
}
