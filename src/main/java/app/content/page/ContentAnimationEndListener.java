/*
 * Removes a finished Lottie animation view from the content page's animation layout, so a played
 * animation leaves no view behind. Start, repeat and cancel events do nothing.
 */
package app.content.page;

import android.animation.Animator;
import android.widget.FrameLayout;

import app.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;

public final class ContentAnimationEndListener implements Animator.AnimatorListener {
    public final LottieAnimationView view;
    public final ContentPageFragment page;

    public ContentAnimationEndListener(LottieAnimationView view, ContentPageFragment page) {
        this.view = view;
        this.page = page;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // If the layout lookup yields null, nothing is removed and the call ends quietly.
        FrameLayout layout = (FrameLayout) page.findCachedViewById(ResourceIds.fr_content_page_animation_layout);
        if (layout != null) {
            layout.removeView(view);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
