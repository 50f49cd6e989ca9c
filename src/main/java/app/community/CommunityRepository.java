/*
 * Community metadata access: a stream for one id, plus id extraction from one item or a list.
 */
package app.community;

import io.venti.data.community.CommunityMeta;

import java.util.List;

public interface CommunityRepository {
    io.reactivex.Flowable<CommunityMeta> observeCommunity(long communityId);
    long getCommunityId(CommunityMeta communityMeta);
    List<Long> toIds(List<CommunityMeta> commList);
}
