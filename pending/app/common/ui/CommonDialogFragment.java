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

/**
 * Dialog listing CommonDialogItems; tapping an item runs its callback and closes the dialog,
 * tapping the background only closes it.
 */
public class CommonDialogFragment extends a6.n.d.c_2 {
    public final ArrayList<CommonDialogItem> items = new ArrayList<>();
    public CommonDialogAdapter adapter;

    @Override
    public void N(Bundle bundle) {
        super.N(bundle);
        this.adapter = new CommonDialogFragment.CommonDialogAdapter(new DialogItemClickHandler(this));
        RecyclerView frCommonDialogRv = (RecyclerView) this.findCachedView(ResourceIds.fr_common_dialog_rv);
        d6.r.c.g.b(frCommonDialogRv, "fr_common_dialog_rv");
        frCommonDialogRv.setLayoutManager(new LinearLayoutManager(this.u(), 1, false));
        frCommonDialogRv = (RecyclerView) this.findCachedView(ResourceIds.fr_common_dialog_rv);
        d6.r.c.g.b(frCommonDialogRv, "fr_common_dialog_rv");
        frCommonDialogRv.setAdapter(this.adapter);
        ((ConstraintLayout) this.findCachedView(ResourceIds.fr_common_dialog_layout)).setOnClickListener(new DialogDismissListener(this));
        // With no items the item area is hidden (INVISIBLE) but still takes its space.
        if (this.items.isEmpty()) {
            ViewGroup itemLayout = (ConstraintLayout) this.findCachedView(ResourceIds.fr_common_dialog_item_layout);
            if (itemLayout != null) {
                itemLayout.setVisibility(4);
            }
        }

        GenericListAdapter adapter;
        if ((adapter = this.adapter) != null) {
            // Items added before the view existed are pushed to the new adapter here.
            adapter.setItems(d6.n.a.n(this.items));
        }

        Dialog dialog;
        if ((dialog = this.k0) != null) {
            Window window;
            if ((window = dialog.getWindow()) != null) {
                d6.r.c.g.b(window, "this");
                View decorView = window.getDecorView();
                d6.r.c.g.b(decorView, "this.decorView");
                // Flag 1024 lays the content out under the status bar, which is made transparent.
                decorView.setSystemUiVisibility(1024);
                window.setStatusBarColor(0);
            }
        }
    }

    @Override
    public void T(Bundle savedInstanceState) {
        super.T(savedInstanceState);

        // Style 1 is a dialog with no title.
        this.Q0(1, R.style.AppTheme_Dialog_Light);
    }

    @Override
    public View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            View view = inflater.inflate(R.layout.fragment_common_dialog, container, false);
            return view;
        } else {
            d6.r.c.g.g("inflater");
            throw null;
        }
    }

    @Override
    public void X() {
        this.I = true;
    }

    public HashMap viewCache;

    public void clearViewCache() {
        HashMap cache;
        if ((cache = this.viewCache) != null) {
            cache.clear();
        }
    }

    /**
     * Looks views up once under the current root and caches them by id; returns null when there is
     * no view yet, and clearViewCache must run when the view is destroyed so stale views are not
     * returned.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.K;
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void Y() {
        super.Y();
        // Cached views belong to the view being destroyed and must not be reused.
        this.clearViewCache();
    }

    /**
     * Appends to the existing items, never replaces them; a null list throws.
     */
    public final void addItems(List<CommonDialogItem> items) {
        if (items != null) {
            this.items.addAll(items);
            GenericListAdapter adapter;
            if ((adapter = this.adapter) != null) {
                adapter.setItems(this.items);
            }
        } else {
            d6.r.c.g.g("commonDialogItems");
            throw null;
        }
    }

    public static final class CommonDialogAdapter extends GenericListAdapter<CommonDialogItem, RecyclerView.ViewHolder> {
        public final d6.r.b.l<CommonDialogItem, d6.m> onItemClick;

        public CommonDialogAdapter(d6.r.b.l<? super CommonDialogItem, d6.m> onItemClick) {
            this.onItemClick = (d6.r.b.l<CommonDialogItem, d6.m>) onItemClick;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (parent != null) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_common_dialog, parent, false);
                d6.r.c.g.b(view, "view");
                return new CommonDialogFragment.CommonDialogViewHolder(view);
            } else {
                d6.r.c.g.g("parent");
                throw null;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder == null) {
                d6.r.c.g.g("holder");
                throw null;
            } else {
                CommonDialogFragment.CommonDialogViewHolder viewHolder = (CommonDialogFragment.CommonDialogViewHolder) holder;
                // An isLast item hides its divider so the list has no line below the last row.
                CommonDialogItem item = this.items.get(position);
                boolean isLast = position == this.items.size() - 1;
                if (item == null) {
                    d6.r.c.g.g("item");
                    throw null;
                } else {
                    TextView nameView = viewHolder.nameView;
                    d6.r.c.g.b(nameView, "tvName");
                    nameView.setText(item.name);
                    ImageView checkView = viewHolder.checkView;
                    d6.r.c.g.b(checkView, "checked");
                    checkView.setVisibility(item.checked ? 0 : 4);
                    View dividerView = viewHolder.dividerView;
                    d6.r.c.g.b(dividerView, "divider");
                    dividerView.setVisibility(isLast ? 4 : 0);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            CommonDialogFragment.CommonDialogAdapter adapter = CommonDialogFragment.CommonDialogAdapter.this;
                            // The item is read again at click time by the position captured at
                            // bind time.
                            adapter.onItemClick.c(adapter.items.get(position));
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
