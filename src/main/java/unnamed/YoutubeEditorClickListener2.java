/*
 * On a click, emits a TooltipMove for the YoutubeEditorFragment's lastMove side on
 * tooltipMoveSubject, carrying true for kind 0 and false for kind 1. Any other kind throws. When
 * lastMove is null nothing is emitted, so a click before any move has been recorded does nothing.
 */
package unnamed;

import android.view.View;

import io.venti.presentation.editor.youtube.YoutubeEditorFragment;

// Emits a tooltip move for the last side; kind 0 sends true, kind 1 false.
public final class YoutubeEditorClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    public YoutubeEditorClickListener2(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            if (this.kind == 1) {
                // lastMove is read once into a local, so the null check and the emitted move use
                // the same value.
                YoutubeEditorFragment.TooltipSide tooltipSide = ((YoutubeEditorFragment) this.fragment).lastMove;
                if (tooltipSide != null) {
                    ((YoutubeEditorFragment) this.fragment).tooltipMoveSubject.onNext(new YoutubeEditorFragment.TooltipMove(tooltipSide, false));
                }
            } else {
                throw null;
            }
        } else {
            YoutubeEditorFragment.TooltipSide tooltipSide2 = ((YoutubeEditorFragment) this.fragment).lastMove;
            if (tooltipSide2 != null) {
                ((YoutubeEditorFragment) this.fragment).tooltipMoveSubject.onNext(new YoutubeEditorFragment.TooltipMove(tooltipSide2, true));
            }
        }
    }
}
