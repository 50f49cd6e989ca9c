package unnamed;

import android.view.View;

import app.noti.adapter.ClickTarget;

// Reports a click on a list row; kind tells whether the profile or the item was hit.
public final class ProfileClickListener2 implements View.OnClickListener {
    public final int index;
    public final Object listener;
    public final int kind;

    public ProfileClickListener2(int i, int i2, Object obj) {
        this.kind = i;
        this.index = i2;
        this.listener = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // Behaves the same as ItemClickListener4: kind 1 reports the item, kind 0 the profile,
        // with the index fixed when made.
        if (i != 0) {
            if (i == 1) {
                ((d6.r.b.p) this.listener).invoke(Integer.valueOf(this.index), ClickTarget.ITEM);
                return;
            }
            // Any other kind throws.
            throw null;
        }
        ((d6.r.b.p) this.listener).invoke(Integer.valueOf(this.index), ClickTarget.PROFILE);
    }
}
