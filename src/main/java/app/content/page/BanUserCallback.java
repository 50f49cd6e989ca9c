/*
 * Runs when the ban dialog is confirmed. It asks the community repository to ban a user and routes
 * the outcome to the view model's success and error handlers.
 */
package app.content.page;

import app.community.CommunityRepository2;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.venti.data.content.ContentMeta;

public final class BanUserCallback extends Lambda implements Function0 {
    public final BanUserAction owner;

    public BanUserCallback(BanUserAction owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        CommunityViewModel viewModel = owner.fragment.fragment.getContentViewModel();
        CompositeDisposable disposables = viewModel.disposables;
        CommunityRepository2 communityRepository = viewModel.communityRepository;
        ContentMeta meta = viewModel.contentMetaLiveData.getValue();
        // Both ids come from the view model's current content meta. When there is no meta yet, 0
        // is passed for each.
        long communityId = meta != null ? meta.getCommunityId() : 0L;
        ContentMeta userMeta = viewModel.contentMetaLiveData.getValue();
        // The subscription joins the view model's CompositeDisposable, so disposing that composite
        // also disposes this request.
        disposables.add(communityRepository.banCommunityUser(communityId, userMeta != null ? userMeta.getUserId() : 0L)
                .doOnSuccess(new ContentReportHandler<>(viewModel)).doOnError(new ReportErrorForwarder<>(viewModel)).subscribe());
        return Unit.INSTANCE;
    }
}
