/*
 * Ties an animation to the join page's check-mark Lottie view. When the animation starts, it
 * passes false to setJoinEnabled on the join view model. When it ends, it plays the check
 * animation if that view exists, and skips it otherwise.
 */
package app.content.page;

import android.view.animation.Animation;

import app.ResourceIds;
import com.airbnb.lottie.LottieAnimationView;
import app.common.ui.AnimationEndListener;

public final class JoinCheckAnimationListener2 extends AnimationEndListener {
    public final JoinFragment fragment;

    public JoinCheckAnimationListener2(JoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) fragment.findCachedView(ResourceIds.fr_content_join_page_check_lottie);
        if (lottieAnimationView != null) {
            lottieAnimationView.playAnimation();
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.getJoinViewModel().setJoinEnabled(false);
    }
}
