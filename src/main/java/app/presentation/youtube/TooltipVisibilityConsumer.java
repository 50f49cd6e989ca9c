/*
 * Starts the fragment's hide animation on the tooltip when an event arrives. It does so only if
 * the tooltip view exists, is visible and is not already fading out.
 */
package app.presentation.youtube;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import io.venti.presentation.editor.youtube.YoutubeEditorFragment;

public final class TooltipVisibilityConsumer implements io.reactivex.functions.Consumer {
    public final YoutubeEditorFragment fragment;

    public TooltipVisibilityConsumer(YoutubeEditorFragment youtubeEditorFragment) {
        this.fragment = youtubeEditorFragment;
    }

    @Override
    public void accept(Object obj) {
        ConstraintLayout tooltipLayout = (ConstraintLayout) this.fragment._$_findCachedViewById(ResourceIds.fr_youtube_editor_tooltip);
        boolean visible = true;
        // Visibility 0 is View.VISIBLE, so INVISIBLE, GONE or a missing view all count as not
        // visible.
        if (tooltipLayout == null || tooltipLayout.getVisibility() != 0) {
            visible = false;
        }
        // The tooltipFadingOut check keeps a second event from restarting an animation that is
        // already running.
        if (visible && !this.fragment.tooltipFadingOut) {
            ConstraintLayout tooltipToHide = (ConstraintLayout) this.fragment._$_findCachedViewById(ResourceIds.fr_youtube_editor_tooltip);
            if (tooltipToHide != null) {
                tooltipToHide.startAnimation(this.fragment.hideTooltipAnimation);
            }
        }
    }
}
