/*
 * Shows a toast through the fragment's ErrorToaster for each error that reaches this consumer.
 */
package app.camera.editor;

import app.common.ui.ErrorToaster;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorToastConsumer<T> implements Consumer<Throwable> {
    public final CommunityEditorFragment viewModel;

    public ErrorToastConsumer(CommunityEditorFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable error) {
        ErrorToaster ventiErrorToast = viewModel.errorToaster;
        // The toaster is set after construction, and an error that arrives before then throws
        // UninitializedPropertyAccessException.
        if (ventiErrorToast == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ventiErrorToast");
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(error, "it");
        ErrorToaster.reportError$default(ventiErrorToast, error, false, 0, 6);
    }
}
