/*
 * Click listener that hands one fixed item to a callback. CommunityMemberAdapter creates one per
 * bind, so each row reports the member it currently shows.
 */
package app.community.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {

    public final Function1<CommunityMemberProfileItem, Unit> callback;
    public final CommunityMemberProfileItem item;

    public ItemClickListener(Function1<CommunityMemberProfileItem, Unit> callback, CommunityMemberProfileItem item) {
        this.callback = callback;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.callback.invoke(this.item);
    }
}
