/*
 * Menu action that asks the content API to remove the current content from popular. The reply is
 * mapped with ContentPopularAckMapper, then success and error go to handlers on the view model.
 */
package app.content.page;

import app.content.ContentPopularAckMapper;
import app.content.ContentRepository;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemovePopularAction extends Lambda implements Function0 {
    public final ContentPageFragment page;

    public RemovePopularAction(ContentPageFragment page) {
        super(0);
        this.page = page;
    }

    @Override
    public Object invoke() {
        CommunityViewModel viewModel = page.getContentViewModel();
        CompositeDisposable disposables = viewModel.disposables;
        ContentRepository contentRepository = viewModel.contentRepository;
        long contentId = viewModel.contentId;
        io.reactivex.Single request = contentRepository.getContentApi().removePopular(contentId).map(ContentPopularAckMapper.INSTANCE);
        // Adding the request to the view model's CompositeDisposable ties it to that composite, so
        // disposing the composite also disposes this call.
        disposables.add(request.doOnSuccess(new PopularRemovedHandler<>(viewModel))
                .doOnError(new RequestErrorForwarder<>(viewModel)).subscribe());
        return Unit.INSTANCE;
    }
}
