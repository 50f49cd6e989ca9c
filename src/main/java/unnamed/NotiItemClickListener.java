/*
 * Reports a click on a notification row to a two-argument callback, passing the row position fixed
 * at construction and a NotiAdapter.ClickTarget. Variant 0 passes PROFILE, variants 1 and 2 both
 * pass ITEM, and others throw a NullPointerException on click.
 */
package unnamed;

import android.view.View;

import app.noti.adapter.NotiAdapter;

import kotlin.jvm.functions.Function2;

public final class NotiItemClickListener implements View.OnClickListener {
    public final int variant;
    public final int position;
    public final Object callback;

    @Override
    public final void onClick(View view) {
        // ITEM is the value shared by variants 1 and 2; only variant 0 passes PROFILE instead.
        NotiAdapter.ClickTarget clickTarget = NotiAdapter.ClickTarget.ITEM;
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                ((Function2) this.callback).invoke(this.position, clickTarget);
            } else if (i == 2) {
                ((Function2) this.callback).invoke(this.position, clickTarget);
            } else {
                throw null;
            }
        } else {
            ((Function2) this.callback).invoke(this.position, NotiAdapter.ClickTarget.PROFILE);
        }
    }

    public NotiItemClickListener(int i, int i2, Object obj) {
        this.variant = i;
        this.position = i2;
        this.callback = obj;
    }
}
