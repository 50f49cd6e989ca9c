/*
 * Handles two actions of a NoticeEditorFragment and ignores the emitted value. Kind 0 saves the
 * editor text: in creation mode it creates a notice for the view model's communityId, otherwise it
 * edits the notice held in editNoticeMeta. In both cases it builds a Single, attaches success,
 * subscribe, error and event hooks built with the matching kind (0 for create, 1 for edit), and
 * keeps the subscription in the view model's disposables. Kind 1 handles leaving the editor: it
 * asks for confirmation while isEditing is set and finishes the activity otherwise.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatEditText;

import app.ResourceIds;
import c.a.y.notice.NoticeCreateMapper;
import c.a.y.notice.NoticeEditMapper;
import c.a.y.notice.NoticeRepository;
import app.community.notice.CloseActivityAction;
import app.community.notice.NoticeEditorFragment;
import app.community.notice.NoticeEditorViewModel;
import app.common.ui.ConfirmAction;
import app.common.ui.ConfirmDialogFragment;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import io.venti.R;
import io.venti.data.notice.NoticeCreateReq;
import io.venti.data.notice.NoticeEditReq;
import io.venti.data.notice.NoticeMeta;

public final class NoticeSaveConsumer<T> implements Consumer<Object> {
    // selects which of the merged handlers this instance runs
    public final int kind;
    public final Object owner;

    public NoticeSaveConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            NoticeEditorFragment noticeEditorFragment = (NoticeEditorFragment) this.owner;
            NoticeEditorViewModel noticeEditorViewModel = noticeEditorFragment.noticeEditorViewModel;
            // The view model, its repository and, for edits, editNoticeMeta must be set before
            // this runs. Each one that is missing throws through Intrinsics instead of returning
            // quietly.
            if (noticeEditorViewModel != null) {
                AppCompatEditText appCompatEditText = (AppCompatEditText) noticeEditorFragment.findViewCached(ResourceIds.fr_notice_editor_editor);
                Intrinsics.checkExpressionValueIsNotNull(appCompatEditText, "fr_notice_editor_editor");
                // The text is read once, at the moment of the action. String.valueOf turns a null
                // Editable into the text null, so the request text is never null.
                String valueOf = String.valueOf(appCompatEditText.getText());
                if (noticeEditorViewModel.creationMode) {
                    io.reactivex.disposables.CompositeDisposable compositeDisposable = noticeEditorViewModel.disposables;
                    NoticeRepository noticeRepository = noticeEditorViewModel.noticeRepository;
                    if (noticeRepository != null) {
                        long communityId = noticeEditorViewModel.communityId;
                        Single createNotice = noticeRepository.getNoticeApi().createNotice(new NoticeCreateReq(communityId, valueOf)).map(NoticeCreateMapper.INSTANCE);
                        Intrinsics.checkExpressionValueIsNotNull(createNotice, "noticeApi.createNotice(N\u2026       .map { it.result }");
                        // doOnSuccess publishes the notice, doOnSubscribe and doOnError pass the
                        // subscription and the error to SignalConsumer and ErrorForwarder, and
                        // doOnEvent runs SaveStateResetConsumer after either success or error.
                        // Adding the returned Disposable to disposables means that clearing the
                        // composite cancels the request.
                        compositeDisposable.add(createNotice.doOnSuccess(new NoticeCreateConsumer<>(0, noticeEditorViewModel)).doOnSubscribe(new SignalConsumer<>(0, noticeEditorViewModel)).doOnError(new ErrorForwarder<>(0, noticeEditorViewModel)).doOnEvent(new SaveStateResetConsumer<>(0, noticeEditorViewModel)).subscribe());
                        // Returning here stops the edit path below from also running.
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("noticeRepository");
                    throw null;
                }
                io.reactivex.disposables.CompositeDisposable compositeDisposable2 = noticeEditorViewModel.disposables;
                NoticeRepository noticeRepository2 = noticeEditorViewModel.noticeRepository;
                if (noticeRepository2 != null) {
                    // Edit mode needs the notice being edited; only its id is sent, together with
                    // the new text.
                    NoticeMeta noticeMeta = noticeEditorViewModel.editNoticeMeta;
                    if (noticeMeta != null) {
                        long noticeId = noticeMeta.getNoticeId();
                        Single updateNotice = noticeRepository2.getNoticeApi().editNotice(new NoticeEditReq(noticeId, valueOf)).map(NoticeEditMapper.INSTANCE);
                        Intrinsics.checkExpressionValueIsNotNull(updateNotice, "noticeApi.updateNotice(N\u2026       .map { it.result }");
                        // Uses the same hook chain as the create path, built with kind 1 so each
                        // hook runs its edit variant.
                        compositeDisposable2.add(updateNotice.doOnSuccess(new NoticeCreateConsumer<>(1, noticeEditorViewModel)).doOnSubscribe(new SignalConsumer<>(1, noticeEditorViewModel)).doOnError(new ErrorForwarder<>(1, noticeEditorViewModel)).doOnEvent(new SaveStateResetConsumer<>(1, noticeEditorViewModel)).subscribe());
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
            // Unsaved edits get a confirmation dialog whose confirm action closes the screen
            // through CloseActivityAction. Without isEditing, the activity is finished at once.
            if (((NoticeEditorFragment) this.owner).isEditing) {
                ConfirmAction confirmAction = ConfirmAction.CUSTOM;
                String string = ((NoticeEditorFragment) this.owner).getString(R.string.alert_make_notice_cancel_title);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.alert_make_notice_cancel_title)");
                String string2 = ((NoticeEditorFragment) this.owner).getString(R.string.alert_make_notice_cancel_desc);
                Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.alert_make_notice_cancel_desc)");
                String string3 = ((NoticeEditorFragment) this.owner).getString(R.string.alert_make_notice_delete);
                Intrinsics.checkExpressionValueIsNotNull(string3, "getString(R.string.alert_make_notice_delete)");
                String string4 = ((NoticeEditorFragment) this.owner).getString(R.string.alert_make_notice_cancel);
                Intrinsics.checkExpressionValueIsNotNull(string4, "getString(R.string.alert_make_notice_cancel)");
                // Values passed through setArguments before show are kept with the dialog
                // fragment, so they survive if it is recreated.
                Bundle bundle = new Bundle();
                bundle.putSerializable("confirm_type", confirmAction);
                bundle.putString("title", string);
                bundle.putString("subtitle", string2);
                bundle.putString("key_confirm", string3);
                bundle.putString("key_cancel", string4);
                ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                confirmDialogFragment.setArguments(bundle);
                confirmDialogFragment.onConfirm = new CloseActivityAction(confirmDialogFragment);
                // Shown through the child fragment manager with no tag, so the dialog belongs to
                // this fragment rather than to the activity.
                confirmDialogFragment.show(((NoticeEditorFragment) this.owner).getChildFragmentManager(), null);
                return;
            }
            Activity activity = ((NoticeEditorFragment) this.owner).getActivity();
            // getActivity returns null once the fragment is detached; in that case nothing
            // happens.
            if (activity != null) {
                activity.finish();
            }
        } else {
            throw null;
        }
    }
}
