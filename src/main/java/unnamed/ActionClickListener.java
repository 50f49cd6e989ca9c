/*
 * Click listener that forwards a tap to one of four UserItemListener callbacks for a single
 * UserItem, with the callback chosen by the mode fixed at construction.
 */
package unnamed;

import android.view.View;

import app.profile.UserItem;
import app.profile.UserItemListener;

public final class ActionClickListener implements View.OnClickListener {
    public final Object item;
    public final int switching_field;
    public final Object target;

    /**
     * The argument order differs from the field order: i picks the callback, obj is the listener
     * and obj2 is the item passed to it.
     */
    public ActionClickListener(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.target = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.switching_field;
        if (i == 0) {
            ((UserItemListener) this.target).onItemClick((UserItem) this.item);
        } else if (i == 1) {
            ((UserItemListener) this.target).onRemoveFollowerClick((UserItem) this.item);
        } else if (i == 2) {
            ((UserItemListener) this.target).onUnfollowClick((UserItem) this.item);
        } else if (i == 3) {
            ((UserItemListener) this.target).onFollowClick((UserItem) this.item);
        } else {
            // Any mode other than 0 to 3 throws a NullPointerException when clicked.
            throw null;
        }
    }
}
