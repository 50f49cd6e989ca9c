/*
 * A no-argument callback that closes the Activity hosting the given confirm dialog fragment and
 * returns Unit, so it fits any Kotlin function slot taking no arguments.
 */
package app.community.notice;

import android.app.Activity;

import app.common.ui.ConfirmDialogFragment;

public final class CloseActivityAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final ConfirmDialogFragment fragment;

    public CloseActivityAction(ConfirmDialogFragment confirmDialogFragment) {
        super(0);
        this.fragment = confirmDialogFragment;
    }

    @Override // d6.r.b.a
    public kotlin.Unit invoke() {
        Activity activity = this.fragment.getActivity();
        // getActivity is null once the fragment is detached, so finish runs only while it is still
        // attached.
        if (activity != null) {
            activity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }
}
