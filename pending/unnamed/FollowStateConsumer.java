package unnamed;

import app.amplitude.AmplitudeLogger;
import app.analytics.follow.FollowFollowEvent;
import app.referrer.ProfileReferrer;
import app.follow.FollowStatus;
import app.content.page.CommunityViewModel;
import app.content.page.ContentInfo;

import c.b.x.f;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 marks the content owner as followed; action 1 logs the follow event.
 */
public final class FollowStateConsumer<T> implements f<Object> {
    public final int action;
    public final Object target;

    @Override
    public final void f(Object obj) {
        int i = this.action;
        if (i == 0) {
            ContentInfo contentInfo = ((CommunityViewModel) this.target).contentInfo.d();
            if (contentInfo != null) {
                contentInfo.contentOwnerFollowStatus = FollowStatus.FOLLOWING;
            }
            ((CommunityViewModel) this.target).contentInfo.n();
            return;
        }
        if (i != 1) {
            throw null;
        }
        FollowFollowEvent followEvent = new FollowFollowEvent();
        followEvent.setReferrerChannel(ProfileReferrer.CONTENT_END_BOTTOM);
        ContentInfo contentInfo2 = ((CommunityViewModel) this.target).contentInfo.d();
        if (contentInfo2 != null) {
            FollowStatus followStatus = contentInfo2.contentOwnerFollowStatus;
            // A missing follow status leaves the event's default value unchanged.
            if (followStatus != null) {
                followEvent.setFollowStatus(followStatus);
            }
        }
        AmplitudeLogger amplitude = ((CommunityViewModel) this.target).amplitude;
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
