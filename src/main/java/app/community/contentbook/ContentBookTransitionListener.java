/*
 * Forwards only the end of a transition to the content book fragment it was built with.
 * Transition.TransitionListener requires the start, cancel, pause and resume callbacks, but here
 * they do nothing.
 */
package app.community.contentbook;

import android.transition.Transition;

/**
 * Tells the content book when the shared element enter transition has ended, so the transition image
 * can give way to the page once the start content is shown.
 */
public final class ContentBookTransitionListener implements Transition.TransitionListener {
  public final ContentBookFragment contentBookFragment;

  public ContentBookTransitionListener(ContentBookFragment contentBookFragment) {
    this.contentBookFragment = contentBookFragment;
  }

  @Override
  public void onTransitionEnd(Transition transition) {
    // Runs each time the transition it is attached to ends.
    this.contentBookFragment.onEnterTransitionEnd();
  }

  @Override
  public void onTransitionStart(Transition transition) {
  }

  @Override
  public void onTransitionCancel(Transition transition) {
  }

  @Override
  public void onTransitionPause(Transition transition) {
  }

  @Override
  public void onTransitionResume(Transition transition) {
  }
}
