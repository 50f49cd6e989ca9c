/*
 * Shows one dot per list item in a RecyclerView, picking the selected or unselected dot shape by
 * whether the item at that position is true or false.
 */
package app.common.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.paging.GenericListAdapter;

import kotlin.jvm.internal.Intrinsics;

import io.venti.R;

public final class DotIndicatorAdapter extends GenericListAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DotViewHolder dotViewHolder2 = (DotViewHolder) viewHolder;
        // A null holder never reaches the binding; the method throws instead.
        if (dotViewHolder2 == null) {
            Intrinsics.checkParameterIsNotNull(null, "holder");
            throw null;
        } else if (((Boolean) this.items.get(i)).booleanValue()) {
            ImageView imageView = dotViewHolder2.dot;
            View view = dotViewHolder2.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            // The drawable is resolved through the item view's context.
            imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(view.getContext(), R.drawable.shape_dot_selected));
        } else {
            ImageView imageView2 = dotViewHolder2.dot;
            View view2 = dotViewHolder2.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
            imageView2.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(view2.getContext(), R.drawable.shape_dot_unselected));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            View view = k3.d.b.a.a.Y(viewGroup, R.layout.viewholder_selected_dot, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            return new DotViewHolder(view);
        }
        Intrinsics.checkParameterIsNotNull(null, "parent");
        throw null;
    }

    /**
     * Finds the dot ImageView once, when the holder is built, so binding does not search the view
     * tree each time.
     */
    public static final class DotViewHolder extends RecyclerView.ViewHolder {
        public final ImageView dot;

        public DotViewHolder(View view) {
            super(view);
            // The view with id vh_selected_dot in the inflated layout must be an ImageView or this
            // cast throws.
            this.dot = (ImageView) view.findViewById(ResourceIds.vh_selected_dot);
        }
    }
}
