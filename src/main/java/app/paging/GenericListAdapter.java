/*
 * RecyclerView adapter base over a replaceable list of any element type.
 */
package app.paging;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class GenericListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public List<? extends T> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setItems(List<? extends T> items) {
        // A null list is rejected before assignment, so the previous list and its display stay as
        // they were.
        if (items == null) {
            Intrinsics.throwJavaNpe("items");
            throw null;
        }
        this.items = items;
        notifyDataSetChanged();
    }
}
