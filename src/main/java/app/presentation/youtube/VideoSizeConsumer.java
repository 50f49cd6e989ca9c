/*
 * Records a reported video Size on the fragment's YoutubeItem, then makes the attach button
 * clickable, so attaching is enabled only once width and height are known.
 */
package app.presentation.youtube;

import android.util.Size;
import android.widget.TextView;

import app.ResourceIds;
import kotlin.jvm.internal.Intrinsics;
import io.venti.presentation.editor.youtube.YoutubeEditorFragment;

public final class VideoSizeConsumer implements io.reactivex.functions.Consumer {
    public final YoutubeEditorFragment fragment;

    public VideoSizeConsumer(YoutubeEditorFragment youtubeEditorFragment) {
        this.fragment = youtubeEditorFragment;
    }

    @Override
    public void accept(Object obj) {
        Size size = (Size) obj;
        YoutubeItem youtubeItem = YoutubeEditorFragment.getYoutubeItem(this.fragment);
        // A null size throws here, before any field changes.
        Intrinsics.checkExpressionValueIsNotNull(size, "it");
        youtubeItem.videoWidth = size.getWidth();
        YoutubeEditorFragment.getYoutubeItem(this.fragment).videoHeight = size.getHeight();
        TextView textView = (TextView) this.fragment._$_findCachedViewById(ResourceIds.fr_youtube_editor_attach);
        // A missing attach view throws after the size has already been stored.
        Intrinsics.checkExpressionValueIsNotNull(textView, "fr_youtube_editor_attach");
        textView.setClickable(true);
    }
}
