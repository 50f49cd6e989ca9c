package app.community.notice;

import app.common.ui.ErrorToaster;

/**
 * Shows a toast for an editor error.
 */
public final class ErrorToastConsumer<T> implements c.b.x.f {
    public final NoticeEditorFragment fragment;

    public ErrorToastConsumer(NoticeEditorFragment noticeEditorFragment) {
        this.fragment = noticeEditorFragment;
    }

    @Override // c.b.x.f
    public void f(Object obj) {
        Throwable error = (Throwable) obj;
        ErrorToaster errorToaster = this.fragment.ventiErrorToast;
        if (errorToaster != null) {
            d6.r.c.g.b(error, "it");
            // Uses the default-argument call; flag 6 marks the last two arguments as unset, so
            // defaults apply instead of the given false and 0.
            ErrorToaster.reportError$default(errorToaster, error, false, 0, 6);
            return;
        }
        d6.r.c.g.h("ventiErrorToast");
        throw null;
    }
}
