/*
 * For each content meta received, loads the community that the content belongs to. It disposes the
 * view model's previous community subscription, then subscribes to getCommunity2 with
 * JoinStatusConsumer handling each value. The new subscription goes into communityLoadDisposable,
 * so the next call can cancel it, and into the shared disposables, so clearing the view model ends
 * it.
 */
package app.content.page;

import app.community.CommunityRepository2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import io.venti.data.content.ContentMeta;

import kotlin.jvm.internal.Intrinsics;

public final class CommunityLoadHandler<T> implements Consumer {
    public final ContentPageFragment fragment;

    public CommunityLoadHandler(ContentPageFragment contentPageFragment) {
        this.fragment = contentPageFragment;
    }

    @Override
    public void accept(Object obj) {
        ContentMeta contentMeta = (ContentMeta) obj;
        CommunityViewModel viewModel = this.fragment.getContentViewModel();
        long communityId = contentMeta.getCommunityId();
        // Only one community subscription is kept at a time.
        Disposable disposable = viewModel.communityLoadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        CommunityRepository2 communityRepository = viewModel.communityRepository;
        // If the repository was never assigned this throws, and by then the old subscription has
        // already been disposed.
        if (communityRepository != null) {
            viewModel.communityLoadDisposable = communityRepository.getCommunity2(communityId).doOnNext(new JoinStatusConsumer<>(viewModel)).subscribe();
            viewModel.disposables.add(viewModel.communityLoadDisposable);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("communityRepository");
        throw null;
    }
}
