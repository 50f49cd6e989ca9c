/*
 * Click handler for a notification row. It passes the stored row position and a ClickTarget to the
 * stored listener and ignores the clicked View. The constructor order is kind, position, listener.
 */
package unnamed;

import android.view.View;

import app.noti.adapter.NotiAdapter;

import d6.r.b.p;

public final class ItemProfileClickListener2 implements View.OnClickListener {
    // selects which click target is reported
    public final int kind;
    public final Object listener;
    public final int position;

    public ItemProfileClickListener2(int i, int i2, Object obj) {
        this.kind = i;
        this.position = i2;
        this.listener = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // Kind 0 reports PROFILE and kind 1 reports ITEM. Any other kind throws a
        // NullPointerException.
        if (i == 0) {
            ((p) this.listener).invoke(this.position, NotiAdapter.ClickTarget.PROFILE);
        } else if (i == 1) {
            ((p) this.listener).invoke(this.position, NotiAdapter.ClickTarget.ITEM);
        } else {
            throw null;
        }
    }
}
