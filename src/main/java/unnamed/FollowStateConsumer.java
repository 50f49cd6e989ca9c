/*
 * Reacts to follow-related emissions on a CommunityViewModel target and ignores the emitted value.
 * Action 0 marks the loaded content's owner as FOLLOWING and then refreshes the content model.
 * Action 1 builds a follow analytics event with a fixed referrer and the owner's current follow
 * status, then tracks it.
 */
package unnamed;

import app.amplitude.AmplitudeLogger;
import app.analytics.follow.FollowFollowEvent;
import app.referrer.ProfileReferrer;
import app.follow.FollowStatus;
import app.content.page.CommunityViewModel;
import app.content.page.ContentInfo;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class FollowStateConsumer implements Consumer<Object> {
    public final int action;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        int i = this.action;
        if (i == 0) {
            ContentInfo contentInfo = ((CommunityViewModel) this.target).contentModel.getValue();
            if (contentInfo != null) {
                // Changes the held ContentInfo in place. The refresh below runs even when no
                // content is loaded.
                contentInfo.contentOwnerFollowStatus = FollowStatus.FOLLOWING;
            }
            ((CommunityViewModel) this.target).contentModel.refresh();
            return;
        }
        if (i != 1) {
            throw null;
        }
        FollowFollowEvent followEvent = new FollowFollowEvent();
        // The referrer is always the content-end-bottom channel, whatever emitted.
        followEvent.setReferrerChannel(ProfileReferrer.CONTENT_END_BOTTOM);
        ContentInfo contentInfo2 = ((CommunityViewModel) this.target).contentModel.getValue();
        if (contentInfo2 != null) {
            FollowStatus followStatus = contentInfo2.contentOwnerFollowStatus;
            // Without loaded content or a known status, the event is tracked with no follow status
            // set.
            if (followStatus != null) {
                followEvent.setFollowStatus(followStatus);
            }
        }
        AmplitudeLogger amplitude = ((CommunityViewModel) this.target).analyticsTracker;
        // The tracker is late-initialised. If it is unset, this throws instead of dropping the
        // event.
        if (amplitude != null) {
            followEvent.track(amplitude);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ventiAmplitude");
            throw null;
        }
    }

    public FollowStateConsumer(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
