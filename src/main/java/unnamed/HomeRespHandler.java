/*
 * Consumes HomeResp emissions for a HomeDependencies object held in owner. Mode 0 clears the
 * community DAO and saves the joined and browse lists under their join statuses. It then copies
 * the follower, following and upvote counts into the user session manager. Mode 1 stores only the
 * unread notification count in the notification repository.
 */
package unnamed;

import io.venti.data.common.HomeResp;
import io.venti.data.community.CommunityMeta;

import app.community.CommunityInfoDao;
import app.community.JoinStatus;
import app.home2.HomeDependencies;
import app.cache.NotiRepository;

import java.util.List;

public final class HomeRespHandler<T> implements io.reactivex.functions.Consumer {
    public final int mode;
    public final Object owner;

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                HomeResp homeResp = (HomeResp) obj;
                List<CommunityMeta> joinedCommunityList = homeResp.getJoinedCommunityList();
                List<CommunityMeta> browseCommunityList = homeResp.getBrowseCommunityList();
                CommunityInfoDao communityInfoDao = ((HomeDependencies) this.owner).getCommunityRepository().communityInfoDao;
                if (communityInfoDao != null) {
                    // deleteAll runs before both saveCommunities calls, so it cannot clear what
                    // they write in this call. The joined list is saved before the browse list.
                    communityInfoDao.deleteAll();
                    ((HomeDependencies) this.owner).getCommunityRepository().saveCommunities(JoinStatus.JOINED, joinedCommunityList);
                    ((HomeDependencies) this.owner).getCommunityRepository().saveCommunities(JoinStatus.BROWSE, browseCommunityList);
                    ((HomeDependencies) this.owner).getUserSessionManager().setFollowerCount(homeResp.getFollowerCount());
                    ((HomeDependencies) this.owner).getUserSessionManager().setFollowingCount(homeResp.getFollowingCount());
                    ((HomeDependencies) this.owner).getUserSessionManager().setUpvoteCount(homeResp.getUpvoteCount());
                    return;
                }
                // An unset communityInfoDao throws Kotlin's uninitialized-property exception, and
                // nothing is saved or counted.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("communityInfoDao");
                throw null;
            case 1:
                NotiRepository notiRepository = ((HomeDependencies) this.owner).notiRepository;
                if (notiRepository != null) {
                    // A notiRepository that is not set throws the same way, and the count is not
                    // stored.
                    notiRepository.setUnreadCount(((HomeResp) obj).getUnreadNotificationCount());
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("notiRepository");
                    throw null;
                }
            default:
                throw null;
        }
    }

    public HomeRespHandler(int i, Object owner) {
        this.mode = i;
        this.owner = owner;
    }
}
