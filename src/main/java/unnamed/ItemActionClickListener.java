package unnamed;

import android.view.View;

import app.community.notice.CommunityNoticeViewItem;
import app.community.notice.NoticeItemListener;

/**
 * Action 1 reports a tap on the notice item's more button, action 0 a tap on the item; both go to
 * the same listener with the captured item.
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
        ((NoticeItemListener) this.target).onMoreClick((CommunityNoticeViewItem) this.item);
        break;
      }
      case 0: {
        ((NoticeItemListener) this.target).onItemClick((CommunityNoticeViewItem) this.item);
        break;
      }
      default: {
        throw null;
      }
    }
  }
}
