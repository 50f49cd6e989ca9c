/*
 * Click handler for the community join button. It reads the joined flag from the view meta at
 * click time. It then reports onJoinedButtonClick when joined, or onJoinButtonClick(true)
 * otherwise, to the detail view's listener.
 */
package app.community.ui;

import android.view.View;

import io.venti.presentation.community.CommunityDetailView;

public final class JoinButtonClickListener implements View.OnClickListener {

    public final CommunityDetailView detailView;
    public final CommunityViewMeta viewMeta;

    public JoinButtonClickListener(CommunityDetailView communityDetailView, CommunityViewMeta communityViewMeta) {
        this.detailView = communityDetailView;
        this.viewMeta = communityViewMeta;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The listener is looked up on each click, so one set after construction is still used;
        // with none set, the click does nothing.
        if (this.viewMeta.communityMeta.getJoined()) {
            CommunityDetailView.Listener callback = this.detailView.listener;
            if (callback != null) {
                callback.onJoinedButtonClick();
                return;
            }
            return;
        }
        CommunityDetailView.Listener callback2 = this.detailView.listener;
        if (callback2 != null) {
            callback2.onJoinButtonClick(true);
        }
    }
}
