/*
 * Carries out the delete and report entries of a reply's long-press menu. The owner is the
 * LongClickCoroutine that built the menu, and invoke reads the item and the fragment's
 * ReplyViewModel through it. It then starts the matching reply API request and adds its
 * subscription to the view model's CompositeDisposable.
 */
package app.reply;

import c.a.y.reply.ReplyDeleteMapper;
import c.a.y.reply.ReplyRepository;
import io.venti.data.reply.ReplyReportReq;

public final class ReplyMenuAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final int id;
   /**
    * Stored as Object, but every branch casts it to LongClickCoroutine.
    */
   public final Object owner;

   // id 0 deletes the reply, id 1 reports it
   @Override
   public final Object invoke() {
      switch (this.id) {
      case 0: {
         LongClickCoroutine coroutine = (LongClickCoroutine) this.owner;
         ReplyItem reply = coroutine.replyItem;
         // Parents and children use different endpoints. A parent delete is mapped by
         // ReplyDeleteMapper and feeds two success consumers, and an item of neither kind sends
         // nothing.
         if (reply instanceof ReplyParentItem) {
            ReplyViewModel viewModel = coroutine.listener.fragment.getReplyViewModel();
            long replyId = ((LongClickCoroutine) this.owner).replyItem.getId();
            io.reactivex.disposables.CompositeDisposable disposables = viewModel.disposables;
            ReplyRepository repository = viewModel.replyRepository;
            io.reactivex.Single request = repository.getReplyApi().deleteReply(replyId).map(ReplyDeleteMapper.INSTANCE);
            disposables.add(request.doOnSuccess(new ReplyDeletedConsumer<>(viewModel, replyId)).doOnSuccess(new ReplyDeleteStateConsumer<>(viewModel, replyId)).doOnError(new ReplyDeleteErrorConsumer<>(viewModel)).subscribe());
         } else if (reply instanceof ReplyChildItem) {
            ReplyViewModel viewModel = coroutine.listener.fragment.getReplyViewModel();
            long replyId = ((LongClickCoroutine) this.owner).replyItem.getId();
            io.reactivex.disposables.CompositeDisposable disposables = viewModel.disposables;
            ReplyRepository repository = viewModel.replyRepository;
            // Child deletes skip the mapper and go straight to ReplyRemoveConsumer.
            disposables.add(repository.getReplyApi().deleteChildReply(replyId).doOnSuccess(new ReplyRemoveConsumer<>(viewModel, replyId)).doOnError(new ReplyErrorConsumer<>(viewModel)).subscribe());
         }
         break;
      }
      case 1: {
         ReplyViewModel reportViewModel = ((LongClickCoroutine) this.owner).listener.fragment.getReplyViewModel();
         ReplyItem reportedItem = ((LongClickCoroutine) this.owner).replyItem;
         io.reactivex.disposables.CompositeDisposable reportDisposables = reportViewModel.disposables;
         ReplyRepository reportRepository = reportViewModel.replyRepository;
         long reportedId = reportedItem.getId();
         // Reports are built from the item's id whatever its kind, and success goes to
         // ReplyCompleteConsumer.
         reportDisposables.add(reportRepository.getReplyApi().reportReply(new ReplyReportReq(reportedId)).doOnSuccess(new ReplyCompleteConsumer<>(reportViewModel)).doOnError(new ReplyErrorConsumer<>(reportViewModel)).subscribe());
         break;
      }
      default:
         // Any other id throws a NullPointerException.
         throw null;
      }

      return kotlin.Unit.INSTANCE;
   }

   public ReplyMenuAction(int id, Object owner) {
      super(0);
      this.id = id;
      this.owner = owner;
   }
}
