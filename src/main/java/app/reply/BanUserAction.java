/*
 * Runs when the ban entry of a reply's long-press menu is chosen. It builds a
 * BanUserDialogFragment named after the reply's author and wires its confirm callback to a
 * JoinCommunityAction that holds this action. It then adds the dialog to the reply fragment's
 * child FragmentManager under a fixed tag.
 */
package app.reply;

import app.common.ui.BanUserDialogFragment;

public final class BanUserAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final LongClickCoroutine coroutine;

   @Override
   public Object invoke() {
      BanUserDialogFragment dialog = BanUserDialogFragment.newInstance(this.coroutine.replyItem.getNickname());
      dialog.onConfirm = new JoinCommunityAction(this);
      androidx.fragment.app.FragmentManager fragmentManager = this.coroutine.listener.fragment.getChildFragmentManager();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
      String tag = "banuserdialog";
      // The tag lookup keeps a second tap from stacking another ban dialog while one is still
      // attached.
      if (fragmentManager.findFragmentByTag(tag) == null) {
         androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
         transaction.add(dialog, tag);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager\n        …      .add(fragment, tag)");
         transaction.commit();
      }

      return kotlin.Unit.INSTANCE;
   }

   public BanUserAction(LongClickCoroutine coroutine) {
      super(0);
      this.coroutine = coroutine;
   }
}
