/*
 * Caches a home-screen community response through saveCommunities. The user's own communities and
 * joined communities are both stored as JOINED, and browsed communities as BROWSE. Each list gets
 * its own insert and its own timestamps.
 */
package app.community;

import io.reactivex.functions.Consumer;
import io.venti.data.community.CommunityMeta;
import io.venti.data.community.HomeCommunityListResp;

import java.util.List;

public final class HomeCommunityListConsumer<T> implements Consumer<HomeCommunityListResp> {

   public final CommunityRepository2 repository;

   public HomeCommunityListConsumer(CommunityRepository2 repository) {
      this.repository = repository;
   }

   @Override
   public void accept(HomeCommunityListResp homeCommunityListResp) {
      JoinStatus joined = JoinStatus.JOINED;
      List<CommunityMeta> joinList = homeCommunityListResp.getJoinedCommunityList();
      List<CommunityMeta> browseList = homeCommunityListResp.getBrowseCommunityList();
      List<CommunityMeta> myCommunityList = homeCommunityListResp.getMyCommunityList();
      // The saves run in a fixed order: own list, then joined, then browse.
      this.repository.saveCommunities(joined, myCommunityList);
      this.repository.saveCommunities(joined, joinList);
      this.repository.saveCommunities(JoinStatus.BROWSE, browseList);
   }
}
