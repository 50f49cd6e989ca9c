/*
 * Shows the content page's like Lottie view while its animation runs. It hides the view again when
 * the animation ends or is cancelled, so the overlay does not stay up after an interrupted run.
 * Each callback looks the view up again through the fragment, and a missing view makes the null
 * check throw instead of being skipped. Repeats change nothing.
 */
package app.content.page;

import android.animation.Animator;
import android.view.View;

import app.ResourceIds;
import com.airbnb.lottie.LottieAnimationView;
import kotlin.jvm.internal.Intrinsics;

public final class LikeAnimationListener implements Animator.AnimatorListener {
    /**
     * Despite the field name, this holds the content page fragment, which is used only to look up
     * the cached view.
     */
    public final ContentPageFragment viewModel;

    public LikeAnimationListener(ContentPageFragment contentPageFragment) {
        this.viewModel = contentPageFragment;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) this.viewModel.findCachedView(ResourceIds.fr_content_page_like_animation);
        Intrinsics.checkExpressionValueIsNotNull(lottieAnimationView, "fr_content_page_like_animation");
        // INVISIBLE, not GONE, so the view keeps its layout space between runs.
        lottieAnimationView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) this.viewModel.findCachedView(ResourceIds.fr_content_page_like_animation);
        Intrinsics.checkExpressionValueIsNotNull(lottieAnimationView, "fr_content_page_like_animation");
        lottieAnimationView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) this.viewModel.findCachedView(ResourceIds.fr_content_page_like_animation);
        Intrinsics.checkExpressionValueIsNotNull(lottieAnimationView, "fr_content_page_like_animation");
        lottieAnimationView.setVisibility(View.VISIBLE);
    }
}
