package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatEditText;

import app.ResourceIds;
import app.client.data.notice.NoticeCreateResultMapper;
import app.client.data.notice.NoticeEditResultMapper;
import c.a.y.notice.NoticeRepository;
import app.community.notice.CloseActivityAction;
import app.community.notice.NoticeEditorFragment;
import app.community.notice.NoticeEditorViewModel;
import app.common.ui.ConfirmAction;
import app.common.ui.ConfirmDialogFragment;

import c.b.r;
import c.b.x.f;

import kotlin.jvm.internal.Intrinsics;

import io.venti.R;
import io.venti.data.notice.NoticeCreateReq;
import io.venti.data.notice.NoticeEditReq;
import io.venti.data.notice.NoticeMeta;

/**
 * Kind 0 saves the editor text as a notice; kind 1 handles leaving the editor.
 */
public final class NoticeSaveConsumer<T> implements f<Object> {
    // selects which of the merged handlers this instance runs
    public final int kind;
    public final Object owner;

    public NoticeSaveConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void f(Object obj) {
        int i = this.kind;
        if (i == 0) {
            NoticeEditorFragment noticeEditorFragment = (NoticeEditorFragment) this.owner;
            NoticeEditorViewModel noticeEditorViewModel = noticeEditorFragment.noticeEditorViewModel;
            if (noticeEditorViewModel != null) {
                AppCompatEditText appCompatEditText = (AppCompatEditText) noticeEditorFragment.findViewCached(ResourceIds.fr_notice_editor_editor);
                Intrinsics.checkExpressionValueIsNotNull(appCompatEditText, "fr_notice_editor_editor");
                // A null editor text becomes the string "null".
                String valueOf = String.valueOf(appCompatEditText.getText());
                // Creation mode posts a new notice for the community; otherwise the notice being
                // edited is updated.
                if (noticeEditorViewModel.isCreationMode) {
                    c.b.v.b compositeDisposable = noticeEditorViewModel.disposables;
                    NoticeRepository noticeRepository = noticeEditorViewModel.noticeRepository;
                    if (noticeRepository != null) {
                        long communityId = noticeEditorViewModel.communityId;
                        r createNotice = noticeRepository.getNoticeApi().createNotice(new NoticeCreateReq(communityId, valueOf)).n(NoticeCreateResultMapper.INSTANCE);
                        Intrinsics.checkExpressionValueIsNotNull(createNotice, "noticeApi.createNotice(N\u2026       .map { it.result }");
                        // The subscription is added to the view model's disposables so it is
                        // disposed with them; the kind 0 handlers handle the create result.
                        compositeDisposable.c(createNotice.h(new NoticeCreateConsumer<>(0, noticeEditorViewModel)).g(new NoticeSubscribeConsumer<>(0, noticeEditorViewModel)).f(new NoticeErrorConsumer<>(0, noticeEditorViewModel)).e(new NoticeFinallyAction<>(0, noticeEditorViewModel)).o());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("noticeRepository");
                    throw null;
                }
                c.b.v.b compositeDisposable2 = noticeEditorViewModel.disposables;
                NoticeRepository noticeRepository2 = noticeEditorViewModel.noticeRepository;
                if (noticeRepository2 != null) {
                    NoticeMeta noticeMeta = noticeEditorViewModel.editingNotice;
                    // Edit mode without an editing notice throws.
                    if (noticeMeta != null) {
                        long noticeId = noticeMeta.getNoticeId();
                        r updateNotice = noticeRepository2.getNoticeApi().updateNotice(new NoticeEditReq(noticeId, valueOf)).n(NoticeEditResultMapper.INSTANCE);
                        Intrinsics.checkExpressionValueIsNotNull(updateNotice, "noticeApi.updateNotice(N\u2026       .map { it.result }");
                        // Kind 1 handlers are the edit-result variants of the same chain.
                        compositeDisposable2.c(updateNotice.h(new NoticeCreateConsumer<>(1, noticeEditorViewModel)).g(new NoticeSubscribeConsumer<>(1, noticeEditorViewModel)).f(new NoticeErrorConsumer<>(1, noticeEditorViewModel)).e(new NoticeFinallyAction<>(1, noticeEditorViewModel)).o());
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("noticeRepository");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("noticeEditorViewModel");
            throw null;
        } else if (i == 1) {
            // Unsaved changes ask for confirmation first; confirming closes the activity.
            if (((NoticeEditorFragment) this.owner).noticeChanged) {
                ConfirmAction confirmAction = ConfirmAction.CUSTOM;
                String string = ((NoticeEditorFragment) this.owner).getString(R.string.alert_make_notice_cancel_title);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.alert_make_notice_cancel_title)");
                String string2 = ((NoticeEditorFragment) this.owner).getString(R.string.alert_make_notice_cancel_desc);
                Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.alert_make_notice_cancel_desc)");
                String string3 = ((NoticeEditorFragment) this.owner).getString(R.string.alert_make_notice_delete);
                Intrinsics.checkExpressionValueIsNotNull(string3, "getString(R.string.alert_make_notice_delete)");
                String string4 = ((NoticeEditorFragment) this.owner).getString(R.string.alert_make_notice_cancel);
                Intrinsics.checkExpressionValueIsNotNull(string4, "getString(R.string.alert_make_notice_cancel)");
                Bundle bundle = new Bundle();
                bundle.putSerializable("confirm_type", confirmAction);
                bundle.putString("title", string);
                bundle.putString("subtitle", string2);
                bundle.putString("key_confirm", string3);
                bundle.putString("key_cancel", string4);
                ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                confirmDialogFragment.B0(bundle);
                confirmDialogFragment.onConfirm = new CloseActivityAction(confirmDialogFragment);
                confirmDialogFragment.R0(((NoticeEditorFragment) this.owner).t(), null);
                return;
            }
            // With no changes the activity finishes at once, if the fragment is still attached.
            Activity activity = ((NoticeEditorFragment) this.owner).r();
            if (activity != null) {
                activity.finish();
            }
        } else {
            throw null;
        }
    }
}
