/*
 * Takes a write response, casts its result to CommunityWriteResp and passes the community inside
 * it to getCommunityId on the repository's community DAO, discarding the returned value.
 */
package app.community;

import io.venti.data.Response;
import io.venti.data.community.CommunityWriteResp;

public final class CacheCommunityConsumer<T> implements io.reactivex.functions.Consumer {
  private final CommunityRepository2 repository;

  public CacheCommunityConsumer(CommunityRepository2 communityRepository) {

    this.repository = communityRepository;
  }

  @Override
  public void accept(Object o) {
    Response it = (Response) o;
    this.repository.getCommunityDao().getCommunityId(((CommunityWriteResp) it.getResult()).getCommunity());
  }
}
