/*
 * Click listener for a tab item view that emits the view's currentIndex on its click-event stream.
 * The index is read at click time, not captured at construction.
 */
package app.community.ui;

import android.view.View;

public final class DrawerItemClickListener implements View.OnClickListener {

    public final CommunityTabItemView tabItemView;

    public DrawerItemClickListener(CommunityTabItemView communityTabItemView) {
        this.tabItemView = communityTabItemView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.tabItemView.getClickEvent().onNext(this.tabItemView.currentIndex);
    }
}
