/*
 * Click listener that passes the captured adapter position and a click target to a Kotlin
 * Function2: action 1 reports ITEM and action 0 reports PROFILE.
 */
package unnamed;

import android.view.View;

import app.noti.adapter.NotiAdapter;

import kotlin.jvm.functions.Function2;

public final class ItemProfileClickListener implements View.OnClickListener {
  public final int action;
  public final Object listener;
  public final int position;

  public ItemProfileClickListener(int action, int position, Object listener) {
    this.action = action;
    this.position = position;
    this.listener = listener;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 1: {
        Function2 function2 = (Function2) this.listener;
        // Autoboxing turns the int into an Integer because Function2.invoke takes objects; the
        // listener gets the position fixed at construction, not one read at click time.
        Integer itemPosition = this.position;
        NotiAdapter.ClickTarget clickTarget = NotiAdapter.ClickTarget.ITEM;
        function2.invoke(itemPosition, (Object) clickTarget);
        break;
      }
      case 0: {
        Function2 function2 = (Function2) this.listener;
        Integer itemPosition = this.position;
        NotiAdapter.ClickTarget clickTarget = NotiAdapter.ClickTarget.PROFILE;
        function2.invoke(itemPosition, (Object) clickTarget);
        break;
      }
      default: {
        throw null;
      }
    }
  }
}
