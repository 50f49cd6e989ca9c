/*
 * Logs a CommunityJoinEvent from a Pair whose first element is the CommunityMeta and second the
 * UploadReferrer, sending it through the fragment's getVentiAmplitude().
 */
package app.content.page;

import community.event.CommunityJoinEvent;
import app.referrer.UploadReferrer;
import io.venti.data.community.CommunityMeta;

public final class CommunityEventTracker<T> implements io.reactivex.functions.Consumer {
    public final ContentPageFragment fragment;

    public CommunityEventTracker(ContentPageFragment contentPageFragment) {
        this.fragment = contentPageFragment;
    }

    @Override
    public final void accept(Object obj) {
        kotlin.Pair pair2 = (kotlin.Pair) obj;
        CommunityJoinEvent communityJoinEvent = new CommunityJoinEvent();
        // The referrer and the meta are both put on the event before send, so the sent event
        // carries both.
        communityJoinEvent.withReferrerChannel((UploadReferrer) pair2.getSecond());
        communityJoinEvent.applyMeta((CommunityMeta) pair2.getFirst());
        communityJoinEvent.send(this.fragment.getVentiAmplitude());
    }
}
