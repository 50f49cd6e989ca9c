/*
 * When the listened animation ends, replaces the join page's community members text with the
 * bridge_welcome string, then starts slideAnimation on that same view, which chains the two
 * animations. The text is set before the slide starts, so the new text shows for the whole slide.
 * Each lookup is null-checked, so a missing view just skips its step.
 */
package app.content.page;

import android.view.animation.Animation;
import android.widget.TextView;

import app.ResourceIds;
import app.common.ui.AnimationEndListener;
import io.venti.R;

public final class WelcomeAnimationListener extends AnimationEndListener {
    public final JoinFragment fragment;
    public final Animation slideAnimation;

    public WelcomeAnimationListener(JoinFragment fragment, Animation slideAnimation) {
        this.fragment = fragment;
        this.slideAnimation = slideAnimation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        TextView textView = (TextView) fragment.findCachedView(ResourceIds.fr_content_join_page_community_members);
        if (textView != null) {
            textView.setText(fragment.requireContext().getString(R.string.bridge_welcome));
        }
        TextView textView2 = (TextView) fragment.findCachedView(ResourceIds.fr_content_join_page_community_members);
        if (textView2 != null) {
            textView2.startAnimation(slideAnimation);
        }
    }
}
