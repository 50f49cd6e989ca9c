/*
 * Sets item offsets for the notice list: every row gets no extra spacing except the last, which
 * gets 30dp of bottom space. It compares the view's adapter position with the item count of the
 * fragment's adapter, so that adapter must be assigned before layout runs.
 */
package app.community.notice;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.paging.EnumItemAdapter;

public final class NoticeItemDecoration extends RecyclerView.ItemDecoration {
    public final CommunityNoticeFragment fragment;

    public NoticeItemDecoration(CommunityNoticeFragment communityNoticeFragment) {
        this.fragment = communityNoticeFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int bottom;
        if (outRect == null) {
            Intrinsics.checkParameterIsNotNull(null, "outRect");
            throw null;
        } else if (state != null) {
            ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            // Every offset starts at zero, so the else branch below keeps bottom at 0.
            outRect.set(0, 0, 0, 0);
            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view no longer
            // in the adapter; with an empty adapter, count - 1 is also -1, so such a view gets the
            // 30dp offset.
            int position = parent.getChildAdapterPosition(view);
            EnumItemAdapter enumItemAdapter = this.fragment.adapter;
            if (enumItemAdapter != null) {
                Integer itemCount = Integer.valueOf(enumItemAdapter.getItemCount());
                // extra 30dp of space below the last item
                if (position == itemCount.intValue() - 1) {
                    Context context = this.fragment.requireContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                    Resources resources = context.getResources();
                    Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
                    // Unit 1 is dip, scaled by display density: at density 3.0 the 30dp becomes 90
                    // pixels, truncated to an int.
                    bottom = (int) TypedValue.applyDimension(1, 30.0f, resources.getDisplayMetrics());
                } else {
                    bottom = outRect.bottom;
                }
                outRect.bottom = bottom;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "state");
            throw null;
        }
    }
}
