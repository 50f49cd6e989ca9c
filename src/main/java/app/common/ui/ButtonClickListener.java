/*
 * Click handler for the two buttons of a ConfirmDialogFragment: index 0 runs onConfirm and index 1
 * runs onCancel, each only if set, and both then dismiss the dialog; any other index throws a
 * NullPointerException.
 */
package app.common.ui;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int index;
    public final Object fragment;

    public ButtonClickListener(int i, Object obj) {
        this.index = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i == 0) {
            kotlin.jvm.functions.Function0<kotlin.Unit> aVar = ((ConfirmDialogFragment) this.fragment).onConfirm;
            if (aVar != null) {
                aVar.invoke();
            }
            ((ConfirmDialogFragment) this.fragment).dismiss();
        } else if (i == 1) {
            // The no path runs its own callback, unlike the ban dialog's no button, which only
            // dismisses.
            kotlin.jvm.functions.Function0<kotlin.Unit> aVar2 = ((ConfirmDialogFragment) this.fragment).onCancel;
            if (aVar2 != null) {
                aVar2.invoke();
            }
            ((ConfirmDialogFragment) this.fragment).dismiss();
        } else {
            throw null;
        }
    }
}
