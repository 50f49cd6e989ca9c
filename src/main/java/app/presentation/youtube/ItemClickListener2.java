/*
 * Click listener that passes its one stored item to the stored callback when the view is clicked,
 * so each row reports which item was tapped.
 */
package app.presentation.youtube;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener2 implements View.OnClickListener {
    public final Function1 callback;
    public final YoutubeItem item;

    @Override
    public final void onClick(View view) {
        this.callback.invoke(this.item);
    }

    public ItemClickListener2(Function1 callback, YoutubeItem item) {
        this.callback = callback;
        this.item = item;
    }
}
