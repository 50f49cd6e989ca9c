/*
 * Declares the storage operations for community membership rows: single and bulk inserts, a live
 * list of joined communities filtered by owner and list id, and deletions.
 */
package app.community;

import io.venti.data.community.CommunityInfo;
import io.venti.data.community.CommunityMeta;

import java.util.List;

public interface CommunityInfoDao {
  List<Long> insertAll(List<CommunityInfo> joinCommunityInfos);

  long insert(CommunityInfo joinCommunityInfo);

  io.reactivex.Flowable<List<CommunityMeta>> observeJoinedCommunities(String ownerId, String listId);

  void deleteJoinInfo(String ownerId, long communityId, String listId);

  void deleteAll();

}
