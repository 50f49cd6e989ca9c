package app.community.notice;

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
import app.common.MenuOption;
import app.common.text.TextFormatter;
import app.community.ui.Refreshable;
import app.data.user.AppUserStore;
import app.paging.TypedItem;
import app.tracking.Tracker;

import io.venti.data.community.CommunityMeta;
import io.venti.data.community.CommunityUserInfo;
import io.venti.data.notice.NoticeMeta;
import io.venti.presentation.community.notice.NoticeEditorActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Shows a community's notices, opens the editor and handles edit and delete menus.
 */
public final class CommunityNoticeFragment extends BaseFragment implements Refreshable {

    public CommunityNoticeViewModel communityNoticeViewModel;

    public TextFormatter rtfFormatter;
    public AppUserStore userStore;
    public NoticeAdapter adapter;
    public k3.f.a.i requestManager;
    public Tracker tracker;
    public HashMap viewCache;

    public final NoticeItemListener itemListener = new NoticeItemListener() {
        @Override
        public void onItemClick(TypedItem<NoticeItemType> item) {
            if (item == null) {
                d6.r.c.g.g("item");
                throw null;
            }
            if (item instanceof CommunityItem) {
                CommunityNoticeFragment fragment = CommunityNoticeFragment.this;
                // Opening the editor from the moderator row is always creation mode, with request
                // code 1000.
                NoticeEditorActivity.startForResult(fragment, CommunityNoticeFragment.communityMetaOf(fragment), true, null, 1000);
            }
        }

        @Override
        public void onMoreClick(TypedItem<NoticeItemType> item) {
            if (item == null) {
                d6.r.c.g.g("item");
                throw null;
            }
            if (item instanceof NoticeViewItem) {
                NoticeViewItem noticeItem = (NoticeViewItem) item;
                // The right type's ordinal picks the menu; any other ordinal yields an empty list
                // and an empty dialog.
                int ordinal = noticeItem.noticeMeta.getModificationRightType().ordinal();
                // 1: delete only, 2: edit only, 3: edit and delete
                List list = ordinal != 1
                        ? ordinal != 2
                        ? ordinal != 3 ? d6.n.c_2.f
                        : d6.n.a.h(new MenuOption[]{createEditOption(CommunityNoticeFragment.this, noticeItem.noticeMeta), createDeleteOption(CommunityNoticeFragment.this, noticeItem.noticeMeta)})
                        : k3.k.b.c.f.d.a.U(createEditOption(CommunityNoticeFragment.this, noticeItem.noticeMeta)) : k3.k.b.c.f.d.a.U(createDeleteOption(CommunityNoticeFragment.this, noticeItem.noticeMeta));
                CommonDialogFragment dialog = new CommonDialogFragment();
                dialog.setMenuOptions(list);
                dialog.R0(CommunityNoticeFragment.this.t(), "commonDialogFragment");
            }
        }
    };

    public static final MenuOption createDeleteOption(CommunityNoticeFragment fragment, NoticeMeta meta) {
        String title = fragment.F(io.venti.R.string.make_notice_delete);
        d6.r.c.g.b(title, "getString(R.string.make_notice_delete)");
        ConfirmDeleteAction action = new ConfirmDeleteAction(fragment, meta);
        return new MenuOption(title, false, action);
    }

    public static final MenuOption createEditOption(CommunityNoticeFragment fragment, NoticeMeta meta) {
        String title = fragment.F(io.venti.R.string.make_notice_edit);
        d6.r.c.g.b(title, "getString(R.string.make_notice_edit)");
        EditNoticeAction action = new EditNoticeAction(fragment, meta);
        return new MenuOption(title, false, action);
    }

    public static final CommunityMeta communityMetaOf(CommunityNoticeFragment communityNoticeFragment) {
        return communityNoticeFragment.getCommunityMeta();
    }

    /**
     * Throws if the arguments lack a community; the screen cannot run without one.
     */
    public final CommunityMeta getCommunityMeta() {
        Bundle bundle = this.k_2;
        CommunityMeta communityMeta = bundle != null ? (CommunityMeta) bundle.getParcelable("key_community_meta") : null;
        if (communityMeta != null) {
            return communityMeta;
        }
        d6.r.c.g.f();
        throw null;
    }

    @Override
    public void Y() {
        super.Y();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View findViewCached(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View view2 = this.K;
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
    public View W(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(io.venti.R.layout.fragment_community_notice, viewGroup, false);
        }
        d6.r.c.g.g("inflater");
        throw null;
    }

    @Override
    public void O(int requestCode, int resultCode, Intent intent) {
        // Code 1000 returns from creating a notice and reloads the whole list; code 1001 returns
        // from an edit and patches one row in place.
        if (requestCode != 1000) {
            if (requestCode == 1001 && intent != null) {
                NoticeMeta updatedMeta = (NoticeMeta) intent.getParcelableExtra("key_upload_notice_meta");
                if (updatedMeta != null) {
                    CommunityNoticeViewModel viewModel = this.communityNoticeViewModel;
                    if (viewModel == null) {
                        d6.r.c.g.h("communityNoticeViewModel");
                        throw null;
                    }
                    d6.r.c.g.b(updatedMeta, "this");
                    // The matching item's meta is changed in place, not replaced, so the adapter
                    // only has to rebind that row.
                    Iterable items = (List<TypedItem<NoticeItemType>>) viewModel.noticeListLiveData.d();
                    if (items != null) {
                        d6.r.c.g.b(items, "this");
                        ArrayList noticeItems = new ArrayList<>();
                        for (Object o : items) {
                            if (o instanceof NoticeViewItem) {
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
                        } while (((NoticeViewItem) found).noticeMeta.getNoticeId() != updatedMeta.getNoticeId());
                        NoticeViewItem noticeViewItem = (NoticeViewItem) found;
                        if (noticeViewItem != null) {
                            NoticeMeta noticeMeta = noticeViewItem.noticeMeta;
                            noticeMeta.setNoticeContent(updatedMeta.getNoticeContent());
                            noticeMeta.setUserProfileImagePath(updatedMeta.getUserProfileImagePath());
                            noticeMeta.setNickname(updatedMeta.getNickname());
                        }
                    }
                    List<TypedItem<NoticeItemType>> list = viewModel.noticeListLiveData.d();
                    // Position is searched in the full list, including the moderator row, so it
                    // matches adapter positions; for example a leader's first notice sits at 1.
                    int position = -1;
                    if (list != null) {
                        int index = 0;
                        for (TypedItem<NoticeItemType> item : list) {
                            if (item instanceof NoticeViewItem && ((NoticeViewItem) item).noticeMeta.getNoticeId() == updatedMeta.getNoticeId()) {
                                position = index;
                                break;
                            }
                            index++;
                        }
                    }
                    // Nothing is refreshed when the notice is no longer in the list.
                    if (position >= 0) {
                        RecyclerView.e noticeAdapter = this.adapter;
                        if (noticeAdapter == null) {
                            d6.r.c.g.h("adapter");
                            throw null;
                        }
                        noticeAdapter.g(position);
                    }
                }
            }
        } else if (intent != null && ((NoticeMeta) intent.getParcelableExtra("key_upload_notice_meta")) != null) {
            CommunityNoticeViewModel viewModel = this.communityNoticeViewModel;
            if (viewModel == null) {
                d6.r.c.g.h("communityNoticeViewModel");
                throw null;
            }
            viewModel.loadNotices();
        }
    }

    @Override
    public void refresh() {
        CommunityNoticeViewModel viewModel = this.communityNoticeViewModel;
        if (viewModel != null) {
            viewModel.loadNotices();
        } else {
            d6.r.c.g.h("communityNoticeViewModel");
            throw null;
        }
    }

    @Override
    public void n0(View view, Bundle bundle) {
        if (view == null) {
            d6.r.c.g.g("view");
            throw null;
        }
        CommunityNoticeViewModel viewModel = this.communityNoticeViewModel;
        if (viewModel == null) {
            d6.r.c.g.h("communityNoticeViewModel");
            throw null;
        }
        CommunityMeta communityMeta = getCommunityMeta();
        Bundle arguments = this.k_2;
        // A moderator must be in the arguments; n0 throws without one.
        CommunityUserInfo moderator = arguments != null ? (CommunityUserInfo) arguments.getParcelable("key_moderator") : null;
        if (moderator == null) {
            d6.r.c.g.f();
            throw null;
        }
        if (communityMeta == null) {
            d6.r.c.g.g("communityMeta");
            throw null;
        }
        // Both values must be set before loadNotices below, which reads them.
        viewModel.communityMeta = communityMeta;
        viewModel.moderatorInfo = moderator;
        k3.f.a.i requestManager = this.requestManager;
        if (requestManager == null) {
            d6.r.c.g.h("requestManager");
            throw null;
        }
        NoticeItemListener listener = this.itemListener;
        TextFormatter formatter = this.rtfFormatter;
        if (formatter == null) {
            d6.r.c.g.h("rtfFormatter");
            throw null;
        }
        this.adapter = new NoticeAdapter(requestManager, formatter, listener);
        RecyclerView recyclerView = (RecyclerView) findViewCached(ResourceIds.fr_community_notice_rv);
        d6.r.c.g.b(recyclerView, "fr_community_notice_rv");
        u();
        recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        RecyclerView recyclerView2 = (RecyclerView) findViewCached(ResourceIds.fr_community_notice_rv);
        d6.r.c.g.b(recyclerView2, "fr_community_notice_rv");
        NoticeAdapter noticeAdapter = this.adapter;
        if (noticeAdapter == null) {
            d6.r.c.g.h("adapter");
            throw null;
        }
        recyclerView2.setAdapter(noticeAdapter);
        ((RecyclerView) findViewCached(ResourceIds.fr_community_notice_rv)).g(new NoticeListItemDecoration(this));
        ((RecyclerView) findViewCached(ResourceIds.fr_community_notice_rv)).f(new NoticeListScrollListener(this));
        CommunityNoticeViewModel listViewModel = this.communityNoticeViewModel;
        if (listViewModel == null) {
            d6.r.c.g.h("communityNoticeViewModel");
            throw null;
        }
        // List updates are observed on the main thread because they feed the adapter.
        listViewModel.noticeListLiveData.toObservable(this).x(c.b.u.b.a.a()).o(new NoticeListConsumer<>(this)).z();
        CommunityNoticeViewModel updateViewModel = this.communityNoticeViewModel;
        if (updateViewModel == null) {
            d6.r.c.g.h("communityNoticeViewModel");
            throw null;
        }
        updateViewModel.noticeUpdateLiveData.toObservable(this).o(new NoticeUpdateConsumer<>(this)).z();
        CommunityNoticeViewModel loadViewModel = this.communityNoticeViewModel;
        if (loadViewModel == null) {
            d6.r.c.g.h("communityNoticeViewModel");
            throw null;
        }
        // The first page loads only after all observers are attached, so its result is not missed.
        loadViewModel.loadNotices();
    }
}
