/*
 * Holds the views of one default reply row, each looked up once by id in the constructor so
 * binding code can reuse the fields. The dim overlay flashes once per start of showAnimation: it
 * becomes VISIBLE, fades in over 150 ms, fades out over another 150 ms and ends INVISIBLE. The
 * create factory inflates the row layout against the parent without attaching it.
 */
package app.reply;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.ResourceIds;
import app.common.ui.AnimationEndListener;
import io.venti.R;
import io.venti.presentation.user.CommunityUserNameView;
import io.venti.presentation.user.UserProfileImageView;

public final class ReplyDefaultViewHolder extends RecyclerView.ViewHolder {
  public final CommunityUserNameView author;
  public final TextView talk;
  public final TextView created;

  public final LottieAnimationView upvote;
  public final TextView upvoteCount;

  public final UserProfileImageView profile;

  /**
   * Overlay driven by the two animations; VISIBLE when showAnimation starts, INVISIBLE when
   * hideAnimation ends.
   */
  public final View dim;

  /**
   * Start showAnimation on dim for the full flash; hideAnimation is started from its end listener.
   */
  public final Animation showAnimation;
  public final Animation hideAnimation;

  public ReplyDefaultViewHolder(final View view) {
    super(view);
    author = view.findViewById(ResourceIds.vh_reply_default_author);
    talk = view.findViewById(ResourceIds.vh_reply_default_talk);
    created = view.findViewById(ResourceIds.vh_reply_default_created);
    final ConstraintLayout content = view.findViewById(ResourceIds.vh_reply_default_content);
    upvote = view.findViewById(ResourceIds.vh_reply_default_upvote);
    upvoteCount = view.findViewById(ResourceIds.vh_reply_default_upvote_count);
    profile = view.findViewById(ResourceIds.vh_reply_default_profile);
    dim = view.findViewById(ResourceIds.vh_reply_default_dim);

    // Fades the dim overlay in, then chains into the fade-out.
    final AlphaAnimation showAnimation = new AlphaAnimation(0f, 1f);
    showAnimation.setInterpolator(new DecelerateInterpolator());
    showAnimation.setDuration(150L);
    // The listener reads the hideAnimation field, assigned further down this constructor; that
    // holds because the end callback can only run once an animation is started, after
    // construction.
    showAnimation.setAnimationListener(new AnimationEndListener() {
      @Override public void onAnimationStart(final Animation animation) {
        // Made visible at start because a previous flash leaves the overlay INVISIBLE.
        ReplyDefaultViewHolder.this.dim.setVisibility(View.VISIBLE);
      }

      @Override public void onAnimationEnd(final Animation animation) {
        ReplyDefaultViewHolder.this.dim.startAnimation(ReplyDefaultViewHolder.this.hideAnimation);
      }
    });
    this.showAnimation = showAnimation;

    final AlphaAnimation hideAnimation = new AlphaAnimation(1f, 0f);
    hideAnimation.setInterpolator(new DecelerateInterpolator());
    hideAnimation.setDuration(150L);
    hideAnimation.setAnimationListener(new AnimationEndListener() {
      @Override public void onAnimationEnd(final Animation animation) {
        ReplyDefaultViewHolder.this.dim.setVisibility(View.INVISIBLE);
      }
    });
    this.hideAnimation = hideAnimation;
  }

  public static ReplyDefaultViewHolder create(final ViewGroup parent) {
    final View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.viewholder_reply_default, parent, false);
    return new ReplyDefaultViewHolder(view);
  }
}
