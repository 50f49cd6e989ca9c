/*
 * Forwards a click on a list row to a stored two-argument listener, passing the row's position and
 * the part that was hit: kind 0 reports PROFILE and kind 1 reports ITEM.
 */
package unnamed;

import android.view.View;

import app.noti.adapter.ClickTarget;

public final class ItemClickListener2 implements View.OnClickListener {
  public final Object $listener;
  public final int $position;
  // picks which of the merged click bodies runs
  public final int kind;

  /**
   * The position is captured once here, so every later click reports this value.
   */
  public ItemClickListener2(int i, int position, Object obj) {
    this.kind = i;
    this.$position = position;
    this.$listener = obj;
  }

  @Override
  public final void onClick(View view) {
    int i = this.kind;
    if (i != 0) {
      if (i == 1) {
        ((d6.r.b.p) this.$listener).invoke(this.$position, ClickTarget.ITEM);
      } else {
        throw null;
      }
    } else {
      ((d6.r.b.p) this.$listener).invoke(this.$position, ClickTarget.PROFILE);
    }
  }
}
