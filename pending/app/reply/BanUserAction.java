package app.reply;

import app.common.ui.BanUserDialogFragment;

/**
 * Opens the ban confirmation dialog for the reply's author. Confirming it runs
 * JoinCommunityAction.
 */
public final class BanUserAction extends d6.r.c.h implements d6.r.b.a {
   public final LongClickCoroutine coroutine;

   @Override
   public Object invoke() {
      BanUserDialogFragment dialog = BanUserDialogFragment.newInstance(this.coroutine.replyItem.getNickname());
      dialog.confirm = new JoinCommunityAction(this);
      a6.n.d.r fragmentManager = this.coroutine.listener.fragment.t();
      d6.r.c.g.b(fragmentManager, "childFragmentManager");
      String tag = "banuserdialog";
      // The tag check keeps a second ban dialog from opening while one is already shown.
      if (fragmentManager.I(tag) == null) {
         a6.n.d.a0 transaction = new a6.n.d.a(fragmentManager);
         transaction.g(0, dialog, tag, 1);
         d6.r.c.g.b(transaction, "fragmentManager\n        …      .add(fragment, tag)");
         transaction.f();
      }

      return d6.m.a;
   }

   public BanUserAction(LongClickCoroutine coroutine) {
      super(0);
      this.coroutine = coroutine;
   }
}
