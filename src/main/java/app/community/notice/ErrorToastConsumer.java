/*
 * An Rx error callback that shows a thrown error to the user through the editor fragment's error
 * toaster.
 */
package app.community.notice;

import kotlin.jvm.internal.Intrinsics;

import app.common.ui.ErrorToaster;

public final class ErrorToastConsumer<T> implements io.reactivex.functions.Consumer {
    public final NoticeEditorFragment fragment;

    public ErrorToastConsumer(NoticeEditorFragment noticeEditorFragment) {
        this.fragment = noticeEditorFragment;
    }

    @Override // c.b.x.f
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        // If the fragment's toaster is not set yet, this throws rather than dropping the error.
        ErrorToaster errorToaster = this.fragment.ventiErrorToast;
        if (errorToaster != null) {
            Intrinsics.checkExpressionValueIsNotNull(error, "it");
            ErrorToaster.reportError$default(errorToaster, error, false, 0, 6);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ventiErrorToast");
        throw null;
    }
}
