/*
 * Copies the vote state of a ContentVoteResp into the ContentMeta held by a CommunityViewModel,
 * then calls n() on the holder it read from. The int variant picks the holder: 0 reads
 * contentMetaData directly, 1 reaches the meta through the ContentInfo in contentInfoData, and any
 * other value ends in throw null, which raises a NullPointerException.
 */
package unnamed;

import app.content.page.CommunityViewModel;
import app.content.page.ContentInfo;

import c.b.x.Consumer;

import io.venti.data.content.ContentMeta;
import io.venti.data.content.ContentVoteResp;

public final class VoteResponseConsumer<T> implements Consumer {
    public final int variant;
    public final Object target;

    public VoteResponseConsumer(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int variant = this.variant;
        if (variant != 0) {
            if (variant == 1) {
                ContentVoteResp contentVoteResp = (ContentVoteResp) value;
                ContentInfo contentInfo = ((CommunityViewModel) this.target).contentInfoData.d();
                // The four vote fields are written in place on the existing meta; when d() returns
                // null nothing is copied, yet n() on contentInfoData still runs afterwards.
                if (contentInfo != null) {
                    ContentMeta contentMeta = contentInfo.contentMeta;
                    contentMeta.setUpvoted(contentVoteResp.getUpvoted());
                    contentMeta.setDownvoted(contentVoteResp.getDownvoted());
                    contentMeta.setUpvoteCount(contentVoteResp.getUpvoteCount());
                    contentMeta.setDownvoteCount(contentVoteResp.getDownvoteCount());
                }
                ((CommunityViewModel) this.target).contentInfoData.n();
                return;
            }
            throw null;
        } else {
            ContentVoteResp contentVoteResp = (ContentVoteResp) value;
            ContentMeta contentMeta = ((CommunityViewModel) this.target).contentMetaData.d();
            // As in variant 1, a null meta skips the copy but n() on contentMetaData is still
            // called.
            if (contentMeta != null) {
                contentMeta.setUpvoted(contentVoteResp.getUpvoted());
                contentMeta.setDownvoted(contentVoteResp.getDownvoted());
                contentMeta.setUpvoteCount(contentVoteResp.getUpvoteCount());
                contentMeta.setDownvoteCount(contentVoteResp.getDownvoteCount());
            }
            ((CommunityViewModel) this.target).contentMetaData.n();
        }
    }
}
