/*
 * Adds horizontal insets to the items of the home top banner list: the item at adapter position 0
 * gets a 15dp left inset, and the item at the last position of the top view's bannerAdapter gets a
 * 7dp right inset. Every other item keeps the offsets set by the base class.
 */
package app.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.community.list.CommunityAdapter;

import io.venti.presentation.main.HomeTopView;

public final class HomeTopItemDecoration extends RecyclerView.ItemDecoration {
    public final HomeTopView topView;

    public HomeTopItemDecoration(HomeTopView topView) {
        this.topView = topView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The position is taken from the RecyclerView, but the last position is counted from
        // topView.bannerAdapter. With 5 banner items, only position 4 gets the right inset.
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            // 15dp before the first item
            Context context = topView.getContext();
            Resources resources = context.getResources();
            outRect.left = (int) TypedValue.applyDimension(1, 15.0F, resources.getDisplayMetrics());
        } else {
            CommunityAdapter adapter = topView.bannerAdapter;
            // When bannerAdapter is null, the count is taken as 0, so the last position becomes
            // -1.
            if (position == (adapter != null ? adapter.getItemCount() : 0) - 1) {
                // 7dp after the last item
                Context context = topView.getContext();
                Resources resources = context.getResources();
                outRect.right = (int) TypedValue.applyDimension(1, 7.0F, resources.getDisplayMetrics());
            }
        }
    }
}
