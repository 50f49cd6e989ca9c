/*
 * Turns a tap into an emission of TRUE on one of five click streams of a content page action view,
 * chosen by action: 4 download, 3 share, 2 reply, 1 upvote, 0 profile.
 */
package unnamed;

import android.view.View;

import io.venti.presentation.content.ContentPageActionView;

public final class ContentPageClickListener implements View.OnClickListener {
  public final int action;
  public final Object view;

  public ContentPageClickListener(int action, Object view) {
    this.action = action;
    this.view = view;
  }

  @Override
  public final void onClick(View view) {
    // The stored view, not the clicked view argument, receives the event; an action outside 0 to 4
    // throws a NullPointerException.
    switch (this.action) {
      case 4: {
        ((ContentPageActionView) this.view).getDownloadClick().onNext(Boolean.TRUE);
        break;
      }
      case 3: {
        ((ContentPageActionView) this.view).getShareClick().onNext(Boolean.TRUE);
        break;
      }
      case 2: {
        ((ContentPageActionView) this.view).getReplyClick().onNext(Boolean.TRUE);
        break;
      }
      case 1: {
        ((ContentPageActionView) this.view).getUpVoteClick().onNext(Boolean.TRUE);
        break;
      }
      case 0: {
        ((ContentPageActionView) this.view).getProfileClick().onNext(Boolean.TRUE);
        break;
      }
      default: {
        throw null;
      }
    }
  }
}
