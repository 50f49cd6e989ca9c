/*
 * RxJava consumer that caches a community-info response as a browse visit. It passes the
 * response's community meta to getCommunityId on the community DAO, then inserts a BROWSE record
 * for the current user. The record's community id comes from the constructor, not from the
 * response.
 */
package app.community;

import io.reactivex.functions.Consumer;
import io.venti.data.Response;
import io.venti.data.community.CommunityInfo;
import io.venti.data.community.CommunityInfoResp;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CommunityBrowseCacheSaver<T> implements Consumer<Response<CommunityInfoResp>> {

   public final CommunityRepository2 repository;
   public final long communityId;

   public CommunityBrowseCacheSaver(CommunityRepository2 repository, long communityId) {
      this.repository = repository;
      this.communityId = communityId;
   }

   @Override
   public void accept(Response<CommunityInfoResp> response) {
      CommunityInfoResp result = response.getResult();
      CommunityRepository dao = repository.getCommunityDao();
      dao.getCommunityId(result.getCommunity());
      CommunityInfoDao infoDao = repository.getCommunityInfoDao();
      // A browse entry gets the current time, unlike a join, which stores the negated current time.
      CommunityInfo info = new CommunityInfo(communityId, repository.getCurrentUserKey(), JoinStatus.BROWSE.key, System.currentTimeMillis());
      infoDao.insert(info);
   }

}
