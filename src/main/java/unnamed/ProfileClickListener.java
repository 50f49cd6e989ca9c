/*
 * Click listener that emits true on one of three subjects of a UserProfileDetailView: $id 0 uses
 * the relation stream, 1 the following stream and 2 the follower stream. Any other $id throws a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import io.venti.presentation.user.UserProfileDetailView;

public final class ProfileClickListener implements View.OnClickListener {
    public final int $id;
    public final Object target;

    public ProfileClickListener(int i, Object obj) {
        this.$id = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$id;
        if (i == 0) {
            ((UserProfileDetailView) this.target).getClickRelation().onNext(Boolean.TRUE);
        } else if (i == 1) {
            ((UserProfileDetailView) this.target).getClickFollowing().onNext(Boolean.TRUE);
        } else if (i == 2) {
            ((UserProfileDetailView) this.target).getClickFollower().onNext(Boolean.TRUE);
        } else {
            throw null;
        }
    }
}
