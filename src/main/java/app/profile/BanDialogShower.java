/*
 * Menu action that opens the ban confirmation dialog for one community user, titled with that
 * user's nickname. It sets BanCommunityAction as the dialog's confirm callback; that callback
 * reaches the view model back through this object's fragment field. The dialog is added through
 * the fragment's child fragment manager, so it belongs to the profile fragment.
 */
package app.profile;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.common.ui.BanUserDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.community.CommunityUserInfo;

public final class BanDialogShower extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
  public final UserProfileFragment fragment;
  public final CommunityUserInfo userInfo;

  @Override // kotlin.jvm.functions.Function0
  public kotlin.Unit invoke() {
    BanUserDialogFragment newInstance = BanUserDialogFragment.newInstance(this.userInfo.getNickname());
    newInstance.onConfirm = new BanCommunityAction(this);
    FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
    Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
    // The tag lookup keeps a second dialog from being added while one tagged banuserdialog is
    // still present, for example when the menu item fires twice.
    if (fragmentManager.findFragmentByTag("banuserdialog") == null) {
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.add(newInstance, "banuserdialog");
      Intrinsics.checkExpressionValueIsNotNull(fragmentTransaction, "fragmentManager\n        \u2026      .add(fragment, tag)");
      fragmentTransaction.commit();
    }
    return kotlin.Unit.INSTANCE;
  }

  public BanDialogShower(UserProfileFragment userProfileFragment, CommunityUserInfo communityUserInfo) {
    super(0);
    this.fragment = userProfileFragment;
    this.userInfo = communityUserInfo;
  }
}
