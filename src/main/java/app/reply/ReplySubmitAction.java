/*
 * Sends a reply written in the fragment, choosing the request by the mentioned item. A
 * ReplyEmptyItem posts a top-level reply on the content, a ReplyParentItem posts a child under it,
 * and a ReplyChildItem posts a child under the parent found in the current reply list by its
 * parent reply id. Each request's subscription goes into the view model's disposables. For any
 * non-null arguments the description view is then refreshed with updateDesc(true, true), whether
 * or not a request was made.
 */
package app.reply;

import app.ResourceIds;
import io.venti.data.reply.ReplyChildCreateReq;
import io.venti.data.reply.ReplyCreateReq;
import io.venti.data.reply.ReplyReferrer;
import io.venti.presentation.reply.ReplyDescView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ReplyCreateConsumer;

public final class ReplySubmitAction extends Lambda<Unit> implements Function2<ReplyItem, String, Unit> {
  public final ReplyFragment fragment;

  public ReplySubmitAction(final ReplyFragment fragment) {
    super(2);
    this.fragment = fragment;
  }

  @Override public final Unit invoke(final ReplyItem mentionReply, final String text) {
    if (mentionReply == null) {
      throw new NullPointerException("mentionReply");
    } else if (text == null) {
      throw new NullPointerException("text");
    }
    if (mentionReply instanceof ReplyEmptyItem) {
      // No reply mentioned: post a top-level reply.
      final ReplyViewModel viewModel = fragment.getReplyViewModel();
      // With inverted false the predicate passes every non-null value, so each successful create
      // response reaches the steps after the filter.
      final ReplyCreatePredicate<Object> predicate = new ReplyCreatePredicate<>(false);
      // Fails fast before any request is built.
      io.reactivex.internal.functions.ObjectHelper.requireNonNull(predicate, "predicate is null");
      // On success the three hooks run in order, the last being ReplyCreatedConsumer with notify
      // false, so it leaves loadingSubject alone; the filtered result is then mapped, filtered by
      // NonEmptyListPredicate, mapped by ExcludeExistingReplies and handed to
      // ReplyListRefreshConsumer, with errors going to ReplyErrorConsumer.
      viewModel.disposables.add(
          new io.reactivex.internal.operators.maybe.MaybeFilterSingle<>(
              viewModel.replyRepository.getReplyApi()
                  .create(new ReplyCreateReq(viewModel.contentId, text))
                  .map(c.a.y.reply.ReplyCreateMapper.INSTANCE)
                  .doOnSuccess(new ReplyCreateConsumer<>(0, viewModel))
                  .doOnSuccess(new ReplyCreateConsumer<>(1, viewModel))
                  .doOnSuccess(new ReplyCreatedConsumer<>(viewModel, false)),
              predicate)
              .map(ReplyCreateMapper.INSTANCE)
              .filter(NonEmptyListPredicate.INSTANCE)
              .map(new ExcludeExistingReplies<>(viewModel))
              .doOnSuccess(new ReplyListRefreshConsumer<>(viewModel))
              .doOnError(new ReplyErrorConsumer<>(viewModel))
              .subscribe()
      );
    } else {
      ReplyViewModel viewModel;
      ReplyParentItem parentItem;

      // Any other ReplyItem type sends nothing but still reaches the description refresh below.
      if (mentionReply instanceof ReplyParentItem || mentionReply instanceof ReplyChildItem) {
        viewModel = fragment.getReplyViewModel();
        // Stays null when no parent is resolved, which skips the request.
        parentItem = null;
        if (mentionReply instanceof ReplyParentItem) {
          parentItem = (ReplyParentItem) mentionReply;
        } else if (mentionReply instanceof ReplyChildItem) {
          // A child reply is answered under its parent.
          final List<ReplyParentItem> list = (List<ReplyParentItem>) viewModel.replyListSubject.getValue();
          // Before the reply list has a value, a child mention cannot be resolved and nothing is
          // sent.
          if (list != null) {
            final Iterator it = list.iterator();
            Object result;
            // Linear search for the first parent whose id equals the child's parentReplyId, so a
            // child with parentReplyId 42 resolves to the parent whose getId is 42; result becomes
            // null when the iterator runs out.
            do {
              if (!it.hasNext()) {
                result = null;
                break;
              }
              result = it.next();
              final boolean found = ((ReplyParentItem) result).getId() == ((ReplyChildItem)
                  mentionReply).meta.getParentReplyId();
              if (found) break;
            } while (true);
            parentItem = (ReplyParentItem) result;
          } else {
            parentItem = null;
          }
        }
        if (parentItem != null) {
          final Iterable<ReplyItem> users =
              (Iterable<ReplyItem>) k3.k.b.c.f.d.a.U(mentionReply);
          final ArrayList<ReplyReferrer> refs =
              new ArrayList<>(k3.k.b.c.f.d.a.o(users, 10));
          for (final ReplyItem user : users) {
            // One referrer per item in users, built from its user id and nickname with the flag
            // false.
            refs.add(new ReplyReferrer(user.getUserId(), user.getNickname(), false));
          }
          // The text is sent with a trailing space, so "hi" becomes "hi ". On success
          // ReplyChildCreatedConsumer updates local state before ReplyChildCreateSuccessConsumer
          // publishes the new reply; errors go to ReplyChildCreateErrorConsumer.
          viewModel.disposables.add(
              viewModel.replyRepository.getReplyApi()
                  .createChild(new ReplyChildCreateReq(parentItem.getId(),
                      String.format("%s ", text), refs))
                  .map(c.a.y.reply.ReplyChildCreateMapper.INSTANCE)
                  .doOnSuccess(new ReplyChildCreatedConsumer<>(parentItem, viewModel, mentionReply, text))
                  .doOnSuccess(new ReplyChildCreateSuccessConsumer<>(parentItem, viewModel, mentionReply,
                      text))
                  .doOnError(new ReplyChildCreateErrorConsumer<>(viewModel, mentionReply, text))
                  .subscribe());
        }
      }
    }
    final ReplyDescView replyDesc = (ReplyDescView)
        this.fragment.findCachedViewById(ResourceIds.fr_reply_desc_layout);
    // Reached on every path, including when no request was sent.
    replyDesc.updateDesc(true, true);
    return Unit.INSTANCE;
  }
}
