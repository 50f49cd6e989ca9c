package app.community.notice;

import app.amplitude.AmplitudeLogger;
import app.analytics.event.notice.NoticeDeleteEvent;
import app.analytics.event.notice.NoticeEvent;
import app.account.UserStore;

import io.venti.data.notice.NoticeMeta;

/**
 * Tracks a delete event for the given notice, tagged with its community.
 */
public final class NoticeViewTracker<T> implements c.b.x.f {
    public final CommunityNoticeFragment fragment;

    public NoticeViewTracker(CommunityNoticeFragment communityNoticeFragment) {
        this.fragment = communityNoticeFragment;
    }

    @Override // c.b.x.f
    public void f(Object obj) {
        NoticeMeta noticeMeta = (NoticeMeta) obj;
        NoticeEvent noticeEvent = new NoticeDeleteEvent();
        d6.r.c.g.b(noticeMeta, "noticeMeta");
        noticeEvent.withMeta(noticeMeta, CommunityNoticeFragment.communityMetaOf(this.fragment));
        UserStore userStore = this.fragment.userSessionManager;
        if (userStore != null) {
            // Marks whether the deleting user wrote the notice by comparing the session user id
            // with the notice's user id.
            noticeEvent.putIsSameUser(userStore.getUserKey().getId() == noticeMeta.getUserId());
            AmplitudeLogger amplitudeLogger = this.fragment.ventiAmplitude;
            if (amplitudeLogger != null) {
                // Missing session or logger fields throw, so the event is never tracked
                // half-filled.
                noticeEvent.track(amplitudeLogger);
            } else {
                d6.r.c.g.h("ventiAmplitude");
                throw null;
            }
        } else {
            d6.r.c.g.h("userSessionManager");
            throw null;
        }
    }
}
