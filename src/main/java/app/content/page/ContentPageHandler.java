/*
 * Success handler for refresh responses, acting on an owner that must be a ContentFeedViewModel.
 */
package app.content.page;

import io.reactivex.functions.Consumer;
import io.venti.data.community.CommunityContentsResp;

public final class ContentPageHandler<T> implements Consumer {
    public final int mode;
    public final Object owner;

    public ContentPageHandler(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    // mode 0 publishes the loaded page, mode 1 stores the paging cursor
    @Override
    public final void accept(Object value) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // Modes other than 0 and 1 end in a thrown exception.
                throw (RuntimeException) null;
            }
            CommunityContentsResp res = (CommunityContentsResp) value;
            ((ContentFeedViewModel) this.owner).lastSeq = res.getLastSeq();
            ((ContentFeedViewModel) this.owner).allowMore = res.getAllowMore();
            return;
        }
        CommunityContentsResp res = (CommunityContentsResp) value;
        ((ContentFeedViewModel) this.owner).contents.dispatchValue(res.getContentList());
    }
}
