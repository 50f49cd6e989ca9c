/*
 * On each emission, ignoring the value, reads the view model's current contentMeta. When one is
 * present it pushes a BanEventInfo built from the community, user and content fields onto
 * shareEvents; with no content nothing is emitted.
 */
package app.content.page;

import app.media.BanEventInfo;
import io.venti.data.content.ContentMeta;

public final class ContentReportHandler<T> implements io.reactivex.functions.Consumer<Object> {
    public final CommunityViewModel viewModel;

    public ContentReportHandler(CommunityViewModel communityViewModel) {
        this.viewModel = communityViewModel;
    }

    @Override
    public final void accept(Object obj) {
        ContentMeta value = this.viewModel.contentMeta.getValue();
        if (value != null) {
            this.viewModel.shareEvents.onNext(new BanEventInfo(value.getCommunityId(), value.getCommunityName(), value.getUserId(), value.getNickname(), value.getUsername(), value.getContentId()));
        }
    }
}
