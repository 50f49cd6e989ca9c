/*
 * Sets the owner follow status on the view model's current ContentInfo from a FollowStatusResp,
 * then refreshes contentModel.
 */
package app.content.page;

import app.follow.FollowStatus;
import io.venti.data.follow.FollowStatusResp;

/*
 * OUTPUT: Map the follow status code from the response to a FollowStatus (NONE when no code matches).
 * Then store this in the content model.
 */
public final class FollowStatusHandler<T> implements io.reactivex.functions.Consumer {
    public final CommunityViewModel viewModel;

    public FollowStatusHandler(CommunityViewModel communityViewModel) {
        this.viewModel = communityViewModel;
    }

    @Override
    public final void accept(Object obj) {
        FollowStatusResp followStatusResp = (FollowStatusResp) obj;
        ContentInfo value = this.viewModel.contentModel.getValue();
        if (value != null) {
            FollowStatus[] values = FollowStatus.values();
            int length = values.length;
            int i = 0;
            FollowStatus followStatus = null;
            // Scans FollowStatus.values() in declaration order and stops at the first code equal
            // to the response's, so if two constants shared a code the earlier one would be
            // chosen.
            while (true) {
                if (i >= length) {
                    break;
                }
                FollowStatus followStatus2 = values[i];
                if (followStatus2.code == followStatusResp.getFollowStatus()) {
                    followStatus = followStatus2;
                    break;
                }
                i++;
            }
            if (followStatus == null) {
                followStatus = FollowStatus.NONE;
            }
            value.contentOwnerFollowStatus = followStatus;
        }
        // Runs even when there is no current ContentInfo and nothing was changed.
        this.viewModel.contentModel.refresh();
    }
}
