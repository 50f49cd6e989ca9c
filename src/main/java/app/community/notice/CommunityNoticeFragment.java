/*
 * Shows a community's notices in a RecyclerView and routes user actions from them. onViewCreated
 * copies the community meta and moderator from the fragment arguments into
 * CommunityNoticeViewModel, builds NoticeAdapter with itemListener, attaches observers to the view
 * model's list and update streams, and then loads the first page. itemListener does one of two
 * things: on the writer row it opens the notice editor, and on a notice row it shows a dialog of
 * edit and delete options. The editor's result comes back through onActivityResult, which either
 * reloads the whole list or patches one item in place.
 */
package app.community.notice;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.common.ui.BaseFragment;
import app.common.ui.CommonDialogFragment;
import app.common.ui.CommonDialogItem;
import app.timeago.TimeAgoFormatter;
import app.community.ui.Refreshable;
import app.account.UserStore;
import app.paging.TypedItem;
import app.amplitude.AmplitudeLogger;

import io.venti.data.community.CommunityMeta;
import io.venti.data.community.CommunityUserInfo;
import io.venti.data.notice.NoticeMeta;
import io.venti.presentation.community.notice.NoticeEditorActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class CommunityNoticeFragment extends BaseFragment implements Refreshable {

    /**
     * Must be assigned before onViewCreated, refresh or onActivityResult runs; each of them throws
     * an uninitialized-property exception when it is null.
     */
    public CommunityNoticeViewModel communityNoticeViewModel;

    /**
     * Passed to NoticeAdapter, together with requestManager and itemListener, each time the view
     * is created.
     */
    public TimeAgoFormatter rtfFormatter;
    public UserStore userStore;
    /**
     * Rebuilt in every onViewCreated; onActivityResult uses it to redraw the single row that
     * changed.
     */
    public NoticeAdapter adapter;
    public com.bumptech.glide.RequestManager requestManager;
    public AmplitudeLogger tracker;
    /**
     * Maps a view id to the view found under this fragment's root. findViewCached fills it lazily,
     * and it is emptied when the view is destroyed or closing is requested.
     */
    public HashMap viewCache;

    /**
     * Kept in a final field, so every adapter this fragment builds gets the same listener
     * instance.
     */
    public final NoticeItemListener itemListener = new NoticeItemListener() {
        @Override
        public void onItemClick(TypedItem<NoticeViewerRole> item) {
            // A null item throws through Intrinsics, because the item parameter is declared
            // non-null.
            if (item == null) {
                Intrinsics.checkParameterIsNotNull(null, "item");
                throw null;
            }
            // Only the writer row reacts to a click. It starts the editor for a new notice with
            // creation flag true, no notice to edit and request code 1000; onActivityResult
            // answers that request code with a full reload.
            if (item instanceof CommunityNoticeWriterItem) {
                CommunityNoticeFragment fragment = CommunityNoticeFragment.this;
                NoticeEditorActivity.startForResult(fragment, CommunityNoticeFragment.communityMetaOf(fragment), true, null, 1000);
            }
        }

        @Override
        public void onMoreClick(TypedItem<NoticeViewerRole> item) {
            if (item == null) {
                Intrinsics.checkParameterIsNotNull(null, "item");
                throw null;
            }
            // Only notice rows open the options dialog, and the options offered follow the ordinal
            // of the notice's modification right type.
            if (item instanceof CommunityNoticeViewItem) {
                CommunityNoticeViewItem noticeItem = (CommunityNoticeViewItem) item;
                int ordinal = noticeItem.noticeMeta.getModificationRightType().ordinal();
                // 1: delete only, 2: edit only, 3: edit and delete
                List list = ordinal != 1
                        ? ordinal != 2
                        ? ordinal != 3 ? kotlin.collections.CollectionsKt.emptyList()
                        : kotlin.collections.CollectionsKt.listOf(new CommonDialogItem[]{createEditOption(CommunityNoticeFragment.this, noticeItem.noticeMeta), createDeleteOption(CommunityNoticeFragment.this, noticeItem.noticeMeta)})
                        : k3.k.b.c.f.d.a.U(createEditOption(CommunityNoticeFragment.this, noticeItem.noticeMeta)) : k3.k.b.c.f.d.a.U(createDeleteOption(CommunityNoticeFragment.this, noticeItem.noticeMeta));
                // Any ordinal other than 1, 2 or 3, including 0, gives an empty list, and the
                // dialog is still shown with no items.
                CommonDialogFragment dialog = new CommonDialogFragment();
                dialog.items.addAll(list);
                dialog.show(CommunityNoticeFragment.this.getChildFragmentManager(), "commonDialogFragment");
            }
        }
    };

    /**
     * Builds the delete entry. Choosing it runs ConfirmDeleteAction, which asks the user to
     * confirm before anything is deleted.
     */
    public static final CommonDialogItem createDeleteOption(CommunityNoticeFragment fragment, NoticeMeta meta) {
        String title = fragment.getString(io.venti.R.string.make_notice_delete);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.make_notice_delete)");
        ConfirmDeleteAction action = new ConfirmDeleteAction(fragment, meta);
        return new CommonDialogItem(title, false, action);
    }

    /**
     * Builds the edit entry, whose action is an OpenNoticeEditorAction bound to this fragment and
     * this notice.
     */
    public static final CommonDialogItem createEditOption(CommunityNoticeFragment fragment, NoticeMeta meta) {
        String title = fragment.getString(io.venti.R.string.make_notice_edit);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.make_notice_edit)");
        OpenNoticeEditorAction action = new OpenNoticeEditorAction(fragment, meta);
        return new CommonDialogItem(title, false, action);
    }

    /**
     * Static accessor that lets the listener's startForResult call read the fragment's community
     * meta.
     */
    public static final CommunityMeta communityMetaOf(CommunityNoticeFragment communityNoticeFragment) {
        return communityNoticeFragment.getCommunityMeta();
    }

    /**
     * Reads the community meta stored under key_community_meta. If the arguments bundle or that
     * entry is missing, it throws a NullPointerException instead of returning null.
     */
    public final CommunityMeta getCommunityMeta() {
        Bundle bundle = this.getArguments();
        CommunityMeta communityMeta = bundle != null ? (CommunityMeta) bundle.getParcelable("key_community_meta") : null;
        if (communityMeta != null) {
            return communityMeta;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache once the view hierarchy is gone keeps findViewCached from returning
        // views of the destroyed hierarchy after a new one is created.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null while the fragment has no view. A found view is stored by id, so later calls
     * for that id skip findViewById. A null result is stored too, but it reads back as a miss and
     * is looked up again on the next call.
     */
    public View findViewCached(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void onCloseRequested() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(io.venti.R.layout.fragment_community_notice, viewGroup, false);
        }
        Intrinsics.checkParameterIsNotNull(null, "inflater");
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 1000 (new notice): any returned notice meta reloads the whole list. Request
        // 1001: the returned meta's content, profile image path and nickname are copied into the
        // list item with the same notice id, and only that row is redrawn. Any other code, or a
        // null intent or extra, does nothing.
        if (requestCode != 1000) {
            if (requestCode == 1001 && intent != null) {
                NoticeMeta updatedMeta = (NoticeMeta) intent.getParcelableExtra("key_upload_notice_meta");
                if (updatedMeta != null) {
                    CommunityNoticeViewModel viewModel = this.communityNoticeViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("communityNoticeViewModel");
                        throw null;
                    }
                    Intrinsics.checkExpressionValueIsNotNull(updatedMeta, "this");
                    Iterable items = (List<TypedItem<NoticeViewerRole>>) viewModel.noticeListLiveData.getValue();
                    if (items != null) {
                        Intrinsics.checkExpressionValueIsNotNull(items, "this");
                        ArrayList noticeItems = new ArrayList<>();
                        // Only notice rows carry a notice meta, so the writer row is filtered out
                        // before the id search; the first row whose notice id matches is used.
                        for (Object o : items) {
                            if (o instanceof CommunityNoticeViewItem) {
                                noticeItems.add(o);
                            }
                        }
                        Iterator iterator = noticeItems.iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (((CommunityNoticeViewItem) found).noticeMeta.getNoticeId() != updatedMeta.getNoticeId());
                        CommunityNoticeViewItem noticeViewItem = (CommunityNoticeViewItem) found;
                        // The item's existing meta is changed in place, so the list the view model
                        // holds shows the new values without a new emission.
                        if (noticeViewItem != null) {
                            NoticeMeta noticeMeta = noticeViewItem.noticeMeta;
                            noticeMeta.setNoticeContent(updatedMeta.getNoticeContent());
                            noticeMeta.setUserProfileImagePath(updatedMeta.getUserProfileImagePath());
                            noticeMeta.setNickname(updatedMeta.getNickname());
                        }
                    }
                    // The position is searched in the full list, writer row included, because the
                    // adapter indexes that list. Example: for [writer row, notice 5, notice 9] and
                    // an updated notice 9, the index reaches 2 and row 2 is redrawn.
                    List<TypedItem<NoticeViewerRole>> list = viewModel.noticeListLiveData.getValue();
                    int position = -1;
                    if (list != null) {
                        int index = 0;
                        for (TypedItem<NoticeViewerRole> item : list) {
                            if (item instanceof CommunityNoticeViewItem && ((CommunityNoticeViewItem) item).noticeMeta.getNoticeId() == updatedMeta.getNoticeId()) {
                                position = index;
                                break;
                            }
                            index++;
                        }
                    }
                    // A position of -1 means no row matched, so nothing is redrawn.
                    if (position >= 0) {
                        RecyclerView.Adapter noticeAdapter = this.adapter;
                        if (noticeAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        noticeAdapter.notifyItemChanged(position);
                    }
                }
            }
        } else if (intent != null && ((NoticeMeta) intent.getParcelableExtra("key_upload_notice_meta")) != null) {
            CommunityNoticeViewModel viewModel = this.communityNoticeViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("communityNoticeViewModel");
                throw null;
            }
            viewModel.loadNotices();
        }
    }

    @Override
    public void refresh() {
        // Reloads from the first page; loadNotices resets the paging state before requesting.
        CommunityNoticeViewModel viewModel = this.communityNoticeViewModel;
        if (viewModel != null) {
            viewModel.loadNotices();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("communityNoticeViewModel");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        }
        CommunityNoticeViewModel viewModel = this.communityNoticeViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("communityNoticeViewModel");
            throw null;
        }
        // The arguments must hold both the community meta and the moderator; if either is missing,
        // a NullPointerException is thrown before the view model is touched.
        CommunityMeta communityMeta = getCommunityMeta();
        Bundle arguments = this.getArguments();
        CommunityUserInfo moderator = arguments != null ? (CommunityUserInfo) arguments.getParcelable("key_moderator") : null;
        if (moderator == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (communityMeta == null) {
            Intrinsics.checkParameterIsNotNull(null, "communityMeta");
            throw null;
        }
        // Set before loadNotices at the end of this method, because loading reads communityMeta
        // for the id and the leader check, and mapping reads moderatorInfo for the writer row.
        viewModel.communityMeta = communityMeta;
        viewModel.moderatorInfo = moderator;
        com.bumptech.glide.RequestManager requestManager = this.requestManager;
        if (requestManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestManager");
            throw null;
        }
        NoticeItemListener listener = this.itemListener;
        TimeAgoFormatter formatter = this.rtfFormatter;
        if (formatter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rtfFormatter");
            throw null;
        }
        // A new adapter is built for each view creation and stored in the field that
        // onActivityResult uses later.
        this.adapter = new NoticeAdapter(requestManager, formatter, listener);
        RecyclerView recyclerView = (RecyclerView) findViewCached(ResourceIds.fr_community_notice_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "fr_community_notice_rv");
        getContext();
        // Orientation 1 is vertical and the last argument turns reverse layout off, so notices
        // stack from top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        RecyclerView recyclerView2 = (RecyclerView) findViewCached(ResourceIds.fr_community_notice_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "fr_community_notice_rv");
        NoticeAdapter noticeAdapter = this.adapter;
        if (noticeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView2.setAdapter(noticeAdapter);
        ((RecyclerView) findViewCached(ResourceIds.fr_community_notice_rv)).addItemDecoration(new NoticeItemDecoration(this));
        ((RecyclerView) findViewCached(ResourceIds.fr_community_notice_rv)).addOnScrollListener(new CommunityNoticeScrollListener(this));
        CommunityNoticeViewModel listViewModel = this.communityNoticeViewModel;
        if (listViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("communityNoticeViewModel");
            throw null;
        }
        // List emissions are delivered on the Android main thread to a NoticeListConsumer bound to
        // this fragment.
        listViewModel.noticeListLiveData.toObservable(this).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new NoticeListConsumer<>(this)).subscribe();
        CommunityNoticeViewModel updateViewModel = this.communityNoticeViewModel;
        if (updateViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("communityNoticeViewModel");
            throw null;
        }
        // Emissions of noticeUpdateLiveData go to NoticeViewTracker; this chain does not switch
        // schedulers.
        updateViewModel.noticeUpdateLiveData.toObservable(this).doOnNext(new NoticeViewTracker<>(this)).subscribe();
        CommunityNoticeViewModel loadViewModel = this.communityNoticeViewModel;
        if (loadViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("communityNoticeViewModel");
            throw null;
        }
        // The load runs last, after the view model's community data, the adapter and both
        // observers are in place.
        loadViewModel.loadNotices();
    }
}
