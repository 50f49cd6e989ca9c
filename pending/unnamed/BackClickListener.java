/*
 * Click listener whose kind picks one of two actions on a JoinDialogFragment: kind 0 runs the
 * dialog's join callback, and kind 1 asks the dialog to close.
 */
package unnamed;

import android.view.View;

import app.common.ui.JoinDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((JoinDialogFragment) this.target).onCloseRequested();
            } else {
                // Any kind other than 0 or 1 throws NullPointerException on click, because
                // throwing null does so in Java.
                throw null;
            }
        } else {
            Function0<Unit> onJoinCallback = ((JoinDialogFragment) this.target).onJoinCallback;
            // The join callback may be unset, and then a click on kind 0 does nothing.
            if (onJoinCallback != null) {
                onJoinCallback.invoke();
            }
        }
    }
}
