package app.camera.editor;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.paging.EnumItemAdapter;
import io.venti.R;
import io.venti.data.community.CommunityMeta;
import unnamed.CommunityItemClickHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * A bottom-up dialog that lists communities in sections. Selection, join and stop are reported
 * through the nullable callbacks.
 */
public final class CommunityChooserDialogFragment extends a6.n.d.c_2 {
    public d6.r.b.a<d6.m> onStopCallback;
    public d6.r.b.l<? super CommunityMeta, d6.m> onSelectCallback;
    public d6.r.b.l<? super CommunityMeta, d6.m> onJoinCallback;
    public k3.f.a.i requestManager;
    public CommunityChooserAdapter adapter;
    public HashMap viewCache;
    public final ArrayList<CommunityChooserMeta> nowItems = new ArrayList<>();
    public final ArrayList<CommunityChooserMeta> joinedItems = new ArrayList<>();
    public final ArrayList<CommunityChooserMeta> recommendedItems = new ArrayList<>();

    @Override
    public void N(Bundle bundle) {
        super.N(bundle);
        // The retriever is null-checked before the attachment assertion. A main-thread check picks
        // the application context; otherwise loads are scoped to this fragment's lifecycle.
        k3.f.a.o.l retriever = k3.f.a.b.c(u());
        if (retriever == null) {
            throw null;
        }
        a6.a0.t.n(u(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
        k3.f.a.i glide;
        if (k3.f.a.t.j.k()) {
            glide = retriever.b(u().getApplicationContext());
        } else {
            a6.n.d.r fragmentManager = t();
            glide = retriever.g(u(), fragmentManager, this, M());
        }
        d6.r.c.g.b(glide, "Glide.with(this)");
        this.requestManager = glide;
        // Handler tag 0 and tag 1 are two distinct click actions on the same handler class.
        this.adapter = new CommunityChooserAdapter(glide, new CommunityItemClickHandler(0, this), new CommunityItemClickHandler(1, this));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ResourceIds.fr_community_chooser_rv);
        d6.r.c.g.b(recyclerView, "fr_community_chooser_rv");
        u();
        recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        recyclerView = (RecyclerView) _$_findCachedViewById(ResourceIds.fr_community_chooser_rv);
        d6.r.c.g.b(recyclerView, "fr_community_chooser_rv");
        recyclerView.setAdapter(this.adapter);
        ((ConstraintLayout) _$_findCachedViewById(ResourceIds.fr_community_chooser_dialog_layout)).setOnClickListener(new CommunityChooserClickListener(this));
        // The item lists must be filled before this call, because submitItems only renders what
        // they hold now.
        submitItems();
        Dialog dialog = this.k0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                d6.r.c.g.b(window, "this");
                View decorView = window.getDecorView();
                d6.r.c.g.b(decorView, "this.decorView");
                // draw the dialog behind a transparent status bar
                decorView.setSystemUiVisibility(1024);
                window.setStatusBarColor(0);
            }
        }
        Context context = w0();
        d6.r.c.g.b(context, "requireContext()");
        View layout = (ConstraintLayout) _$_findCachedViewById(ResourceIds.fr_community_chooser_dialog_layout);
        d6.r.c.g.b(layout, "fr_community_chooser_dialog_layout");
        Context context2 = w0();
        d6.r.c.g.b(context2, "requireContext()");
        Resources resources = context2.getResources();
        d6.r.c.g.b(resources, "context.resources");
        // This is 10dp of extra top padding converted to pixels; at density 3.0 it gives 30px.
        int extraPadding = (int) TypedValue.applyDimension(1, 10.0f, resources.getDisplayMetrics());
        // push the content below the status bar
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the system has no status bar height, the layout's existing top padding is used as the
        // base instead.
        int topPadding = identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : layout.getPaddingTop();
        layout.setPadding(layout.getPaddingLeft(), topPadding + extraPadding, layout.getPaddingRight(), layout.getPaddingBottom());
    }

    /**
     * Views are cached by id. A lookup made while there is no root view returns null and is not
     * cached, so it is retried later.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.K;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // A null find result is cached as well, but it fails the cache check and is looked up
            // again.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void T(Bundle bundle) {
        super.T(bundle);
        Q0(1, R.style.AppTheme_Dialog_Light_BottomUp);
    }

    /**
     * Wraps each list in rows, with joined rows flagged as mine. Each non-empty group gets a
     * header, in the order NOW, JOINED, RECOMMENDED.
     */
    public final void submitItems() {
        Iterable joined = this.joinedItems;
        // The value 10 is the capacity fallback when the source size cannot be known.
        Collection joinedRows = new ArrayList<>(k3.k.b.c.f.d.a.o(joined, 10));
        for (CommunityChooserMeta meta : (Iterable<CommunityChooserMeta>) joined) {
            joinedRows.add(new CommunityChooserItem(meta, true));
        }
        Iterable now = this.nowItems;
        Collection nowRows = new ArrayList<>(k3.k.b.c.f.d.a.o(now, 10));
        for (CommunityChooserMeta meta : (Iterable<CommunityChooserMeta>) now) {
            nowRows.add(new CommunityChooserItem(meta, false));
        }
        Iterable recommended = this.recommendedItems;
        Collection recommendedRows = new ArrayList<>(k3.k.b.c.f.d.a.o(recommended, 10));
        for (CommunityChooserMeta meta : (Iterable<CommunityChooserMeta>) recommended) {
            recommendedRows.add(new CommunityChooserItem(meta, false));
        }
        ArrayList list = new ArrayList<>();
        if (!nowRows.isEmpty()) {
            list.add(new CommunitySectionHeader(CommunitySection.NOW));
            list.addAll(nowRows);
        }
        if (!joinedRows.isEmpty()) {
            list.add(new CommunitySectionHeader(CommunitySection.JOINED));
            list.addAll(joinedRows);
        }
        if (!recommendedRows.isEmpty()) {
            list.add(new CommunitySectionHeader(CommunitySection.RECOMMENDED));
            list.addAll(recommendedRows);
        }
        EnumItemAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.setItems(list);
        }
    }

    @Override
    public View W(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_community_chooser, viewGroup, false);
        }
        d6.r.c.g.g("inflater");
        throw null;
    }

    @Override
    public void X() {
        // Sets the stopped flag directly instead of calling super, then notifies onStopCallback if
        // one is set.
        this.I = true;
        d6.r.b.a<d6.m> callback = this.onStopCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void Y() {
        super.Y();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // The cache is cleared when the view is destroyed, so stale views are not returned
            // after recreation.
            hashMap.clear();
        }
    }
}
