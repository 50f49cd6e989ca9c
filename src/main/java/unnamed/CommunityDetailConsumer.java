/*
 * Turns a received community into an analytics event sent through the fragment's event tracker:
 * kind 0 builds a join event tagged with a referrer channel, kind 1 a leave event with none.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import community.event.CommunityEvent;
import community.event.CommunityJoinEvent;
import community.event.CommunityLeaveEvent;
import app.referrer.UploadReferrer;
import app.community.ui.CommunityFragment;
import io.venti.data.community.CommunityMeta;

// Logs a community join (kind 0) or leave (kind 1).
public final class CommunityDetailConsumer<T> implements Consumer {
    public final int kind;
    public final Object owner;

    public CommunityDetailConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                CommunityMeta communityMeta = (CommunityMeta) obj;
                CommunityEvent communityLeaveEvent = new CommunityLeaveEvent();
                // The null check throws before applyMeta runs, so a null meta never reaches the
                // event and nothing is sent.
                Intrinsics.checkExpressionValueIsNotNull(communityMeta, "meta");
                communityLeaveEvent.applyMeta(communityMeta);
                communityLeaveEvent.send(((CommunityFragment) this.owner).getEventTracker());
                return;
            }
            // Kinds other than 0 and 1 throw a NullPointerException here without sending anything.
            throw null;
        }
        CommunityMeta communityMeta2 = (CommunityMeta) obj;
        CommunityJoinEvent communityJoinEvent = new CommunityJoinEvent();
        // Only joins carry a referrer channel, set to COMMUNITY_END before the meta is applied.
        communityJoinEvent.withReferrerChannel(UploadReferrer.COMMUNITY_END);
        Intrinsics.checkExpressionValueIsNotNull(communityMeta2, "meta");
        communityJoinEvent.applyMeta(communityMeta2);
        communityJoinEvent.send(((CommunityFragment) this.owner).getEventTracker());
    }
}
