package app.profile;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.common.ui.BanUserDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.community.CommunityUserInfo;

/**
 * Menu action that shows the ban confirm dialog for the given community user.
 */
public final class BanDialogShower extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0<d6.Unit> {
  public final UserProfileFragment fragment;
  public final CommunityUserInfo userInfo;

  @Override // kotlin.jvm.functions.Function0
  public d6.Unit invoke() {
    BanUserDialogFragment newInstance = BanUserDialogFragment.newInstance(this.userInfo.getNickname());
    // Confirming the dialog runs BanCommunityAction, which reads the view model through this
    // shower's fragment.
    newInstance.onConfirm = new BanCommunityAction(this);
    FragmentManager fragmentManager = this.fragment.t();
    Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
    // The tag lookup stops a second dialog from being added when the menu item is tapped again
    // while one is still showing.
    if (fragmentManager.I("banuserdialog") == null) {
      FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);
      // Added under the tag "banuserdialog" so the check above can find it.
      fragmentTransaction.g(0, newInstance, "banuserdialog", 1);
      Intrinsics.checkExpressionValueIsNotNull(fragmentTransaction, "fragmentManager\n        \u2026      .add(fragment, tag)");
      fragmentTransaction.f();
    }
    return d6.Unit.INSTANCE;
  }

  public BanDialogShower(UserProfileFragment userProfileFragment, CommunityUserInfo communityUserInfo) {
    super(0);
    this.fragment = userProfileFragment;
    this.userInfo = communityUserInfo;
  }
}
