/*
 * For each community emitted by its stream, builds a community-join event from that community,
 * tags it with the content-join referrer channel and logs it.
 */
package app.content.page;

import app.amplitude.AmplitudeLogger;
import app.referrer.UploadReferrer;
import io.reactivex.functions.Consumer;
import community.event.CommunityJoinEvent;
import io.venti.data.community.CommunityMeta;

public final class ContentJoinConsumer<T> implements Consumer {
    public final JoinFragment viewModel;

    public ContentJoinConsumer(JoinFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        CommunityMeta it = (CommunityMeta) o;
        CommunityJoinEvent event = new CommunityJoinEvent();
        event.withReferrerChannel(UploadReferrer.CONTENT_JOIN_BRIDGE);
        // The referrer channel is set first, then the community's details are applied. The event
        // is sent through the fragment's logger.
        event.applyMeta(it);
        AmplitudeLogger ventiAmplitude = viewModel.ventiAmplitude;
        event.send(ventiAmplitude);
    }
}
