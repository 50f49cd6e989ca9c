/*
 * Reports any error of the community screen's streams through ErrorToaster, passing the fragment's
 * navigation controller along with the error; the $default variant fills the remaining parameters
 * from their defaults.
 */
package app.community.ui;

import app.common.ui.ErrorToaster;
import io.reactivex.functions.Consumer;

/**
 * Shows a toast for an error of the community screen.
 */
public final class ErrorToastConsumer implements Consumer<Throwable> {
    public final CommunityFragment fragment;

    public ErrorToastConsumer(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Throwable error) {
        ErrorToaster.reportError$default(this.fragment.getNavigationController(), error, false, 0, 6);
    }
}
