/*
 * Forwards a view click to the stored callback with the SelectableMediaItem fixed at construction.
 * The callback therefore learns which item was clicked, not which view.
 */
package app.camera.editor;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {

    public final kotlin.jvm.functions.Function1 listener;
    public final SelectableMediaItem item;

    public ClickDispatcher(kotlin.jvm.functions.Function1 listener, SelectableMediaItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.listener.invoke(this.item);
    }
}
