/*
 * Builds a block confirm dialog from the BLOCK action code and the user's nickname, sets
 * BlockUserCompleteAction as its onDismiss, and shows it.
 */
package app.profile;

import app.account.BlockAction;
import io.venti.data.community.CommunityUserInfo;

public final class BlockUserDialogAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final CommunityUserInfo info;
    public final UserProfileFragment presenter;

    public BlockUserDialogAction(UserProfileFragment userProfileFragment, CommunityUserInfo communityUserInfo) {
        super(0);
        this.presenter = userProfileFragment;
        this.info = communityUserInfo;
    }

    @Override
    public kotlin.Unit invoke() {
        BlockConfirmDialog newInstance = BlockConfirmDialog.newInstance(BlockAction.BLOCK.code, this.info.getNickname());
        newInstance.onDismiss = new BlockUserCompleteAction(this);
        // Shown through the fragment's child fragment manager with a null tag, so it cannot be
        // found again by tag.
        newInstance.show(this.presenter.getChildFragmentManager(), null);
        return kotlin.Unit.INSTANCE;
    }
}
