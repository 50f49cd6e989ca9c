/*
 * Glide listener that restarts the host activity's postponed enter transition once an image either
 * loads or fails, so the transition is released on both outcomes.
 */
package app.community.contentbook;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ContentBookImageListener<R> implements RequestListener<R> {
  public final ContentBookFragment contentBookFragment;

  public ContentBookImageListener(ContentBookFragment contentBookFragment) {
    this.contentBookFragment = contentBookFragment;
  }

  @Override
  public boolean onResourceReady(Object result, Object obj, Target target, DataSource dataSource, boolean z) {
    Drawable model = (Drawable) result;
    FragmentActivity activity = this.contentBookFragment.getActivity();
    if (activity == null) {
      // Returning false lets Glide put the drawable on its target as usual; with no activity
      // attached there is nothing to restart.
      return false;
    }
    activity.supportStartPostponedEnterTransition();
    return false;
  }

  @Override
  public boolean onLoadFailed(GlideException e, Object obj, Target target, boolean z) {
    FragmentActivity activity = this.contentBookFragment.getActivity();
    if (activity != null) {
      activity.supportStartPostponedEnterTransition();
    }
    // Returning true tells Glide the failure is handled, so the target's own failure handling,
    // such as showing an error drawable, is not run.
    return true;
  }
}
