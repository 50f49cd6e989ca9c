package app.community.notice;

import android.app.Activity;

import app.common.ui.ConfirmDialogFragment;

/**
 * Finishes the hosting activity when invoked.
 */
public final class CloseActivityAction extends d6.r.c.h implements d6.r.b.a<d6.m> {
    public final ConfirmDialogFragment fragment;

    public CloseActivityAction(ConfirmDialogFragment confirmDialogFragment) {
        super(0);
        this.fragment = confirmDialogFragment;
    }

    @Override // d6.r.b.a
    public Object invoke() {
        Activity activity = this.fragment.r();
        // The fragment may already be detached, in which case there is no activity and nothing
        // happens.
        if (activity != null) {
            activity.finish();
        }
        return d6.m.a;
    }
}
