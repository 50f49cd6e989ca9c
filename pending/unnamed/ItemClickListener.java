/*
 * Click handler that passes a row position to a two-argument callback. It tags the click as
 * PROFILE when $id is 0 and as ITEM when $id is 1; any other $id throws a NullPointerException on
 * click.
 */
package unnamed;

import android.view.View;

import app.noti.adapter.NotiAdapter;

import d6.r.b.Function2;

public final class ItemClickListener implements View.OnClickListener {
    public final int $id;
    public final int position;
    public final Object listener;

    public ItemClickListener(int i, int i2, Object obj) {
        this.$id = i;
        this.position = i2;
        this.listener = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$id;
        if (i != 0) {
            if (i == 1) {
                ((Function2) this.listener).invoke(Integer.valueOf(this.position), NotiAdapter.ClickTarget.ITEM);
                return;
            }
            throw null;
        }
        ((Function2) this.listener).invoke(Integer.valueOf(this.position), NotiAdapter.ClickTarget.PROFILE);
    }
}
