package app.camera.editor;

import android.view.View;

/**
 * Forwards a tap on a media cell to the listener, passing the item this view was bound with.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final d6.r.b.l listener;
    public final SelectableMediaItem item;

    public ClickDispatcher(d6.r.b.l listener, SelectableMediaItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.listener.c(this.item);
    }
}
