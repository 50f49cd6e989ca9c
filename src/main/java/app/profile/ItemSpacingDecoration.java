/*
 * Spaces the user list's rows for a UserListFragment. Every row gets a 15dp gap above it, and only
 * the adapter's last item also gets 15dp below it. Left and right offsets stay 0. A null outRect
 * or state throws, and each call reads the fragment's context, so the fragment must be attached.
 */
package app.profile;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final UserListFragment fragment;

    public ItemSpacingDecoration(UserListFragment userListFragment) {
        this.fragment = userListFragment;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (rect == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "outRect");
            throw null;
        } else if (state != null) {
            ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            // Clearing first means only top and bottom are set below; left and right remain 0.
            rect.set(0, 0, 0, 0);
            int position = recyclerView.getChildAdapterPosition(view);
            Context context = this.fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            Resources resources = context.getResources();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 15dp in pixels, truncated. At
            // density 2.625 it gives 39.375, stored as 39.
            rect.top = (int) TypedValue.applyDimension(1, 15.0f, resources.getDisplayMetrics());
            int bottom = 0;
            // Only the last item gets the bottom gap; with 10 items, position 9 does. A view with
            // no adapter position reports -1, which matches only when the adapter is empty.
            if (position == UserListFragment.requireAdapter(this.fragment).getItemCount() - 1) {
                Context context2 = this.fragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context2, "requireContext()");
                Resources resources2 = context2.getResources();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(resources2, "context.resources");
                bottom = (int) TypedValue.applyDimension(1, 15.0f, resources2.getDisplayMetrics());
            }
            rect.bottom = bottom;
        } else {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "state");
            throw null;
        }
    }
}
