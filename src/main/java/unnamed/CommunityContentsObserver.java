/*
 * Consumer of a community contents response that updates a CommunityEndViewModel. With $id 1 it
 * publishes the content list and last sequence number as a ContentEndViewMeta, then recomputes
 * swipe directions from the same list. With $id 0 it only derives the feed rule from the
 * response's list type. Any other $id throws a NullPointerException.
 */
package unnamed;

import app.community.SortOrder;
import app.content.page.ContentListType;
import app.contentend.CommunityEndViewModel;
import app.contentend.ContentEndViewMeta;

import io.reactivex.functions.Consumer;

import io.venti.data.community.CommunityContentsResp;

public final class CommunityContentsObserver<T> implements Consumer {
    public final int $id;
    public final Object target;

    public CommunityContentsObserver(int i, Object obj) {
        this.$id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.$id;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            CommunityContentsResp communityContentsResp = (CommunityContentsResp) obj;
            ((CommunityEndViewModel) this.target).contentsLiveData.dispatchValue(new ContentEndViewMeta(communityContentsResp.getContentList(), communityContentsResp.getLastSeq()));
            CommunityEndViewModel.updateSwipeDirections(((CommunityEndViewModel) this.target), communityContentsResp.getContentList());
            return;
        }
        CommunityContentsResp communityContentsResp2 = (CommunityContentsResp) obj;
        ContentListType contentListType = ContentListType.COMM_POPULAR;
        CommunityEndViewModel communityEndViewModel = ((CommunityEndViewModel) this.target);
        // Only an exact match with SortOrder.RECENT's value selects COMM_RECENT; every other type,
        // including unknown codes, keeps COMM_POPULAR.
        if (communityContentsResp2.getContentListType() == SortOrder.RECENT.value) {
            contentListType = ContentListType.COMM_RECENT;
        }
        // The field and the live data get the same value, so code that reads feedRule directly
        // agrees with what observers receive.
        communityEndViewModel.feedRule = contentListType;
        communityEndViewModel.feedRuleLiveData.o(contentListType);
    }
}
