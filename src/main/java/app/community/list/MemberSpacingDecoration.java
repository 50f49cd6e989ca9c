/*
 * Makes the avatars in a member row overlap by giving every avatar except the last a negative left
 * offset. It reads the last index from the holder's current MemberAdapter at layout time, so it
 * keeps working after CommunityHotAdapter swaps in a new adapter on rebind.
 */
package app.community.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.paging.GenericListAdapter;

public final class MemberSpacingDecoration extends RecyclerView.ItemDecoration {
    public final CommunityHotViewHolder holder;

    public MemberSpacingDecoration(CommunityHotViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (rect == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "outRect");
            throw null;
        } else if (state != null) {
            // Example: with 4 members the last index is 3, so positions 0 to 2 are shifted left. A
            // view no longer in the adapter reports -1 and still gets the overlap, unless the
            // adapter is empty.
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            GenericListAdapter memberAdapter = this.holder.memberAdapter;
            if (memberAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else if (childAdapterPosition != memberAdapter.getItemCount() - 1) {
                // Overlap the avatars by 6dp, except after the last one
                rect.left = ((int) k3.d.b.a.a.m(this.holder.itemView, "itemView", "itemView.context", "context.resources", 1, 6.0f)) * -1;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "state");
            throw null;
        }
    }
}
