package app.profile;

import app.common.ui.ErrorToaster;

/**
 * Reports each Throwable it receives through the host fragment's error toaster.
 */
public final class ErrorToastConsumer2<T> implements c.b.x.f<Throwable> {
    public final UserProfileFragment host;

    public ErrorToastConsumer2(UserProfileFragment userProfileFragment) {
        this.host = userProfileFragment;
    }

    @Override
    public final void f(Throwable it) {
        ErrorToaster errorToaster = this.host.ventiErrorToast;
        if (errorToaster != null) {
            d6.r.c.g.b(it, "it");
            ErrorToaster.reportError$default(errorToaster, it, false, 0, 6);
            return;
        }
        // The toaster must be injected before any error arrives; otherwise this fails rather than
        // dropping the error.
        d6.r.c.g.h("ventiErrorToast");
        throw null;
    }
}
