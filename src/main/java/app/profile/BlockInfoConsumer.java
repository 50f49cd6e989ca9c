/*
 * Reacts to a user-block response by tracking a ProfileBlockEvent for the community user currently
 * held in the owning view model's userInfo, through its getVentiAmplitude client.
 */
package app.profile;

import app.analytics.event.profile.ProfileBlockEvent;
import app.analytics.event.profile.ProfileEvent;
import io.reactivex.functions.Consumer;
import io.venti.data.community.CommunityUserBlockResp;
import io.venti.data.community.CommunityUserInfoResp;

public final class BlockInfoConsumer<T> implements Consumer<CommunityUserBlockResp> {
    public final CommunityUserViewModel owner;

    public BlockInfoConsumer(CommunityUserViewModel communityUserViewModel) {
        this.owner = communityUserViewModel;
    }

    @Override
    public final void accept(CommunityUserBlockResp communityUserBlockResp) {
        CommunityUserInfoResp userInfo = this.owner.userInfo.getValue();
        // No event is tracked while userInfo has no value, so a block that arrives before the
        // profile info is loaded goes unrecorded.
        if (userInfo != null) {
            ProfileEvent event = new ProfileBlockEvent();
            event.withUserInfo(userInfo.getCommunityUser());
            event.track(this.owner.getVentiAmplitude());
        }
    }
}
