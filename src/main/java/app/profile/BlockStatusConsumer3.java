/*
 * Whenever a block status arrives, calls loadUserInfo(false) on the profile's view model; the
 * status value itself is ignored.
 */
package app.profile;

import app.account.BlockStatus;

public final class BlockStatusConsumer3<T> implements io.reactivex.functions.Consumer<BlockStatus> {
    public final UserProfileFragment fragment;

    public BlockStatusConsumer3(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }

    @Override
    public void accept(BlockStatus blockStatus) {
        this.fragment.getUserProfileViewModel().loadUserInfo(false);
    }
}
