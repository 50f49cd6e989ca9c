/*
 * Gives every RecyclerView item the same horizontal space on both sides, leaving top and bottom
 * offsets as passed in.
 */
package app.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacePx;

    public SpaceItemDecoration(int i) {
        this.spacePx = i;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // A null rect or state throws a Kotlin NPE. Example: spacePx 8 puts 8 px on the left and
        // right, so neighbours sit 16 px apart.
        if (rect == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("outRect");
            throw null;
        } else if (state != null) {
            int i = this.spacePx;
            rect.left = i;
            rect.right = i;
        } else {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("state");
            throw null;
        }
    }
}
