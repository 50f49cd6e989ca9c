/*
 * Zero-argument callback that reloads the current content: it fetches contentSeq through the
 * content API of the fragment's CommunityViewModel and returns Unit without waiting for the
 * result.
 */
package app.content.page;

import app.content.ContentRepository;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ErrorConsumer;

public final class ReloadAction extends Lambda<Unit> implements Function0<Unit> {
    public final ContentPageFragment owner;

    @Override
    public final Unit invoke() {
        CommunityViewModel viewModel = this.owner.getContentViewModel();
        CompositeDisposable disposables = viewModel.disposables;
        ContentRepository contentRepository = viewModel.contentRepository;
        if(contentRepository != null) {
            // The success consumer and both error consumers receive the view model, and the
            // subscription joins its disposables so disposing them cancels it; contentRepository
            // must be set first or an UninitializedPropertyAccessException is thrown.
            disposables.add(contentRepository.getContentApi().getContent(viewModel.contentSeq).doOnSuccess(new ContentRefreshConsumer(viewModel)).doOnError(new ErrorConsumer(0, viewModel)).doOnError(new ErrorConsumer(1, viewModel)).subscribe());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("contentRepository");
            throw (RuntimeException)null;
        }
        return Unit.INSTANCE;
    }

    public ReloadAction(ContentPageFragment owner) {
        super(0);
        this.owner = owner;
    }
}
