/*
 * Animator listener that makes its DanmuView visible at the moment the animation starts, since
 * that view is created invisible.
 */
package app.contentend;

import android.animation.Animator;

import app.common.ui.AnimatorAdapter;

public final class DanmuShowListener extends AnimatorAdapter {
  public final DanmuView danmuView;

  @Override
  public void onAnimationStart(Animator animation) {
    // 0 is View.VISIBLE.
    danmuView.setVisibility(0);
  }

  public DanmuShowListener(DanmuView danmuView) {
    this.danmuView = danmuView;
  }
}
