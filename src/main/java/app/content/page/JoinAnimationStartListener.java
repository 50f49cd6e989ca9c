/*
 * When the animation it listens to starts, makes the join page's "joined" text view visible, so
 * the label shows for the whole run and not only after it ends. If the view is missing, nothing
 * happens.
 */
package app.content.page;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import app.ResourceIds;
import app.common.ui.AnimationEndListener;

public final class JoinAnimationStartListener extends AnimationEndListener {
    public final JoinFragment fragment;

    public JoinAnimationStartListener(JoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        TextView textView = (TextView) fragment.findCachedView(ResourceIds.fr_content_join_page_joined);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
    }
}
