/*
 * Maps Boolean events on the home screen to actions on the HomeFragment, and never reads the
 * Boolean's value in any branch. Kind 0 shows an NpsDialogFragment with no tag, and kind 1 calls
 * HomeFragment.resetHomeLater. Kind 2 requests the next page of home communities after
 * lastCommunityId, and any other kind throws. The page request is built and subscribed here, with
 * HomeViewModel callbacks attached for success, subscription and completion.
 */
package unnamed;

import app.community.CommunityRepository2;
import app.community.HomeCommunityListConsumer;
import app.community.HomeCommunityListMapper;
import app.home.CommunityListConsumer;
import app.home.CommunityLoadFinishConsumer;
import app.home.HomeFragment;
import app.home.HomeViewModel;
import app.home.LoadingStartConsumer;
import app.nps.NpsDialogFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

// Home screen actions; kind 2 loads the next page of communities when allowed.
public final class HomeLoadConsumer<T> implements Consumer<Object> {
    public final int kind;
    public final Object fragment;

    public HomeLoadConsumer(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final void accept(Object obj) {
        if (this.kind != 0) {
            boolean canLoadMore = true;
            if (this.kind != 1) {
                if (this.kind != 2) {
                    throw null;
                }
                Boolean bool = (Boolean) obj;
                HomeViewModel homeViewModel = ((HomeFragment) this.fragment).homeViewModel;
                if (homeViewModel != null) {
                    // A page is requested only when allowMoreCommunity is true and isLoadingMore
                    // is false. For example, allowMoreCommunity true with isLoadingMore true sets
                    // canLoadMore to false, so an event during a load sends nothing.
                    if (!homeViewModel.allowMoreCommunity || homeViewModel.isLoadingMore) {
                        canLoadMore = false;
                    }
                    if (canLoadMore) {
                        io.reactivex.disposables.CompositeDisposable disposables = homeViewModel.disposables;
                        CommunityRepository2 communityRepository = homeViewModel.communityRepository;
                        if (communityRepository != null) {
                            // Asks for 50 communities after lastCommunityId, maps the result with
                            // HomeCommunityListMapper, runs the repository's consumer on success,
                            // and subscribes on the io scheduler.
                            io.reactivex.Single request = communityRepository.getCommunityApi().getHomeList(homeViewModel.lastCommunityId, 50).map(HomeCommunityListMapper.INSTANCE).doOnSuccess(new HomeCommunityListConsumer(communityRepository)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                            Intrinsics.checkExpressionValueIsNotNull(request, "communityApi.homeCommuni…scribeOn(Schedulers.io())");
                            // The subscription is added to the view model's disposables, so
                            // disposing that composite disposes it too. CommunityListConsumer runs
                            // on success, LoadingStartConsumer on subscribe, and
                            // CommunityLoadFinishConsumer on either success or error.
                            disposables.add(request.doOnSuccess(new CommunityListConsumer(homeViewModel)).doOnSubscribe(new LoadingStartConsumer(homeViewModel)).doOnEvent(new CommunityLoadFinishConsumer(homeViewModel)).subscribe());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("communityRepository");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                    throw null;
                }
            } else {
                Boolean bool2 = (Boolean) obj;
                HomeFragment.resetHomeLater((HomeFragment) this.fragment);
            }
        } else {
            Boolean bool3 = (Boolean) obj;
            new NpsDialogFragment().show(((HomeFragment) this.fragment).getChildFragmentManager(), null);
        }
    }
}
