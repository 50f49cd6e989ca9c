/*
 * Handles one home response in one of six ways chosen by mode, each writing a different slice of
 * it into the HomeViewModel passed as owner. Separate instances with modes 0 to 5 cover banner,
 * hot communities and NPS popup, community paging, discover contents, unread notification count
 * and the raw response.
 */
package app.home;

import app.cache.NotiRepository;

import io.venti.data.common.HomeResp;

public final class HomeDataHandler<T> implements io.reactivex.functions.Consumer<HomeResp> {
    /**
     * Selects the branch in accept; owner must be a HomeViewModel for every mode, or the cast
     * throws ClassCastException.
     */
    public final int mode;
    public final Object owner;

    public HomeDataHandler(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final void accept(HomeResp resp) {
        switch (this.mode) {
            case 0:
                String it = resp.getBannerImagePath();
                // The banner is shown only when image path, title and url are all non-null; any
                // missing one dispatches a hidden banner with empty strings.
                if (!(it == null || resp.getBannerTitle() == null || resp.getBannerUrl() == null)) {
                    String url = resp.getBannerUrl();
                    String title = resp.getBannerTitle();
                    ((HomeViewModel) this.owner).bannerData.dispatchValue(new BannerMeta(resp.getBannerImagePath(), url == null ? "" : url, title != null ? title : "", true));
                    return;
                } else {
                    ((HomeViewModel) this.owner).bannerData.dispatchValue(new BannerMeta("", "", "", false));
                    return;
                }
            case 1:
                ((HomeViewModel) this.owner).hotCommunities.dispatchValue(resp.getHotCommunityList());
                // The popup signal fires only when the flag is true; nothing is sent for false.
                if (resp.getNeedNpsPopup()) {
                    ((HomeViewModel) this.owner).npsPopupSignal.onNext(Boolean.TRUE);
                    return;
                }
                return;
            // Paging state is stored in plain fields, not LiveData, so observers are not notified
            // of these values.
            case 2:
                HomeViewModel homeViewModel = (HomeViewModel) this.owner;
                homeViewModel.lastCommunityId = resp.getLastCommunityId();
                ((HomeViewModel) this.owner).allowMoreCommunity = resp.getAllowMoreCommunityList();
                return;
            case 3:
                ((HomeViewModel) this.owner).discoverContent.dispatchValue(new HomeContentList(resp.getDiscoverContentList(), resp.getLastContentId(), resp.getAllowMoreContentList()));
                return;
            // Fails with UninitializedPropertyAccessException if the view model was built without
            // its notification repository.
            case 4:
                NotiRepository notiRepository = ((HomeViewModel) this.owner).notiRepository;
                if (notiRepository != null) {
                    notiRepository.updateUnreadCount(resp.getUnreadNotificationCount());
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("notiRepository");
                    throw null;
                }
            case 5:
                ((HomeViewModel) this.owner).homeResp.dispatchValue(resp);
                return;
            default:
                throw null;
        }
    }
}
