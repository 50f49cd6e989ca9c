/*
 * Holds the views of one child-reply row and a pair of chained fade animations for its dim
 * overlay. Starting showAnimation makes the overlay visible and fades it in over 150 ms. When that
 * ends, hideAnimation fades the overlay out over another 150 ms and then leaves it invisible, so
 * one run flashes the overlay for about 300 ms. Each holder builds both animations once, in its
 * constructor.
 */
package app.reply;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.common.ui.AnimationEndListener;
import com.airbnb.lottie.LottieAnimationView;

import io.venti.presentation.user.CommunityUserNameView;
import io.venti.presentation.user.UserProfileImageView;

public final class ReplyChildViewHolder extends RecyclerView.ViewHolder {

	public final CommunityUserNameView authorView;

	public final TextView talkView;

	public final TextView createdView;

	public final LottieAnimationView upvoteAnimation;

	public final TextView upvoteCountView;

	public final UserProfileImageView profileImageView;

	public final View dimView;

	public final Animation showAnimation;

	public final Animation hideAnimation;

	public ReplyChildViewHolder(View view) {
		super(view);

		this.authorView = (CommunityUserNameView)view.findViewById(ResourceIds.vh_reply_child_author);

		this.talkView = (TextView)view.findViewById(ResourceIds.vh_reply_child_talk);

		this.createdView = (TextView)view.findViewById(ResourceIds.vh_reply_child_created);

		this.upvoteAnimation = (LottieAnimationView)view.findViewById(ResourceIds.vh_reply_child_upvote);

		this.upvoteCountView = (TextView)view.findViewById(ResourceIds.vh_reply_child_upvote_count);

		this.profileImageView = (UserProfileImageView)view.findViewById(ResourceIds.vh_reply_child_profile);

		this.dimView = view.findViewById(ResourceIds.vh_reply_child_dim);

		// Fades from fully transparent to opaque; the DecelerateInterpolator makes the fade slow
		// down toward its end.
		AlphaAnimation showAnimation = new AlphaAnimation(0.0F, 1.0F);
		showAnimation.setInterpolator(new DecelerateInterpolator());
		showAnimation.setDuration(150L);
		showAnimation.setAnimationListener(new AnimationEndListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				// Chains the fade-out. The animation can only run after the constructor has
				// finished, so hideAnimation is already assigned by the time this reads it.
				ReplyChildViewHolder holder = ReplyChildViewHolder.this;
				View dim = holder.dimView;
				dim.startAnimation(holder.hideAnimation);
			}

			@Override
			public void onAnimationStart(Animation animation) {
				View dim = ReplyChildViewHolder.this.dimView;
				kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dim, "dim");
				dim.setVisibility(0); // VISIBLE
			}
		});

		this.showAnimation = (Animation)showAnimation;

		// The reverse fade, from 1 to 0, over the same 150 ms with the same interpolator.
		AlphaAnimation hideAnimation = new AlphaAnimation(1.0F, 0.0F);
		hideAnimation.setInterpolator(new DecelerateInterpolator());
		hideAnimation.setDuration(150L);
		hideAnimation.setAnimationListener(new AnimationEndListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				View dim = ReplyChildViewHolder.this.dimView;
				kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dim, "dim");
				// 4 is View.INVISIBLE: the overlay keeps its layout space but is not drawn until
				// the next show starts.
				dim.setVisibility(4);
			}
		});

		this.hideAnimation = (Animation)hideAnimation;
	}
}
