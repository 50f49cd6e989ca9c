/*
 * Click listener that reports a tap to a two-argument Kotlin callback with the captured position
 * and a click target: action 1 sends ITEM and action 0 sends PROFILE.
 */
package unnamed;

import android.view.View;

import app.noti.adapter.NotiAdapter;

import kotlin.jvm.functions.Function2;

public final class ItemProfileClickHandler
    implements View.OnClickListener {
  public final int action;
  public final Object listener;
  public final int position;

  public ItemProfileClickHandler(
      int action, int position, Object listener) {
    this.action = action;
    this.position = position;
    this.listener = listener;
  }

  @Override
  public final void onClick(View view) {
    // Any action other than 0 or 1 reaches throw null, which throws a NullPointerException at
    // click time.
    switch (this.action) {
      case 1:
        ((Function2) this.listener)
            .invoke(
                Integer.valueOf(this.position),
                NotiAdapter.ClickTarget.ITEM);
        break;
      case 0:
        ((Function2) this.listener)
            .invoke(
                Integer.valueOf(this.position),
                NotiAdapter.ClickTarget.PROFILE);
        break;
      default:
        throw null;
    }
  }
}
