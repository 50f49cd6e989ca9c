/*
 * RxJava consumer that, whenever a response arrives, deletes the current user's JOINED record for
 * the community id given at construction. The response's content is never read; only its arrival
 * matters.
 */
package app.community;

import io.reactivex.functions.Consumer;
import io.venti.data.Response;

public final class CommunityJoinedStateSetter<T> implements Consumer<Response<?>> {

   public final CommunityRepository2 repository;
   public final long communityId;

   public CommunityJoinedStateSetter(CommunityRepository2 repository, long communityId) {
      this.repository = repository;
      this.communityId = communityId;
   }

   @Override
   public void accept(Response<?> response) {
      repository.getCommunityInfoDao().deleteJoinInfo(repository.getCurrentUserKey(), communityId, JoinStatus.JOINED.key);
   }
}
