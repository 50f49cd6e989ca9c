/*
 * Starts or skips the swipe guide based on the emitted list of GuideStep values: a non-empty list
 * sets the guide animation to loop and asks the fragment to show the next guide, while an empty
 * list marks the guide as DONE.
 */
package app.contentend;

import com.airbnb.lottie.LottieAnimationView;

import app.ResourceIds;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class ContentEndItemsConsumer<T> implements Consumer {
  @Override
  public void accept(Object o) {
    List steps = (List) o;
    Intrinsics.checkExpressionValueIsNotNull(steps, "it");
    if(!((Collection)steps).isEmpty()) {
      LottieAnimationView lottieView = (LottieAnimationView)this.fragment._$_findCachedViewById(ResourceIds.fr_content_end_guide_lottie);
      Intrinsics.checkExpressionValueIsNotNull(lottieView, "fr_content_end_guide_lottie");
      // -1 is ValueAnimator.INFINITE, so the animation keeps repeating; it is set before
      // showNextGuide runs.
      lottieView.setRepeatCount(-1);
      ContentEndFragment.showNextGuide(this.fragment);
    } else {
      this.fragment.guideStep = GuideStep.DONE;
    }

  }

  public final ContentEndFragment fragment;

  public ContentEndItemsConsumer(ContentEndFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
