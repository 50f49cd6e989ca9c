/*
 * When invoked, asks the content API to add the current content to the popular list, using the
 * content id held by the fragment's CommunityViewModel. Success goes to PopularAddedHandler and
 * errors go to FollowErrorForwarder. The subscription is added to the view model's
 * CompositeDisposable, so it ends when that is disposed.
 */
package app.content.page;

import app.content.ContentDeleteAckMapper;
import app.content.ContentRepository;

import io.reactivex.disposables.CompositeDisposable;

import io.venti.data.content.ContentPopularReq;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddPopularAction extends Lambda<Unit> implements Function0<Unit> {
    public final ContentPageFragment fragment;

    public AddPopularAction(ContentPageFragment contentPageFragment) {
        super(0);
        this.fragment = contentPageFragment;
    }

    @Override
    public Unit invoke() {
        CommunityViewModel contentViewModel = this.fragment.getContentViewModel();
        CompositeDisposable compositeDisposable = contentViewModel.disposables;
        ContentRepository contentRepository = contentViewModel.contentRepository;
        // The repository is assigned after construction; while it is still null, invoke throws an
        // uninitialized-property exception and sends no request.
        if (contentRepository != null) {
            io.reactivex.Single request = contentRepository.getContentApi().addPopular(new ContentPopularReq(contentViewModel.contentId)).map(ContentDeleteAckMapper.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(request, "contentApi.addPopular(Co\u2026            .map { true }");
            compositeDisposable.add(request.doOnSuccess(new PopularAddedHandler(contentViewModel)).doOnError(new FollowErrorForwarder(contentViewModel)).subscribe());
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contentRepository");
        throw null;
    }
}
