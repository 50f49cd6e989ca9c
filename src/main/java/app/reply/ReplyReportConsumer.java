/*
 * Turns a report trigger into a BanEventInfo: the emitted value is ignored, the community id,
 * community name and content id come from the view model's current contentMeta, and the post id,
 * title and content come from the constructor. While contentMeta is null nothing is emitted.
 */
package app.reply;

import app.media.BanEventInfo;
import io.reactivex.functions.Consumer;
import io.venti.data.content.ContentMeta;

// Consume the event, and emit a BanEventInfo.
public final class ReplyReportConsumer<T> implements Consumer<Object> {
  public final ReplyViewModel viewModel;
  public final long postId;
  public final String postTitle, postContent;

  public ReplyReportConsumer(
      final ReplyViewModel viewModel, final long postId,
      final String postTitle, final String postContent) {
    this.viewModel = viewModel;
    this.postId = postId;
    this.postTitle = postTitle;
    this.postContent = postContent;
  }

  @Override public final void accept(final Object unused) {
    final ContentMeta meta = viewModel.contentMeta;
    if (meta != null) {
      final BanEventInfo info = new BanEventInfo(
          meta.getCommunityId(), meta.getCommunityName(), postId, postTitle, postContent,
          meta.getContentId());
      viewModel.actionSubject.onNext(info);
    }
  }
}
