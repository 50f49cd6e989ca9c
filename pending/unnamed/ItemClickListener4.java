package unnamed;

import android.view.View;

import app.noti.adapter.ClickTarget;

// Reports a click on a list row; kind tells whether the profile or the item was hit.
public final class ItemClickListener4 implements View.OnClickListener {
    public final int index;
    public final Object listener;
    public final int kind;

    public ItemClickListener4(int i, int i2, Object obj) {
        this.kind = i;
        this.index = i2;
        this.listener = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // The index is the one fixed when this listener was made, not the view's current position.
        if (i != 0) {
            if (i == 1) {
                ((d6.r.b.p) this.listener).invoke(Integer.valueOf(this.index), ClickTarget.ITEM);
                return;
            }
            throw null;
        }
        ((d6.r.b.p) this.listener).invoke(Integer.valueOf(this.index), ClickTarget.PROFILE);
    }
}
