/*
 * Hosts the text editor used to write a new notice or change an existing one. onViewCreated copies
 * the community id, the creation flag and the notice being edited from the arguments into
 * NoticeEditorViewModel. It then wires the editor's text watcher and the title bar's two buttons,
 * fills in the existing text when editing, and hands ShowKeyboardCoroutine to a call built on the
 * main dispatcher. Finally it observes the view model's upload state through ProgressDialogToggle
 * and its errors through ErrorToastConsumer.
 */
package app.community.notice;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.ResourceIds;
import app.common.ui.BaseFragment;
import app.common.ui.ErrorToaster;
import app.paging.TaggedFragmentFactory;
import io.venti.data.community.CommunityMeta;
import io.venti.data.notice.NoticeMeta;
import io.venti.presentation.common.widget.TitleBar;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.Dispatchers;

import unnamed.NoticeSaveConsumer;

public final class NoticeEditorFragment extends BaseFragment {

    public TaggedFragmentFactory dialogFragmentController;

    public ErrorToaster ventiErrorToast;

    public NoticeEditorViewModel noticeEditorViewModel;

    public boolean isEditing;

    /**
     * Id-to-view cache filled by findViewCached and emptied when the view is destroyed or closing
     * is requested.
     */
    public HashMap viewCache;

    public static final NoticeMeta fetchEditNoticeMeta(NoticeEditorFragment noticeEditorFragment) {
        return noticeEditorFragment.getEditNoticeMeta();
    }

    /**
     * Same lazy lookup as in the list fragment: returns null while no view exists and caches found
     * views by id.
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

    /**
     * Null when there are no arguments or nothing is stored under key_edit_notice_meta, which is
     * the normal case in creation mode.
     */
    public final NoticeMeta getEditNoticeMeta() {
        Bundle bundle = this.getArguments();
        return bundle != null ? (NoticeMeta) bundle.getParcelable("key_edit_notice_meta") : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied together with the view so that a later view creation does not get stale views.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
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
            return layoutInflater.inflate(io.venti.R.layout.fragment_notice_editor, viewGroup, false);
        }
        Intrinsics.checkParameterIsNotNull(null, "inflater");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        }
        NoticeEditorViewModel viewModel = this.noticeEditorViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noticeEditorViewModel");
            throw null;
        }
        Bundle arguments = this.getArguments();
        CommunityMeta communityMeta;
        // Without arguments or a community meta entry, CommunityMeta.EMPTY is used, so the id
        // comes from that empty meta instead of throwing.
        if (arguments == null || (communityMeta = (CommunityMeta) arguments.getParcelable("key_community_meta")) == null) {
            if (CommunityMeta.Companion == null) {
                throw null;
            }
            communityMeta = CommunityMeta.getEMPTY();
        }
        Intrinsics.checkExpressionValueIsNotNull(communityMeta, "arguments?.getParcelable\u2026TA)?: CommunityMeta.EMPTY");
        long communityId = communityMeta.getCommunityId();
        Bundle creationArguments = this.getArguments();
        // Only a missing arguments bundle defaults to creation mode. A bundle without
        // key_creation_mode makes Bundle.getBoolean return false, which means edit mode.
        boolean creationMode = creationArguments != null ? creationArguments.getBoolean("key_creation_mode") : true;
        NoticeMeta editNoticeMeta = getEditNoticeMeta();
        viewModel.communityId = communityId;
        viewModel.creationMode = creationMode;
        viewModel.editNoticeMeta = editNoticeMeta;
        ((AppCompatEditText) findViewCached(ResourceIds.fr_notice_editor_editor)).addTextChangedListener(new NoticeContentWatcher(this));
        // The submit click passes NoticeDirtyPredicate before a 300 ms throttle, so repeated taps
        // within that window send one submission.
        k3.i.a.d.e.o.r.x(((TitleBar) findViewCached(ResourceIds.fr_notice_editor_titlebar)).getRightTv()).filter(new NoticeDirtyPredicate<>(this))
                .throttleFirst(300L, TimeUnit.MILLISECONDS).doOnNext(new NoticeSaveConsumer<>(0, this)).subscribe();
        // The left button is throttled the same way but not filtered, so it fires whether or not
        // the content passes NoticeDirtyPredicate.
        k3.i.a.d.e.o.r.x(((TitleBar) findViewCached(ResourceIds.fr_notice_editor_titlebar)).getLeftTv()).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .doOnNext(new NoticeSaveConsumer<>(1, this)).subscribe();
        Bundle editArguments = this.getArguments();
        // Edit mode requires key_edit_notice_meta in the arguments; without it, filling in the
        // text throws a NullPointerException.
        if (editArguments != null ? !editArguments.getBoolean("key_creation_mode") : false) {
            EditText editor = (AppCompatEditText) findViewCached(ResourceIds.fr_notice_editor_editor);
            NoticeMeta meta = getEditNoticeMeta();
            if (meta == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            editor.setText(meta.getNoticeContent());
            EditText selectionEditor = (AppCompatEditText) findViewCached(ResourceIds.fr_notice_editor_editor);
            NoticeMeta selectionMeta = getEditNoticeMeta();
            if (selectionMeta == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Places the cursor after the last character, for example at offset 5 for the content
            // Hello.
            selectionEditor.setSelection(selectionMeta.getNoticeContent().length());
        }
        k3.k.b.c.f.d.a.S(k3.k.b.c.f.d.a.a(Dispatchers.getMain()), null, null, new ShowKeyboardCoroutine(this, null), 3, null);
        NoticeEditorViewModel uploadStateViewModel = this.noticeEditorViewModel;
        if (uploadStateViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noticeEditorViewModel");
            throw null;
        }
        // Attached after the view model's fields are set; each upload state value goes to
        // ProgressDialogToggle.
        uploadStateViewModel.uploadStateLiveData.toObservable(this).doOnNext(new ProgressDialogToggle<>(this)).subscribe();
        NoticeEditorViewModel errorViewModel = this.noticeEditorViewModel;
        if (errorViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noticeEditorViewModel");
            throw null;
        }
        errorViewModel.errorLiveData.toObservable(this).doOnNext(new ErrorToastConsumer<>(this)).subscribe();
    }
}
