/*
 * Row holder for the recent-search header, exposing that row's delete button.
 */
package app.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import io.venti.R;

public final class RecentSearchViewHolder extends RecyclerView.ViewHolder {
    public final ImageView deleteButton;

    public RecentSearchViewHolder(View view) {
        super(view);
        this.deleteButton = (ImageView) view.findViewById(ResourceIds.vh_recent_search_delete);
    }

    /**
     * Passes the parent, R.layout.viewholder_recent_search and false to Y, then wraps the returned
     * view. A null view fails the Kotlin check labelled this.
     */
    public static final RecentSearchViewHolder create(ViewGroup viewGroup) {
        View view = k3.d.b.a.a.Y(viewGroup, R.layout.viewholder_recent_search, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "this");
        return new RecentSearchViewHolder(view);
    }
}
