/*
 * Bottom-up dialog listing communities in up to three titled sections, built from the three public
 * lists. When its activity is created, it gets a Glide request manager, builds the adapter with
 * two click handlers and wires the RecyclerView. It then submits the rows, draws the window under
 * a transparent status bar and pads the content below that bar. View lookups go through a per-id
 * cache that onDestroyView clears, and onDestroy runs onStopCallback.
 */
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

public final class CommunityChooserDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Called from onDestroy, and only when it is not null.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onStopCallback;
    public kotlin.jvm.functions.Function1<? super CommunityMeta, kotlin.Unit> onSelectCallback;
    public kotlin.jvm.functions.Function1<? super CommunityMeta, kotlin.Unit> onJoinCallback;
    public com.bumptech.glide.RequestManager requestManager;
    public CommunityChooserAdapter adapter;
    /**
     * Maps a view id to its looked-up view. It is created lazily by _$_findCachedViewById and
     * emptied in onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Read only by submitItems, so changes made after the first submission show up only after
     * another submitItems call.
     */
    public final ArrayList<CommunityChooserMeta> nowItems = new ArrayList<>();
    public final ArrayList<CommunityChooserMeta> joinedItems = new ArrayList<>();
    public final ArrayList<CommunityChooserMeta> recommendedItems = new ArrayList<>();
    // The names the content editor fills the three lists by.
    public final ArrayList<CommunityChooserMeta> nowMetas = nowItems;
    /**
     * Holds the same list object as joinedItems, not a copy; recommendedMetas is likewise the same
     * object as recommendedItems.
     */
    public final ArrayList<CommunityChooserMeta> joinedMetas = joinedItems;
    public final ArrayList<CommunityChooserMeta> recommendedMetas = recommendedItems;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        com.bumptech.glide.manager.RequestManagerRetriever retriever = com.bumptech.glide.Glide.get(getContext()).getRequestManagerRetriever();
        // A null retriever ends in throw null, which raises a NullPointerException.
        if (retriever == null) {
            throw null;
        }
        com.bumptech.glide.util.Preconditions.checkNotNull(getContext(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
        com.bumptech.glide.RequestManager glide;
        if (com.bumptech.glide.util.Util.isOnBackgroundThread()) {
            glide = retriever.get(getContext().getApplicationContext());
        } else {
            androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
            glide = retriever.get(this);
        }
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(glide, "Glide.with(this)");
        this.requestManager = glide;
        // The two handlers differ only in the index, 0 or 1, they are built with; both receive
        // this fragment.
        this.adapter = new CommunityChooserAdapter(glide, new CommunityItemClickHandler(0, this), new CommunityItemClickHandler(1, this));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ResourceIds.fr_community_chooser_rv);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "fr_community_chooser_rv");
        Context layoutContext = getContext();
        // Orientation 1 is vertical, and false means the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext, 1, false));
        recyclerView = (RecyclerView) _$_findCachedViewById(ResourceIds.fr_community_chooser_rv);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "fr_community_chooser_rv");
        recyclerView.setAdapter(this.adapter);
        ((ConstraintLayout) _$_findCachedViewById(ResourceIds.fr_community_chooser_dialog_layout)).setOnClickListener(new CommunityChooserClickListener(this));
        // This must come after the adapter is created, because submitItems does nothing while
        // this.adapter is null.
        submitItems();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(window, "this");
                View decorView = window.getDecorView();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(decorView, "this.decorView");
                // draw the dialog behind a transparent status bar
                decorView.setSystemUiVisibility(1024);
                window.setStatusBarColor(0);
            }
        }
        Context context = requireContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        View layout = (ConstraintLayout) _$_findCachedViewById(ResourceIds.fr_community_chooser_dialog_layout);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(layout, "fr_community_chooser_dialog_layout");
        Context context2 = requireContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context2, "requireContext()");
        Resources resources = context2.getResources();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        // Converts 10 dp to pixels, since unit 1 is dip; at a density of 3.0 this gives 30 px.
        int extraPadding = (int) TypedValue.applyDimension(1, 10.0f, resources.getDisplayMetrics());
        // push the content below the status bar
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Uses the platform's status bar height when that dimension exists, and otherwise keeps
        // the layout's own top padding. For example, a 72 px bar plus 30 px extra gives a top
        // padding of 102 px.
        int topPadding = identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : layout.getPaddingTop();
        layout.setPadding(layout.getPaddingLeft(), topPadding + extraPadding, layout.getPaddingRight(), layout.getPaddingBottom());
    }

    /**
     * Searches the root view only when the cache has no entry for the id, then stores the result.
     * A null from findViewById is stored too, so a missing id is searched again on every call.
     * With no root view it returns null and caches nothing.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, used together with the bottom-up light dialog
        // theme.
        setStyle(1, R.style.AppTheme_Dialog_Light_BottomUp);
    }

    /** Closes the chooser (after a join). */
    public final void onCloseRequested() {
        dismiss();
    }

    /**
     * Rebuilds every row from scratch. Each meta becomes a CommunityChooserItem, marked true only
     * when it comes from the joined list. Sections are laid out as now, joined, then recommended;
     * each gets a title row, and an empty section is left out entirely. For example, 1 now, 0
     * joined and 2 recommended metas give five rows: the NOW title, one row, the RECOMMENDED title
     * and two rows.
     */
    public final void submitItems() {
        Iterable joined = this.joinedItems;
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
            list.add(new CommunityGroupTitleItem(CommunitySection.NOW));
            list.addAll(nowRows);
        }
        if (!joinedRows.isEmpty()) {
            list.add(new CommunityGroupTitleItem(CommunitySection.JOINED));
            list.addAll(joinedRows);
        }
        if (!recommendedRows.isEmpty()) {
            list.add(new CommunityGroupTitleItem(CommunitySection.RECOMMENDED));
            list.addAll(recommendedRows);
        }
        // If no adapter exists yet, the built list is dropped.
        EnumItemAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.setItems(list);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_community_chooser, viewGroup, false);
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "inflater");
        throw null;
    }

    @Override
    public void onDestroy() {
        // Sets the stopped flag through super, then notifies onStopCallback if
        // one is set.
        super.onDestroy();
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = this.onStopCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onDestroyView() {
        // The cached views belong to the view being destroyed; without clearing, a later view
        // would be given these stale entries.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
