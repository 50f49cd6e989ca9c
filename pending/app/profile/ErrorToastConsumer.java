package app.profile;

import app.common.ui.ErrorToaster;

/**
 * Consumer for errors in the profile text editor: shows each throwable as a toast through the
 * fragment's error toaster.
 */
public final class ErrorToastConsumer<T> implements c.b.x.f<Throwable> {
    public final UserProfileTextEditorFragment fragment;

    public ErrorToastConsumer(UserProfileTextEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void f(Throwable th) {
        ErrorToaster errorToast = this.fragment.errorToast;
        if (errorToast != null) {
            d6.r.c.g.b(th, "it");
            ErrorToaster.reportError$default(errorToast, th, false, 0, 6);
            return;
        }
        // Reached only when the toaster was never injected; this reports the missing field and
        // throws, with no toast shown.
        d6.r.c.g.h("errorToast");
        throw null;
    }
}
