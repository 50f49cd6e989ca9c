/*
 * Forwards clicks on a CommunityDrawerView's buttons by emitting Boolean.TRUE into one of the
 * view's subjects. Variants 0 to 3 pick share, upload, popular and recent; any other variant
 * throws on click.
 */
package unnamed;

import android.view.View;

import io.venti.presentation.community.CommunityDrawerView;

public final class CommunityDrawerClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        if (i == 0) {
            ((CommunityDrawerView) this.target).getShareClick().onNext(Boolean.TRUE);
        } else if (i == 1) {
            ((CommunityDrawerView) this.target).getUploadClick().onNext(Boolean.TRUE);
        } else if (i == 2) {
            ((CommunityDrawerView) this.target).getPopularClick().onNext(Boolean.TRUE);
        } else if (i == 3) {
            ((CommunityDrawerView) this.target).getRecentClick().onNext(Boolean.TRUE);
        } else {
            throw null;
        }
    }

    /**
     * The target is cast only inside onClick, so a target that is not a CommunityDrawerView fails
     * at the first click, not here.
     */
    public CommunityDrawerClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}
