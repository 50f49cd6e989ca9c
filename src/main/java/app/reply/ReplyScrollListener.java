/*
 * Pages in more replies as the list scrolls: when the fragment reports the list near its bottom
 * and the view model allows more and is not loading, it requests up to 50 replies after lastSeq
 * and adds the subscription to the view model's disposables.
 */
package app.reply;

import androidx.recyclerview.widget.RecyclerView;

public final class ReplyScrollListener extends RecyclerView.OnScrollListener {
  public final ReplyFragment fragment;

  public ReplyScrollListener(final ReplyFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
    if (ReplyFragment.isNearBottom(fragment, recyclerView)) {
      ReplyViewModel viewModel = fragment.getReplyViewModel();
      // onScrolled fires many times per gesture; the isLoading check stops a second request while
      // a page is in flight.
      if (viewModel.allowMore && !viewModel.isLoading) {
        viewModel.disposables.add(
            viewModel.replyRepository
                .listReplies(viewModel.contentId, viewModel.lastSeq, 50)
                .doOnSuccess(new ReplyListConsumer<>(viewModel))
                .doOnSubscribe(new LoadStartConsumer<>(viewModel))
                .doOnEvent(new LoadFinishedConsumer<>(viewModel))
                .doOnError(new ErrorConsumer<>(viewModel))
                .subscribe()
        );
      }
    }
  }
}
