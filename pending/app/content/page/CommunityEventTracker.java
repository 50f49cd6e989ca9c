package app.content.page;

import community.event.CommunityJoinEvent;
import app.referrer.UploadReferrer;
import io.venti.data.community.CommunityMeta;

public final class CommunityEventTracker<T> implements c.b.x.f {
    public final ContentPageFragment fragment;

    public CommunityEventTracker(ContentPageFragment contentPageFragment) {
        this.fragment = contentPageFragment;
    }

    @Override
    public final void f(Object obj) {
        // Sends a join event on every emission. The pair must hold the referrer in g_3 and the
        // community meta in f, or the casts throw.
        d6.f pair2 = (d6.f) obj;
        CommunityJoinEvent communityJoinEvent = new CommunityJoinEvent();
        communityJoinEvent.withReferrerChannel((UploadReferrer) pair2.g_3);
        communityJoinEvent.withCommunityMeta((CommunityMeta) pair2.f);
        communityJoinEvent.send(this.fragment.getVentiAmplitude());
    }
}
