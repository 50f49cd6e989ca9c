/*
 * No-argument callback that looks up the fragment's cached description view and refreshes it
 * through the static ReplyDescView.updateDescOf with the arguments true, false and 2, then returns
 * Unit.
 */
package app.reply;

import app.ResourceIds;
import io.venti.presentation.reply.ReplyDescView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReplyDescLayoutRefreshAction extends Lambda<Unit> implements Function0<Unit> {
  public final ReplyFragment fragment;

  public ReplyDescLayoutRefreshAction(final ReplyFragment fragment) {
    // Arity 0 matches Function0.
    super(0);
    this.fragment = fragment;
  }

  @Override public final Unit invoke() {
    final ReplyDescView view =
        (ReplyDescView) fragment.findCachedViewById(ResourceIds.fr_reply_desc_layout);
    ReplyDescView.updateDescOf(view, true, false, 2);
    return Unit.INSTANCE;
  }
}
