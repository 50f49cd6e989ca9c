/*
 * Follow-related side effects for CommunityUserViewModel, chosen by kind and ignoring the emitted
 * value. Kind 0 lowers the cached follower count by one, kind 1 logs a follow/unfollow analytics
 * event from the profile end screen, and kind 2 publishes the user's follow status as either
 * FOLLOWED or NONE.
 */
package unnamed;

import app.analytics.follow.FollowEvent;
import app.analytics.follow.FollowUnfollowEvent;
import app.referrer.ProfileReferrer;
import app.follow.FollowStatus;
import app.profile.CommunityUserViewModel;

import io.reactivex.functions.Consumer;

import io.venti.data.community.CommunityUserInfo;
import io.venti.data.community.CommunityUserInfoResp;

public final class ProfileActionConsumer<T> implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public ProfileActionConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        FollowStatus followStatus;
        if (i != 0) {
            CommunityUserInfoResp communityUserInfoResp;
            if (i == 1) {
                FollowEvent followUnfollowEvent = new FollowUnfollowEvent();
                ProfileReferrer profileEndReferrer = ProfileReferrer.PROFILE_END;
                followUnfollowEvent.setReferrer(profileEndReferrer);
                followUnfollowEvent.track(((CommunityUserViewModel) this.target).getAmplitude());
            } else if (i == 2) {
                communityUserInfoResp = (CommunityUserInfoResp) ((CommunityUserViewModel) this.target).userInfo.getValue();
                if (communityUserInfoResp != null) {
                    CommunityUserInfo communityUser = communityUserInfoResp.getCommunityUser();
                    if (communityUser != null) {
                        followStatus = communityUser.getFollowStatus();
                        if (followStatus != null) {
                            // Any status other than FOLLOWED is published as NONE; if the user
                            // info, its community user or its status is null, nothing is
                            // published.
                            if (followStatus == FollowStatus.FOLLOWED) {
                                ((CommunityUserViewModel) this.target).userProfileLive.dispatchValue(followStatus);
                            } else {
                                ((CommunityUserViewModel) this.target).userProfileLive.dispatchValue(FollowStatus.NONE);
                            }
                        }
                    }
                }
            } else {
                throw null;
            }
        } else {
            CommunityUserViewModel.FollowInfo followInfo = (CommunityUserViewModel.FollowInfo) ((CommunityUserViewModel) this.target).followInfo.getValue();
            if (followInfo != null) {
                // The count is changed in place on the held FollowInfo, so 5 followers become 4;
                // refresh below runs even when there is no FollowInfo, since it sits outside the
                // null check.
                followInfo.followerCount--;
            }
            ((CommunityUserViewModel) this.target).followInfo.refresh();
        }
    }
}
