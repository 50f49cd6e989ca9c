/*
 * Clears the HomeViewModel loading-more flag when a community page request ends;
 * LoadingStartConsumer sets the same flag.
 */
package app.home;

import io.venti.data.community.HomeCommunityListResp;

public final class CommunityLoadFinishConsumer<T1, T2> implements io.reactivex.functions.BiConsumer {
    public final HomeViewModel viewModel;

    public CommunityLoadFinishConsumer(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        HomeCommunityListResp homeCommunityListResp = (HomeCommunityListResp) obj;
        Throwable th = (Throwable) obj2;
        // The flag is reset on success and on failure alike; both the response and the throwable
        // are ignored.
        this.viewModel.isLoadingMore = false;
    }
}
