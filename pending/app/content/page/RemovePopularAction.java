package app.content.page;

import app.content.ContentPopularAckMapper;
import app.content.ContentRepository;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemovePopularAction extends Lambda implements Function0<Unit> {
    public final ContentPageFragment page;

    public RemovePopularAction(ContentPageFragment page) {
        super(0);
        this.page = page;
    }

    /**
     * Requests removal of popular status for the current content; the subscription joins the view
     * model's disposables so it is cleared with them.
     */
    @Override
    public Object invoke() {
        CommunityViewModel viewModel = page.getContentViewModel();
        CompositeDisposable disposables = viewModel.disposables;
        ContentRepository contentRepository = viewModel.contentRepository;
        long contentId = viewModel.contentId;
        c.b.r request = contentRepository.getContentApi().removePopular(contentId).n(ContentPopularAckMapper.INSTANCE);
        disposables.c(request.h(new RemovePopularSuccessConsumer<>(viewModel))
                .e(new RemovePopularErrorConsumer<>(viewModel)).o());
        return Unit.INSTANCE;
    }
}
