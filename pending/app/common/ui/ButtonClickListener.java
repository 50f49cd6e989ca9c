package app.common.ui;

import android.view.View;

/**
 * Shared click handler for the two buttons of a ConfirmDialogFragment. Index 0 means confirm,
 * index 1 means cancel, and any other index throws. The held object must be a
 * ConfirmDialogFragment.
 */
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
            // The callback runs before the dismiss, so it still sees the dialog attached.
            d6.r.b.a<d6.m> aVar = ((ConfirmDialogFragment) this.fragment).onConfirm;
            if (aVar != null) {
                aVar.invoke();
            }
            ((ConfirmDialogFragment) this.fragment).M0();
        } else if (i == 1) {
            d6.r.b.a<d6.m> aVar2 = ((ConfirmDialogFragment) this.fragment).onCancel;
            if (aVar2 != null) {
                aVar2.invoke();
            }
            ((ConfirmDialogFragment) this.fragment).M0();
        } else {
            throw null;
        }
    }
}
