/*
 * Every Animator callback, cancel included, is empty, so a subclass overrides only what it reacts
 * to and the other callbacks are ignored.
 */
package app.common.ui;

import android.animation.Animator;

/**
 * Animator listener whose callbacks do nothing until a subclass overrides the ones it needs.
 */
public abstract class AnimatorAdapter implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
