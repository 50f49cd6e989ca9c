/*
 * Turns a pair of follow status and community user info into the follow and block statuses that
 * UserProfileFragment applies.
 */
package app.profile;

import app.account.BlockStatus;
import app.follow.FollowStatus;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import io.venti.data.community.CommunityUserInfoResp;

public final class BlockStatusConsumer2<T> implements Consumer<Pair<? extends FollowStatus, ? extends CommunityUserInfoResp>> {
    public final UserProfileFragment owner;

    public BlockStatusConsumer2(UserProfileFragment userProfileFragment) {
        this.owner = userProfileFragment;
    }

    @Override
    public final void accept(Pair<? extends FollowStatus, ? extends CommunityUserInfoResp> pair) {
        UserProfileFragment userProfileFragment = this.owner;
        FollowStatus followStatus = (FollowStatus) pair.getFirst();
        // The numeric block status from the user info is matched against each BlockStatus
        // constant's code in declaration order, and the first equal code wins.
        BlockStatus blockStatus = null;
        int blockStatusCode = ((CommunityUserInfoResp) pair.getSecond()).getCommunityUser().getBlockStatus();
        BlockStatus[] values = BlockStatus.values();
        int length = values.length;
        for (int i = 0; i < length; i++) {
            BlockStatus candidate = values[i];
            if (candidate.code == blockStatusCode) {
                blockStatus = candidate;
                break;
            }
        }
        // A code that matches no constant falls back to BlockStatus.NONE, so
        // applyFollowAndBlockStatus never receives a null block status.
        if (blockStatus == null) {
            blockStatus = BlockStatus.NONE;
        }
        UserProfileFragment.applyFollowAndBlockStatus(userProfileFragment, followStatus, blockStatus);
    }
}
