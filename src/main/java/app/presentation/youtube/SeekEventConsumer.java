/*
 * Applies one TooltipMove to the range seek bar. It first pushes true to tooltipAutoHideSubject,
 * then steps the start handle for ordinal 0 or the end handle for ordinal 1, in the direction
 * given by forward.
 */
package app.presentation.youtube;

import app.ResourceIds;
import io.venti.presentation.editor.DurationRangeSeekBar;
import io.venti.presentation.editor.youtube.YoutubeEditorFragment;

public final class SeekEventConsumer implements io.reactivex.functions.Consumer {
    public final YoutubeEditorFragment fragment;

    public SeekEventConsumer(YoutubeEditorFragment youtubeEditorFragment) {
        this.fragment = youtubeEditorFragment;
    }

    @Override
    public void accept(Object obj) {
        YoutubeEditorFragment.TooltipMove tooltipMove = (YoutubeEditorFragment.TooltipMove) obj;
        // The auto-hide signal goes out for every move, before the handle is stepped.
        this.fragment.tooltipAutoHideSubject.onNext(Boolean.TRUE);
        int ordinal = tooltipMove.type.ordinal();
        // Any other ordinal changes nothing except the signal above.
        if (ordinal == 0) {
            ((DurationRangeSeekBar) this.fragment._$_findCachedViewById(ResourceIds.fr_youtube_editor_range_seek_bar)).stepStart(tooltipMove.forward);
        } else if (ordinal == 1) {
            ((DurationRangeSeekBar) this.fragment._$_findCachedViewById(ResourceIds.fr_youtube_editor_range_seek_bar)).stepEnd(tooltipMove.forward);
        }
    }
}
