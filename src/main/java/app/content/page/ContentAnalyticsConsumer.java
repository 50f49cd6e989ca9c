/*
 * Logs a join-popup analytics event each time its stream emits; the emitted value itself is
 * ignored. It reads the current content meta from the fragment's view model and copies the
 * community id, community name, content id and video duration into the event. It then sends the
 * event through the fragment's AmplitudeLogger. If no content meta is set yet, nothing is logged.
 */
package app.content.page;

import app.amplitude.AmplitudeLogger;
import app.analytics.event.JoinPopupEvent;

import io.reactivex.functions.Consumer;

import io.venti.data.content.ContentMeta;

import kotlin.jvm.internal.Intrinsics;

public final class ContentAnalyticsConsumer<T> implements Consumer {
    public final ContentPageFragment fragment;

    public ContentAnalyticsConsumer(ContentPageFragment contentPageFragment) {
        this.fragment = contentPageFragment;
    }

    @Override
    public void accept(Object obj) {
        ContentMeta value = this.fragment.getContentViewModel().contentMeta.getValue();
        if (value != null) {
            JoinPopupEvent joinPopupEvent = new JoinPopupEvent();
            Intrinsics.checkExpressionValueIsNotNull(value, "meta");
            joinPopupEvent.withProperty(JoinPopupEvent.JoinPopupParam.COMMUNITY_ID.key, value.getCommunityId());
            joinPopupEvent.withProperty(JoinPopupEvent.JoinPopupParam.COMMUNITY_NAME.key, value.getCommunityName());
            joinPopupEvent.withProperty(JoinPopupEvent.JoinPopupParam.CONTENT_ID.key, value.getContentId());
            // The duration is divided by 1000 before it is logged, so 90000 is logged as 90.
            joinPopupEvent.withProperty(JoinPopupEvent.JoinPopupParam.VIDEO_DURATION.key, value.getVideoDuration() / 1000);
            AmplitudeLogger ventiAmplitude = this.fragment.getVentiAmplitude();
            if (ventiAmplitude != null) {
                ventiAmplitude.logEvent2(joinPopupEvent);
            } else {
                Intrinsics.checkParameterIsNotNull(null, "ventiAmplitude");
                throw null;
            }
        }
    }
}
