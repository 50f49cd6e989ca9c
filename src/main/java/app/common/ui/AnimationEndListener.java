/*
 * Lets callers pass an anonymous subclass that overrides only the callbacks it needs; every
 * callback here is empty, so any callback not overridden is ignored.
 */
package app.common.ui;

import android.view.animation.Animation;

/**
 * Animation listener whose callbacks do nothing until a subclass overrides the ones it needs
 * (most only react to the end of the animation).
 */
public abstract class AnimationEndListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
