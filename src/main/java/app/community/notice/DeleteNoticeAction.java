/*
 * Deletes a notice after the user confirms, reaching the fragment and the notice through the
 * ConfirmDeleteAction that created it. It calls the notice API's delete for the notice id and maps
 * the response through NoticeResultMapper. On success it calls NoticeRemovalConsumer with the view
 * model and the notice; on error it calls NoticeErrorRelay.
 */
package app.community.notice;

import kotlin.jvm.internal.Intrinsics;

import c.a.y.notice.NoticeRepository;
import c.a.y.notice.NoticeResultMapper;
import io.venti.data.notice.NoticeMeta;

public final class DeleteNoticeAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final ConfirmDeleteAction confirmDeleteAction;

    public DeleteNoticeAction(ConfirmDeleteAction confirmDeleteAction) {
        super(0);
        this.confirmDeleteAction = confirmDeleteAction;
    }

    @Override
    public kotlin.Unit invoke() {
        ConfirmDeleteAction confirmDeleteAction = this.confirmDeleteAction;
        // The view model is read from the fragment when the user confirms, not when the dialog was
        // built. An unset view model or repository, or a null notice meta, throws.
        CommunityNoticeViewModel communityNoticeViewModel = confirmDeleteAction.fragment.communityNoticeViewModel;
        if (communityNoticeViewModel != null) {
            NoticeMeta noticeMeta = confirmDeleteAction.noticeMeta;
            if (noticeMeta == null) {
                Intrinsics.checkParameterIsNotNull(null, "noticeMeta");
                throw null;
            }
            io.reactivex.disposables.CompositeDisposable disposables = communityNoticeViewModel.disposables;
            NoticeRepository repository = communityNoticeViewModel.noticeRepository;
            if (repository != null) {
                long noticeId = noticeMeta.getNoticeId();
                io.reactivex.Single deleteResult = repository.getNoticeApi().deleteNotice(noticeId).map(NoticeResultMapper.INSTANCE);
                Intrinsics.checkExpressionValueIsNotNull(deleteResult, "noticeApi.deleteNotice(n…       .map { it.result }");
                // The subscription is added to the view model's disposables, so clearing the view
                // model disposes a delete that is still in flight.
                disposables.add(deleteResult.doOnSuccess(new NoticeRemovalConsumer<>(communityNoticeViewModel, noticeMeta)).doOnError(new NoticeErrorRelay<>(communityNoticeViewModel)).subscribe());
                return kotlin.Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("noticeRepository");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("communityNoticeViewModel");
            throw null;
        }
    }
}
