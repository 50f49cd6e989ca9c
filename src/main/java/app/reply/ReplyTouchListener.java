/*
 * Forwards touch events from the view it is attached to into the fragment's gestureDetector and
 * returns its verdict; with no detector set, events are reported as not consumed so normal
 * handling continues.
 */
package app.reply;

import android.view.MotionEvent;
import android.view.View;

public final class ReplyTouchListener implements View.OnTouchListener {
  public final ReplyFragment fragment;

  public ReplyTouchListener(final ReplyFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final boolean onTouch(final View unused, final MotionEvent event) {
    boolean consumed;
    if (fragment.gestureDetector != null) {
      consumed = fragment.gestureDetector.onTouchEvent(event);
    } else {
      consumed = false;
    }
    return consumed;
  }
}
