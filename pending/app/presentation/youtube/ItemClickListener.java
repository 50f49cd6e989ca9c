/*
 * Click listener bound to one YoutubeItem: each click on the view passes that same stored item to
 * the callback's c method.
 */
package app.presentation.youtube;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final d6.r.b.l callback;
    public final YoutubeItem item;

    public ItemClickListener(d6.r.b.l callback, YoutubeItem youtubeItem) {
        this.callback = callback;
        this.item = youtubeItem;
    }

    @Override
    public final void onClick(View view) {
        this.callback.c(this.item);
    }
}
