/*
 * Hides the join page's join text view once the animation it listens to ends, and does nothing if
 * the view is absent. It uses INVISIBLE, so the view keeps its layout space and neighbouring views
 * do not shift.
 */
package app.content.page;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import app.ResourceIds;
import app.common.ui.AnimationEndListener;

public final class JoinFadeOutListener extends AnimationEndListener {
    public final JoinFragment fragment;

    public JoinFadeOutListener(JoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        TextView textView = (TextView) fragment.findCachedView(ResourceIds.fr_content_join_page_join);
        if (textView != null) {
            textView.setVisibility(View.INVISIBLE);
        }
    }
}
