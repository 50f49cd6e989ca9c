package unnamed;

import android.view.View;

import app.noti.adapter.NotiAdapter;

import d6.r.b.Function2;

// Forwards a click on a notification row to the callback; kind tells whether the profile or the item was hit.
public final class ItemClickHandler implements View.OnClickListener {
    /**
     * Selects the click target: 0 reports PROFILE, 1 reports ITEM; any other value throws.
     */
    public final int kind;
    public final int position;
    public final Object callback;

    public ItemClickHandler(int i, int position, Object obj) {
        this.kind = i;
        this.position = position;
        this.callback = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            int itemPosition = this.position;
            if (i == 1) {
                ((Function2) this.callback).invoke(Integer.valueOf(itemPosition), NotiAdapter.ClickTarget.ITEM);
                return;
            }
            // An unknown kind throws a NullPointerException from throw null.
            throw null;
        }
        ((Function2) this.callback).invoke(Integer.valueOf(this.position), NotiAdapter.ClickTarget.PROFILE);
    }
}
