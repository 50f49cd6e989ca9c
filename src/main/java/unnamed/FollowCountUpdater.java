/*
 * Consumer run after a follow action, using state held by the owner of a FollowActionMapper. $id 0
 * increments the stored follower count, re-notifies the follow info live data and sets the profile
 * status to FOLLOWING. $id 1 logs a follow event with the profile-end referrer and the user's
 * current follow status. Both branches ignore the incoming value, and any other $id throws a
 * NullPointerException.
 */
package unnamed;

import app.analytics.follow.FollowFollowEvent;
import app.referrer.ProfileReferrer;
import app.follow.FollowStatus;
import app.profile.CommunityUserViewModel;
import app.profile.FollowActionMapper;

import io.reactivex.functions.Consumer;

import io.venti.data.community.CommunityUserInfoResp;

public final class FollowCountUpdater<T> implements Consumer<Object> {
    public final int $id;
    public final Object target;

    public FollowCountUpdater(int i, Object obj) {
        this.$id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.$id;
        if (i != 0) {
            if (i == 1) {
                // No event is logged while the user info has not loaded yet.
                CommunityUserInfoResp communityUserInfoResp = ((FollowActionMapper) this.target).owner.userInfo.getValue();
                if (communityUserInfoResp != null) {
                    FollowFollowEvent followFollowEvent = new FollowFollowEvent();
                    followFollowEvent.setReferrerChannel(ProfileReferrer.PROFILE_END);
                    followFollowEvent.setFollowStatus(communityUserInfoResp.getCommunityUser().getFollowStatus());
                    followFollowEvent.track(((FollowActionMapper) this.target).owner.getAmplitude());
                    return;
                }
                return;
            }
            throw null;
        }
        CommunityUserViewModel.FollowInfo followInfo = ((FollowActionMapper) this.target).owner.followInfo.getValue();
        if (followInfo != null) {
            // The count is changed in place on the current value. The call below re-publishes that
            // same object so observers see the change, and it runs even when the value is null.
            followInfo.followerCount++;
        }
        ((FollowActionMapper) this.target).owner.followInfo.n();
        ((FollowActionMapper) this.target).owner.userProfileLive.o(FollowStatus.FOLLOWING);
    }
}
