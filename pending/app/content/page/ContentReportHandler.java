package app.content.page;

import app.media.BanEventInfo;
import io.venti.data.content.ContentMeta;

public final class ContentReportHandler<T> implements c.b.x.f<Object> {
    public final CommunityViewModel viewModel;

    public ContentReportHandler(CommunityViewModel communityViewModel) {
        this.viewModel = communityViewModel;
    }

    @Override
    public final void f(Object obj) {
        // Ignores the incoming value and reads the current content; nothing is emitted while none
        // is held. Argument order must match the BanEventInfo constructor.
        ContentMeta value = this.viewModel.contentMeta.d();
        if (value != null) {
            this.viewModel.shareEvents.e(new BanEventInfo(value.getCommunityId(), value.getCommunityName(), value.getUserId(), value.getNickname(), value.getUsername(), value.getContentId()));
        }
    }
}
