/*
 * Builds and shows the option menu for a long-pressed reply. ReplyClickListener creates one
 * instance per long press from itself and the item. create and invoke copy those two fields into a
 * fresh instance that also receives the coroutine scope, and invokeSuspend assembles the menu in
 * one pass without suspending. The entries are CommonDialogItem objects whose actions,
 * ReplyMenuAction and BanUserAction, keep a reference back to this instance to reach the item and
 * the fragment.
 */
package app.reply;

import app.content.ContentEditPermission;
import app.common.ui.CommonDialogItem;
import io.venti.R;

import java.util.ArrayList;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "io.venti.presentation.reply.ReplyFragment$replyClickListener$1$longClick$1",
   f = "ReplyFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LongClickCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   // Set by create from the value it receives; invokeSuspend does not read it.
   public kotlinx.coroutines.CoroutineScope scope;

   public final ReplyClickListener listener;
   public final ReplyItem replyItem;

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      LongClickCoroutine coroutine = new LongClickCoroutine(this.listener, this.replyItem, completion);
      coroutine.scope = (kotlinx.coroutines.CoroutineScope) value;
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Each call runs the body on a new instance built by create, so the fields of this instance
      // serve only as the source for that copy.
      return ((LongClickCoroutine) (Object) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      k3.k.b.c.f.d.a.A0(result);
      ArrayList items = new ArrayList();
      // The number used as the permission comes from getLikeCount and is compared with each
      // ContentEditPermission.value in declaration order; the first match wins, and no match falls
      // back to NONE.
      int permission = this.replyItem.getLikeCount();
      ContentEditPermission[] values = ContentEditPermission.values();
      int length = values.length;
      ContentEditPermission found = null;

      for (int index = 0; index < length; index++) {
         ContentEditPermission element = values[index];
         if (element.value == permission) {
            found = element;
            break;
         }
      }

      ContentEditPermission editPermission = found;
      if (editPermission == null) {
         editPermission = ContentEditPermission.NONE;
      }

      // Only the constant declared at ordinal 1 adds a delete entry, whose ReplyMenuAction id 0
      // later deletes this reply.
      if (editPermission.ordinal() == 1) {
         String item = this.listener.fragment.requireContext().getString(R.string.my_delete);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(item, "requireContext().getString(R.string.my_delete)");
         kotlin.jvm.functions.Function0 action = new ReplyMenuAction(0, this);
         items.add(new CommonDialogItem(item, false, action));
      }

      // A ban entry needs the view model's isWriting flag and a reply written by someone other
      // than the session user, so the user's own replies never offer it.
      if (this.listener.fragment.getReplyViewModel().isWriting && this.replyItem.getUserId() != this.listener.fragment.getReplyViewModel().sessionRepository.getUserKey().getId()) {
         String banLabel = this.listener.fragment.requireContext().getString(R.string.community_ban);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(banLabel, "requireContext().getString(R.string.community_ban)");
         BanUserAction banAction = new BanUserAction(this);
         items.add(new CommonDialogItem(banLabel, false, banAction));
      }

      // Report is a fallback that appears only when neither delete nor ban was added, so every
      // menu has at least one entry. Example: with isWriting false and a permission that maps to
      // NONE, the menu holds just report.
      if (items.isEmpty()) {
         String reportLabel = this.listener.fragment.requireContext().getString(R.string.common_report);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(reportLabel, "requireContext().getString(R.string.common_report)");
         ReplyMenuAction reportAction = new ReplyMenuAction(1, this);
         items.add(new CommonDialogItem(reportLabel, false, reportAction));
      }

      ReplyOptionDialog dialog = new ReplyOptionDialog();
      // toList hands the dialog its own list, so later changes to items would not reach it.
      dialog.addItems(kotlin.collections.CollectionsKt.toList(items));
      dialog.setReplyItem(this.replyItem);
      androidx.fragment.app.FragmentManager fragmentManager = this.listener.fragment.getChildFragmentManager();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
      String tag = "optiondialog";
      // The fixed tag keeps a repeated long press from opening a second menu while one is
      // attached.
      if (fragmentManager.findFragmentByTag(tag) == null) {
         androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
         transaction.add(dialog, tag);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager\n        …      .add(fragment, tag)");
         transaction.commit();
      }

      return kotlin.Unit.INSTANCE;
   }

   public LongClickCoroutine(ReplyClickListener listener, ReplyItem replyItem, kotlin.coroutines.Continuation completion) {
      // Arity 2 matches Function2: the scope value plus the continuation.
      super(2, completion);
      this.listener = listener;
      this.replyItem = replyItem;
   }
}
