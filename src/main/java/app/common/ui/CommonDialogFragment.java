/*
 * Shows CommonDialogItem rows in a dialog fragment. Callers add items with addItems before or
 * after the view exists; onActivityCreated builds the adapter, pushes a copy of the items gathered
 * so far and wires clicks, so a tapped row runs its callback through DialogItemClickHandler and a
 * tap on the outer layout dismisses through DialogDismissListener. View lookups go through a cache
 * that onDestroyView empties.
 */
package app.common.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.paging.GenericListAdapter;

import io.venti.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Grows only through addItems and is never cleared here, so repeated calls keep older and
     * duplicate rows.
     */
    public final ArrayList<CommonDialogItem> items = new ArrayList<>();
    /**
     * Null until onActivityCreated; addItems checks for that and then only stores the items.
     */
    public CommonDialogAdapter adapter;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Created here rather than in onCreate, so items added earlier reach the list only through
        // the setItems call below.
        this.adapter = new CommonDialogFragment.CommonDialogAdapter(new DialogItemClickHandler(this));
        RecyclerView frCommonDialogRv = (RecyclerView) this.findCachedView(ResourceIds.fr_common_dialog_rv);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frCommonDialogRv, "fr_common_dialog_rv");
        // Orientation 1 is vertical, and false keeps items in normal order.
        frCommonDialogRv.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        frCommonDialogRv = (RecyclerView) this.findCachedView(ResourceIds.fr_common_dialog_rv);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frCommonDialogRv, "fr_common_dialog_rv");
        frCommonDialogRv.setAdapter(this.adapter);
        ((ConstraintLayout) this.findCachedView(ResourceIds.fr_common_dialog_layout)).setOnClickListener(new DialogDismissListener(this));
        // With no items the item area is set invisible (4), which hides it but keeps its space in
        // the layout.
        if (this.items.isEmpty()) {
            ViewGroup itemLayout = (ConstraintLayout) this.findCachedView(ResourceIds.fr_common_dialog_item_layout);
            if (itemLayout != null) {
                itemLayout.setVisibility(4);
            }
        }

        GenericListAdapter adapter;
        if ((adapter = this.adapter) != null) {
            // Passes a copy, so later changes to the items field don't alter the list the adapter
            // holds until setItems runs again.
            adapter.setItems(kotlin.collections.CollectionsKt.toList(this.items));
        }

        Dialog dialog;
        if ((dialog = this.getDialog()) != null) {
            Window window;
            if ((window = dialog.getWindow()) != null) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(window, "this");
                View decorView = window.getDecorView();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(decorView, "this.decorView");
                // 1024 asks the decor view to lay out as if fullscreen, and color 0 makes the
                // status bar transparent, so the dialog can draw behind it.
                decorView.setSystemUiVisibility(1024);
                window.setStatusBarColor(0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Style 1 is the no-title style, combined with the app's light dialog theme.
        this.setStyle(1, R.style.AppTheme_Dialog_Light);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            // Not attached to container here; the fragment machinery adds the returned view
            // itself.
            View view = inflater.inflate(R.layout.fragment_common_dialog, container, false);
            return view;
        } else {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "inflater");
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Maps boxed view ids to looked-up views; it is a raw map, so lookups return Object and are
     * cast.
     */
    public HashMap viewCache;

    public void clearViewCache() {
        HashMap cache;
        if ((cache = this.viewCache) != null) {
            cache.clear();
        }
    }

    /**
     * Returns the cached view for id, else searches the current view tree and caches the result.
     * Returns null without caching while getView is null; a failed search caches null, which the
     * next call treats as a miss and searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache stops findCachedView from handing out views of the destroyed tree
        // once the view is recreated.
        this.clearViewCache();
    }

    /**
     * Appends rather than replaces. Before onActivityCreated the adapter is null, so items wait in
     * the field; afterwards the adapter gets the field itself, not a copy. Example: two calls of
     * two items each before the view exists give four rows.
     */
    public final void addItems(List<CommonDialogItem> items) {
        if (items != null) {
            this.items.addAll(items);
            GenericListAdapter adapter;
            if ((adapter = this.adapter) != null) {
                adapter.setItems(this.items);
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "commonDialogItems");
            throw null;
        }
    }

    /**
     * Binds CommonDialogItem rows and reports clicks to the function passed in, which the fragment
     * supplies as DialogItemClickHandler.
     */
    public static final class CommonDialogAdapter extends GenericListAdapter<CommonDialogItem, RecyclerView.ViewHolder> {
        public final kotlin.jvm.functions.Function1<CommonDialogItem, kotlin.Unit> onItemClick;

        public CommonDialogAdapter(kotlin.jvm.functions.Function1<? super CommonDialogItem, kotlin.Unit> onItemClick) {
            this.onItemClick = (kotlin.jvm.functions.Function1<CommonDialogItem, kotlin.Unit>) onItemClick;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (parent != null) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_common_dialog, parent, false);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "view");
                return new CommonDialogFragment.CommonDialogViewHolder(view);
            } else {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "parent");
                throw null;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "holder");
                throw null;
            } else {
                CommonDialogFragment.CommonDialogViewHolder viewHolder = (CommonDialogFragment.CommonDialogViewHolder) holder;
                CommonDialogItem item = this.items.get(position);
                // For three items only position 2 is last, so only its divider is hidden.
                boolean isLast = position == this.items.size() - 1;
                if (item == null) {
                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "item");
                    throw null;
                } else {
                    TextView nameView = viewHolder.nameView;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nameView, "tvName");
                    nameView.setText(item.name);
                    ImageView checkView = viewHolder.checkView;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(checkView, "checked");
                    // 0 shows the check mark; 4 hides it while keeping its space.
                    checkView.setVisibility(item.checked ? 0 : 4);
                    View dividerView = viewHolder.dividerView;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dividerView, "divider");
                    dividerView.setVisibility(isLast ? 4 : 0);
                    // Each bind replaces the row's listener with a new one that hands the item at
                    // this position to onItemClick.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            CommonDialogFragment.CommonDialogAdapter adapter = CommonDialogFragment.CommonDialogAdapter.this;
                            adapter.onItemClick.invoke(adapter.items.get(position));
                        }
                    });
                }
            }
        }
    }

    public static final class CommonDialogViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView checkView;
        public final View dividerView;

        public CommonDialogViewHolder(View v) {
            super(v);
            this.nameView = (TextView) v.findViewById(ResourceIds.vh_common_dialog_name);
            this.checkView = (ImageView) v.findViewById(ResourceIds.vh_common_dialog_check);
            this.dividerView = v.findViewById(ResourceIds.vh_common_dialog_divider);
        }
    }
}
