/*
 * RecyclerView adapter over items that each carry an enum type and a stable id. The id and view
 * type of each row come straight from the item.
 */
package app.paging;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class EnumItemAdapter<VT extends Enum<VT>, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Starts as an empty list, so getItemCount is 0 before setItems is called.
     */
    public List<? extends TypedItem<VT>> items = kotlin.collections.CollectionsKt.emptyList();

    @Override
    public long getItemId(int position) {
        TypedItem typedItem = (TypedItem) items.get(position);
        if (typedItem != null) {
            return typedItem.getItemId();
        }
        // A null element throws a NullPointerException instead of returning an id.
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        TypedItem typedItem = (TypedItem) items.get(position);
        if (typedItem != null) {
            // The view type is the enum's ordinal, so reordering the enum constants changes the
            // numbers subclasses receive in onCreateViewHolder.
            return typedItem.getType().ordinal();
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final void setItems(List<? extends TypedItem<VT>> list) {
        // The list is kept by reference, not copied, and the whole view is refreshed.
        items = list;
        notifyDataSetChanged();
    }
}
