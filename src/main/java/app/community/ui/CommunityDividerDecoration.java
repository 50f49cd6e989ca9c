/*
 * Item decoration for the member list that pulls items to the left so they overlap. It uses the
 * detail view's member adapter to find the last position, which is left unshifted.
 */
package app.community.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.paging.GenericListAdapter;
import io.venti.presentation.community.CommunityDetailView;

public final class CommunityDividerDecoration extends RecyclerView.ItemDecoration {

    public final CommunityDetailView detailView;

    public CommunityDividerDecoration(CommunityDetailView communityDetailView) {
        this.detailView = communityDetailView;
    }

    @Override
    public void getItemOffsets(Rect rect, View child, RecyclerView rv, RecyclerView.State state) {
        // A child with no adapter position yields -1. With a null adapter the count is taken as 0,
        // so the comparison is also against -1.
        int position = rv.getChildAdapterPosition(child);
        GenericListAdapter genericListAdapter = this.detailView.memberAdapter;
        // Every item except the last overlaps its neighbour by 8dp
        if (position != (genericListAdapter != null ? genericListAdapter.getItemCount() : 0) - 1) {
            Context context = this.detailView.getContext();
            Resources resources = context.getResources();
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 8dp becomes 24px at density 3. The
            // negative left inset is what makes the items overlap.
            rect.left = ((int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics())) * -1;
        }
    }
}
