package unnamed;

import android.view.View;

import app.community.notice.CommunityNoticeViewItem;
import app.community.notice.NoticeItemListener;

/**
 * Action 1 reports the notice item as removed, action 0 as inserted; both go to the same listener
 * with the captured item.
 */
public final class ItemActionClickListener implements View.OnClickListener {
  public final int action;
  public final Object item;
  public final Object target;

  public ItemActionClickListener(int action, Object target, Object item) {
    this.action = action;
    this.target = target;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 1: {
        ((NoticeItemListener) this.target).onItemRemoved((CommunityNoticeViewItem) this.item);
        break;
      }
      case 0: {
        ((NoticeItemListener) this.target).onItemInserted((CommunityNoticeViewItem) this.item);
        break;
      }
      default: {
        throw null;
      }
    }
  }
}
