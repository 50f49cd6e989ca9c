package app.reply;

import c.a.y.reply.ReplyDeleteMapper;
import c.a.y.reply.ReplyRepository;
import io.venti.data.reply.ReplyReportReq;

public final class ReplyMenuAction extends d6.r.c.h implements d6.r.b.a {
   public final int id;
   public final Object owner;

   // id 0 deletes the reply, id 1 reports it
   @Override
   public final Object invoke() {
      // The id picks the action. Any other id throws.
      switch (this.id) {
      case 0: {
         // The owner is always a LongClickCoroutine for both ids.
         LongClickCoroutine coroutine = (LongClickCoroutine) this.owner;
         ReplyItem reply = coroutine.replyItem;
         if (reply instanceof ReplyParentItem) {
            ReplyViewModel viewModel = coroutine.listener.fragment.getReplyViewModel();
            long replyId = ((LongClickCoroutine) this.owner).replyItem.getId();
            c.b.v.b disposables = viewModel.disposables;
            ReplyRepository repository = viewModel.replyRepository;
            // Deleting a parent goes through the mapper, then two consumers run in order: the
            // deleted handler, then the refresh.
            c.b.r request = repository.getReplyApi().delete(replyId).n(ReplyDeleteMapper.INSTANCE);
            disposables.c(request.h(new ReplyDeletedConsumer<>(viewModel, replyId)).h(new ReplyDeletedRefreshConsumer<>(viewModel, replyId)).e(new ReplyDeleteErrorConsumer<>(viewModel)).o());
         } else if (reply instanceof ReplyChildItem) {
            ReplyViewModel viewModel = coroutine.listener.fragment.getReplyViewModel();
            long replyId = ((LongClickCoroutine) this.owner).replyItem.getId();
            c.b.v.b disposables = viewModel.disposables;
            ReplyRepository repository = viewModel.replyRepository;
            disposables.c(repository.getReplyApi().deleteChild(replyId).h(new ChildReplyDeletedConsumer<>(viewModel, replyId)).e(new ChildReplyDeleteErrorConsumer<>(viewModel)).o());
         }
         break;
      }
      case 1: {
         ReplyViewModel reportViewModel = ((LongClickCoroutine) this.owner).listener.fragment.getReplyViewModel();
         ReplyItem reportedItem = ((LongClickCoroutine) this.owner).replyItem;
         c.b.v.b reportDisposables = reportViewModel.disposables;
         ReplyRepository reportRepository = reportViewModel.replyRepository;
         long reportedId = reportedItem.getId();
         // Every request is held by the view model's composite so it can be cancelled with it.
         reportDisposables.c(reportRepository.getReplyApi().report(new ReplyReportReq(reportedId)).h(new ReplyReportedConsumer<>(reportViewModel)).e(new ReplyReportErrorConsumer<>(reportViewModel)).o());
         break;
      }
      default:
         throw null;
      }

      return d6.m.a;
   }

   public ReplyMenuAction(int id, Object owner) {
      super(0);
      this.id = id;
      this.owner = owner;
   }
}
