/*
 * Hides the fragment's guide layout once the animation this listener is attached to ends.
 */
package app.contentend;

import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import app.common.ui.AnimationEndListener;
import kotlin.jvm.internal.Intrinsics;

public final class ContentEndGuideAnimationListener extends AnimationEndListener {
  public final ContentEndFragment fragment;

  public ContentEndGuideAnimationListener(ContentEndFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    ConstraintLayout contentEndGuideLayout = (ConstraintLayout)this.fragment._$_findCachedViewById(ResourceIds.fr_content_end_guide_layout);
    Intrinsics.checkExpressionValueIsNotNull(contentEndGuideLayout, "fr_content_end_guide_layout");
    // 8 is View.GONE, so the layout stops taking space as well as turning invisible; it is looked
    // up from the fragment's view cache on each call.
    contentEndGuideLayout.setVisibility(8);
  }
}
