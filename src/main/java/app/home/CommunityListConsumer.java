/*
 * Copies paging state from a community list response into the HomeViewModel: the last sequence
 * number, used as the next page cursor, and whether more items may be loaded.
 */
package app.home;

import io.venti.data.community.HomeCommunityListResp;

public final class CommunityListConsumer<T> implements io.reactivex.functions.Consumer {
    public final HomeViewModel viewModel;

    public CommunityListConsumer(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void accept(Object obj) {
        HomeCommunityListResp homeCommunityListResp = (HomeCommunityListResp) obj;
        this.viewModel.lastCommunityId = homeCommunityListResp.getLastSeq();
        this.viewModel.allowMoreCommunity = homeCommunityListResp.getAllowMore();
    }
}
