/*
 * Handles a join response by storing the returned community and then recording a membership row
 * for the current user.
 */
package app.community;

import io.venti.data.Response;
import io.venti.data.community.CommunityInfo;
import io.venti.data.community.CommunityWriteResp;

public final class JoinCommunityConsumer<T> implements io.reactivex.functions.Consumer {
  private final CommunityRepository2 repository;

  public JoinCommunityConsumer(CommunityRepository2 communityRepository) {
    this.repository = communityRepository;
  }

  @Override
  public void accept(Object o) {
    Response it = (Response) o;
    // The community is written first through getCommunityId, then the membership row is added; the
    // two writes are separate calls.
    this.repository.getCommunityDao().getCommunityId(((CommunityWriteResp) it.getResult()).getCommunity());
    CommunityInfoDao infoDao = this.repository.getCommunityInfoDao();
    long communityId = ((CommunityWriteResp) it.getResult()).getCommunity().getCommunityId();
    String currentUserKey = this.repository.getCurrentUserKey();
    JoinStatus joinStatus = JoinStatus.JOINED;
    // The row is built from the community id, the current user key, JoinStatus.JOINED's key and
    // the current epoch milliseconds, in that argument order.
    CommunityInfo info = new CommunityInfo(communityId, currentUserKey, joinStatus.key, System.currentTimeMillis());
    infoDao.insert(info);
  }
}
