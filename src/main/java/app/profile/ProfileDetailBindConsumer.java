/*
 * Writes the following and follower counts from each FollowInfo into the user profile fragment's
 * detail view through updateFollowCounts; other detail fields are left alone.
 */
package app.profile;

import app.ResourceIds;
import io.venti.presentation.user.UserProfileDetailView;

public final class ProfileDetailBindConsumer<T> implements io.reactivex.functions.Consumer {
    public final UserProfileFragment presenter;

    public ProfileDetailBindConsumer(UserProfileFragment userProfileFragment) {
        this.presenter = userProfileFragment;
    }

    @Override
    public void accept(Object obj) {
        CommunityUserViewModel.FollowInfo info = (CommunityUserViewModel.FollowInfo) obj;
        ((UserProfileDetailView) this.presenter.findViewCached(ResourceIds.fr_user_profile_detail)).updateFollowCounts(info.followingCount, info.followerCount);
    }
}
