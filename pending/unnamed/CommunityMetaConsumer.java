/*
 * Turns each CommunityMeta passed to accept into an analytics event and sends it through the
 * drawer fragment's analytics client. Kind 0 builds a join event tagged with the COMMUNITY_END
 * referrer channel, kind 1 builds a leave event with no referrer, and any other kind throws. The
 * fragment is cast on each call, so it must be a CommunityDrawerFragment.
 */
package unnamed;

import io.venti.data.community.CommunityMeta;

import app.community.ui.CommunityDrawerFragment;
import app.referrer.UploadReferrer;

import c.b.x.Consumer;

import community.event.CommunityEvent;
import community.event.CommunityJoinEvent;
import community.event.CommunityLeaveEvent;

import d6.r.c.Intrinsics;

// Sends the join (kind 0) or leave (kind 1) analytics event for a community.
public final class CommunityMetaConsumer<T> implements Consumer {
    public final int kind;
    public final Object fragment;

    public CommunityMetaConsumer(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            CommunityMeta communityMeta = (CommunityMeta) obj;
            CommunityJoinEvent communityJoinEvent = new CommunityJoinEvent();
            communityJoinEvent.withReferrerChannel(UploadReferrer.COMMUNITY_END);
            Intrinsics.b(communityMeta, "meta");
            // The meta is applied after the referrer is set and before send, so the event carries
            // both when it goes out.
            communityJoinEvent.applyMeta(communityMeta);
            communityJoinEvent.send(((CommunityDrawerFragment) this.fragment).getVentiAmplitude());
        } else if (i == 1) {
            CommunityMeta communityMeta2 = (CommunityMeta) obj;
            CommunityEvent communityLeaveEvent = new CommunityLeaveEvent();
            Intrinsics.b(communityMeta2, "meta");
            communityLeaveEvent.applyMeta(communityMeta2);
            communityLeaveEvent.send(((CommunityDrawerFragment) this.fragment).getVentiAmplitude());
        } else {
            throw null;
        }
    }
}
