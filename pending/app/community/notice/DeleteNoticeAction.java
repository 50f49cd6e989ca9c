package app.community.notice;

import c.a.y.notice.NoticeRepository;
import app.data.notice.ResultMapper;
import io.venti.data.notice.NoticeMeta;

/**
 * Deletes the notice after confirmation and reports the result through the list view model.
 */
public final class DeleteNoticeAction extends d6.r.c.h implements d6.r.b.a<d6.m> {

    public final ConfirmDeleteAction confirmDeleteAction;

    public DeleteNoticeAction(ConfirmDeleteAction confirmDeleteAction) {
        super(0);
        this.confirmDeleteAction = confirmDeleteAction;
    }

    @Override
    public Object invoke() {
        ConfirmDeleteAction confirmDeleteAction = this.confirmDeleteAction;
        CommunityNoticeViewModel communityNoticeViewModel = confirmDeleteAction.fragment.communityNoticeViewModel;
        if (communityNoticeViewModel != null) {
            NoticeMeta noticeMeta = confirmDeleteAction.noticeMeta;
            if (noticeMeta == null) {
                d6.r.c.g.g("noticeMeta");
                throw null;
            }
            c.b.v.b disposables = communityNoticeViewModel.disposables;
            NoticeRepository repository = communityNoticeViewModel.noticeRepository;
            if (repository != null) {
                long noticeId = noticeMeta.getNoticeId();
                // The API response is reduced to its result before the success mapper sees it.
                c.b.r deleteResult = repository.getNoticeApi().deleteNotice(noticeId).n(ResultMapper.INSTANCE);
                d6.r.c.g.b(deleteResult, "noticeApi.deleteNotice(n…       .map { it.result }");
                // Tracked in the view model's disposables, so clearing the view model cancels a
                // pending delete.
                disposables.c(deleteResult.h(new DeleteSuccessMapper<>(communityNoticeViewModel, noticeMeta)).e(new DeleteErrorConsumer<>(communityNoticeViewModel)).o());
                return d6.m.a;
            } else {
                d6.r.c.g.h("noticeRepository");
                throw null;
            }
        } else {
            d6.r.c.g.h("communityNoticeViewModel");
            throw null;
        }
    }
}
