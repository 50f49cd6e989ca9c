/*
 * Each call takes the fragment held by the MoreMenuBuilder owner, runs one action on it and
 * returns Unit: kinds 0 and 3 delete the content, 1 and 2 open the editor, 4 removes it from
 * popular, 5 adds it to popular, and 6 reports it.
 */
package unnamed;

import app.content.ContentReportAckMapper;
import app.content.ContentRepository;
import app.content.page.ContentPageFragment;
import app.content.page.CommunityViewModel;
import app.content.page.ErrorConsumer2;
import app.content.page.MoreMenuBuilder;
import app.content.page.ToggleSuccessHandler;
import io.venti.data.content.ContentReportReq;

// Actions of the content page's more menu; kind selects which one runs.
public final class ContentReportAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object owner;

    public ContentReportAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ContentPageFragment.deleteContent(((MoreMenuBuilder) this.owner).fragment);
                break;
            case 1:
                ContentPageFragment.openEditor(((MoreMenuBuilder) this.owner).fragment);
                break;
            case 2:
                ContentPageFragment.openEditor(((MoreMenuBuilder) this.owner).fragment);
                break;
            case 3:
                ContentPageFragment.deleteContent(((MoreMenuBuilder) this.owner).fragment);
                break;
            case 4:
                ContentPageFragment.removeFromPopular(((MoreMenuBuilder) this.owner).fragment);
                break;
            case 5:
                ContentPageFragment.addToPopular(((MoreMenuBuilder) this.owner).fragment);
                break;
            case 6:
                // Reporting works on the fragment's contentViewModel directly; a view model or
                // repository that was never set throws UninitializedPropertyAccessException before
                // any request is made.
                CommunityViewModel contentViewModel = ((MoreMenuBuilder) this.owner).fragment.contentViewModel;
                if (contentViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contentViewModel");
                    throw null;
                }
                io.reactivex.disposables.CompositeDisposable compositeDisposable = contentViewModel.disposables;
                ContentRepository contentRepository = contentViewModel.contentRepository;
                if (contentRepository == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contentRepository");
                    throw null;
                }
                long j = contentViewModel.contentId;
                // The report request carries only the content id, and its acknowledgement is
                // mapped by ContentReportAckMapper into the Single's success value.
                io.reactivex.Single map = contentRepository.getContentApi().report(new ContentReportReq(j)).map(ContentReportAckMapper.INSTANCE);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(map, "contentApi.report(Conten…            .map { true }");
                // Success goes to ToggleSuccessHandler and failure to ErrorConsumer2, both bound
                // to the view model; the subscription joins the model's disposables so it ends
                // when they are cleared.
                compositeDisposable.add(map.doOnSuccess(new ToggleSuccessHandler<>(contentViewModel)).doOnError(new ErrorConsumer2(contentViewModel)).subscribe());
                break;
            default:
                // Kinds above 6 throw a NullPointerException instead of returning Unit.
                throw null;
        }
        // Returning Unit satisfies the function contract; callers get no result.
        return kotlin.Unit.INSTANCE;
    }
}
