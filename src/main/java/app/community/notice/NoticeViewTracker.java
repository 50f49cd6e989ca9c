/*
 * Rx consumer that records an analytics event for a notice. It builds a NoticeDeleteEvent from the
 * notice and the fragment's community meta, flags whether the stored user wrote the notice, and
 * sends it through the fragment's tracker logger.
 */
package app.community.notice;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import app.amplitude.AmplitudeLogger;
import app.analytics.event.notice.NoticeDeleteEvent;
import app.analytics.event.notice.NoticeEvent;
import app.account.UserStore;

import io.venti.data.notice.NoticeMeta;

public final class NoticeViewTracker<T> implements Consumer {
    public final CommunityNoticeFragment fragment;

    public NoticeViewTracker(CommunityNoticeFragment communityNoticeFragment) {
        this.fragment = communityNoticeFragment;
    }

    @Override // c.b.x.f
    public void accept(Object obj) {
        NoticeMeta noticeMeta = (NoticeMeta) obj;
        NoticeEvent noticeEvent = new NoticeDeleteEvent();
        Intrinsics.checkExpressionValueIsNotNull(noticeMeta, "noticeMeta");
        noticeEvent.withMeta(noticeMeta, CommunityNoticeFragment.communityMetaOf(this.fragment));
        // Both the user store and the tracker must be set on the fragment before any notice
        // arrives, or this throws.
        UserStore userStore = this.fragment.userStore;
        if (userStore != null) {
            // Same-user is true only when the user key id equals the notice's user id, for example
            // both 42.
            noticeEvent.putIsSameUser(userStore.getUserKey().getId() == noticeMeta.getUserId());
            AmplitudeLogger amplitudeLogger = this.fragment.tracker;
            if (amplitudeLogger != null) {
                noticeEvent.track(amplitudeLogger);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ventiAmplitude");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
    }
}
