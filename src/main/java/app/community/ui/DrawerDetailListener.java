/*
 * Forwards the drawer detail view's join and edit callbacks to the drawer view's event streams. A
 * join toggle emits the given flag, and an edit click always emits true.
 */
package app.community.ui;

import io.venti.presentation.community.CommunityDrawerDetailView;
import io.venti.presentation.community.CommunityDrawerView;

public final class DrawerDetailListener implements CommunityDrawerDetailView.Listener {
    public final CommunityDrawerView drawerView;

    public DrawerDetailListener(CommunityDrawerView communityDrawerView) {
        this.drawerView = communityDrawerView;
    }

    @Override
    public void onJoinToggled(boolean isJoinAction) {
        this.drawerView.getJoinClick().onNext(Boolean.valueOf(isJoinAction));
    }

    @Override
    public void onEditClick() {
        this.drawerView.getEditClick().onNext(Boolean.valueOf(true));
    }
}
