/*
 * Click handler for the two buttons of a BanUserDialogFragment: index 0 runs the fragment's
 * onConfirm callback if one is set and then dismisses, while index 1 only dismisses.
 */
package app.common.ui;

import android.view.View;

public final class BanButtonClickListener implements View.OnClickListener {
    public final int index;
    public final Object fragment;

    public BanButtonClickListener(int i, Object obj) {
        this.index = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        // Any index other than 0 or 1 reaches throw null, which throws a NullPointerException.
        int i = this.index;
        if (i == 0) {
            kotlin.jvm.functions.Function0<kotlin.Unit> aVar = ((BanUserDialogFragment) this.fragment).onConfirm;
            if (aVar != null) {
                aVar.invoke();
            }
            ((BanUserDialogFragment) this.fragment).dismiss();
        } else if (i == 1) {
            ((BanUserDialogFragment) this.fragment).dismiss();
        } else {
            throw null;
        }
    }
}
