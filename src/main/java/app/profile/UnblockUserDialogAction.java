/*
 * Builds a confirm dialog from the UNBLOCK action code and the user's nickname, sets
 * UnblockCompleteAction as its onDismiss, and shows it through the profile fragment's child
 * fragment manager with no tag.
 */
package app.profile;

import app.account.BlockAction;
import io.venti.data.community.CommunityUserInfo;

public final class UnblockUserDialogAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final CommunityUserInfo info;
    public final UserProfileFragment presenter;

    public UnblockUserDialogAction(UserProfileFragment userProfileFragment, CommunityUserInfo communityUserInfo) {
        super(0);
        this.presenter = userProfileFragment;
        this.info = communityUserInfo;
    }

    @Override
    public kotlin.Unit invoke() {
        // The nickname is read from the captured info when invoke runs, not when the action is
        // built.
        BlockConfirmDialog newInstance = BlockConfirmDialog.newInstance(BlockAction.UNBLOCK.code, this.info.getNickname());
        newInstance.onDismiss = new UnblockCompleteAction(this);
        newInstance.show(this.presenter.getChildFragmentManager(), null);
        return kotlin.Unit.INSTANCE;
    }
}
