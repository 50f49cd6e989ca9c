/*
 * Click handler for a UserListFragment. Variant 1 closes the hosting activity. Variant 0 toggles
 * the list between NORMAL and REMOVE mode: it reads the current userStatus from the view model,
 * sets the other mode, then recolors and relabels the edit button with the done or edit string.
 * Any other variant ends in throw null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import app.ResourceIds;
import app.profile.ProfileRelationAction;
import app.profile.UserListFragment;

import kotlin.jvm.internal.Intrinsics;

import io.venti.R;

public final class FollowListEditClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public FollowListEditClickListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        if (variant != 0) {
            if (variant == 1) {
                ((UserListFragment) this.target).requireActivity().finish();
                return;
            }
            throw null;
        } else if (((ProfileRelationAction) ((UserListFragment) this.target).getViewModel().userStatus.getValue()) == ProfileRelationAction.NORMAL) {
            // switch the list into remove mode and turn the edit button into "done"
            ((UserListFragment) this.target).getViewModel().setListMode(ProfileRelationAction.REMOVE);
            ((TextView) ((UserListFragment) this.target).findViewCached(ResourceIds.fr_user_list_edit)).setTextColor(-16738848);
            // The label is fetched again through the cached lookup and checked non-null before its
            // text is set.
            TextView editLabel = (TextView) ((UserListFragment) this.target).findViewCached(ResourceIds.fr_user_list_edit);
            Intrinsics.checkExpressionValueIsNotNull(editLabel, "fr_user_list_edit");
            // requireContext throws an IllegalStateException if the fragment is no longer attached
            // when the click arrives.
            editLabel.setText(((UserListFragment) this.target).requireContext().getString(R.string.follower_list_done));
        } else {
            ((UserListFragment) this.target).getViewModel().setListMode(ProfileRelationAction.NORMAL);
            ((TextView) ((UserListFragment) this.target).findViewCached(ResourceIds.fr_user_list_edit)).setTextColor(-16777216);
            // This branch runs for any status other than NORMAL, including null, so the list
            // always falls back to NORMAL mode and the label offers edit again.
            TextView editLabel = (TextView) ((UserListFragment) this.target).findViewCached(ResourceIds.fr_user_list_edit);
            Intrinsics.checkExpressionValueIsNotNull(editLabel, "fr_user_list_edit");
            editLabel.setText(((UserListFragment) this.target).requireContext().getString(R.string.follower_list_edit));
        }
    }
}
