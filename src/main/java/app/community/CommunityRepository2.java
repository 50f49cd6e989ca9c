/*
 * Pairs calls to the authenticated community API with writes to two local stores. communityDao
 * takes community metas, and communityInfoDao takes per-user records keyed by community id, user
 * composite key and a JoinStatus key. Network methods run their local writes in doOnSuccess or
 * doOnError before a mapper narrows the response. The Flowable methods read only the local stores.
 * The methods dereference the public fields directly, so those fields must be set first.
 */
package app.community;

import app.ApiClientBuilder;
import app.ApiException;
import app.account.UserStore;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.venti.data.Response;
import io.venti.data.community.CommunityInfo;
import io.venti.data.community.CommunityInfoResp;
import io.venti.data.community.CommunityMeta;
import io.venti.data.community.CommunityReq;
import io.venti.data.community.CommunityUserBanReq;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class CommunityRepository2 {

   /**
    * Join records written here carry a time value: joinCommunity stores the negated current time,
    * while saveCommunities stores the plain current time for every status.
    */
   public CommunityInfoDao communityInfoDao;
   public CommunityRepository communityDao;
   public ApiClientBuilder apiProvider;
   public UserStore userSessionManager;

   /**
    * Only sends the ban request. No local record changes and no scheduler is applied here.
    */
   public final Single<Object> banCommunityUser(long communityId, long userKey) {
      Single<Object> observable = getCommunityApi().banUser(new CommunityUserBanReq(userKey, communityId));
      return observable;
   }

   /**
    * Subscribes on the io scheduler. On success it passes the returned meta to getCommunityId,
    * then inserts a JOINED record with the negated time, so a join at 1700 ms is stored as -1700.
    * Errors other than the status checked below only propagate.
    */
   public final Single<CommunityMeta> joinCommunity(long communityId) {
      Single observable = getCommunityApi().joinCommunity(new CommunityReq(communityId)).subscribeOn(Schedulers.io()).doOnSuccess(new Consumer<Response<CommunityInfoResp>>() {
         @Override
         public final void accept(Response<CommunityInfoResp> response) {
            CommunityRepository dao = getCommunityDao();
            CommunityInfoResp result = response.getResult();
            dao.getCommunityId(result.getCommunity());
            CommunityInfoDao infoDao = getCommunityInfoDao();
            CommunityInfo info = new CommunityInfo(communityId, getCurrentUserKey(), JoinStatus.JOINED.key, -System.currentTimeMillis());
            infoDao.insert(info);
         }
      }).doOnError(new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            // API error code 647 removes the stored join record
            if (it instanceof ApiException && ((ApiException) it).statusCode == 647) {
               getCommunityInfoDao().deleteJoinInfo(getCurrentUserKey(), communityId, JoinStatus.JOINED.key);
            }
         }
      }).map(CommunityMetaMapper.INSTANCE);
      return observable;
   }

   /**
    * Sets no scheduler, unlike joinCommunity. After unwrapping, the meta goes to the community
    * DAO, and a meta reporting blocked also deletes the user's JOINED record for this id.
    * Subscribers still receive the whole CommunityInfoResp.
    */
   public final Single<CommunityInfoResp> getCommunityInfo(long communityId) {
      Single observable = getCommunityApi().getCommunityInfo(communityId).map(CommunityInfoRespMapper.INSTANCE).doOnSuccess(new Consumer<CommunityInfoResp>() {
         @Override
         public final void accept(CommunityInfoResp acc) {
            CommunityMeta it = acc.getCommunity();
            CommunityRepository dao = getCommunityDao();
            dao.getCommunityId(it);
            if (it.getBlocked()) {
               getCommunityInfoDao().deleteJoinInfo(getCurrentUserKey(), communityId, JoinStatus.JOINED.key);
            }
         }
      });
      return observable;
   }

   // Bit 8 of defaultsMask selects the default page size of 50.
   public static Single getCommunityContents(CommunityRepository2 repository, long communityId, SortOrder orderPair, long timestamp, int size, int defaultsMask) {
      // Example: defaultsMask 8 with size 20 requests 50 items, while mask 0 requests 20. The work
      // runs on the io scheduler, and timestamp is forwarded unchanged.
      int pageSize = (defaultsMask & 8) != 0 ? 50 : size;
      Single observable = repository.getCommunityApi().getContents(communityId, timestamp, pageSize, orderPair.value).map(CommunityContentsMapper.INSTANCE).subscribeOn(Schedulers.io());
      return observable;
   }

   /** CommunityFeedViewModel's name for {@link #getCommunityContents}. */
   public static Single getCommunityContents$default(CommunityRepository2 repository, long communityId, SortOrder orderPair, long timestamp, int size, int defaultsMask) {
      // Passes every argument through unchanged, so the mask rules above apply.
      return getCommunityContents(repository, communityId, orderPair, timestamp, size, defaultsMask);
   }

   public final Flowable<List<CommunityMeta>> selectCommunities(JoinStatus status) {
      // The user key is read once, when this method is called, so a different user needs a new
      // subscription.
      Flowable<List<CommunityMeta>> flowable = communityInfoDao.observeJoinedCommunities(getCurrentUserKey(), status.key).subscribeOn(Schedulers.io());
      return flowable;
   }

   public final Flowable<CommunityMeta> getCommunity2(long communityId) {
      Flowable<CommunityMeta> flowable = communityDao.observeCommunity(communityId).subscribeOn(Schedulers.io());
      return flowable;
   }

   // Bit 4 of defaultsMask selects offset 0, bit 8 the default page size of 50.
   // The timestamp is not forwarded; the API is always called with null.
   public static Single getUserContentList(CommunityRepository2 repository, long userKey, Long timestamp, long offset, int size, int defaultsMask) {
      // Example: mask 12 with offset 30 and size 10 requests offset 0 and 50 items, while mask 4
      // alone requests offset 0 and 10 items.
      long fromOffset = (defaultsMask & 4) != 0 ? 0L : offset;
      int pageSize = (defaultsMask & 8) != 0 ? 50 : size;
      Single observable = repository.getCommunityApi().getUserContents(userKey, null, fromOffset, pageSize).map(CommunityUserContentsMapper.INSTANCE);
      return observable;
   }

   /** UserFeedViewModel's name for {@link #getUserContentList}. */
   public static Single getUserContents$default(CommunityRepository2 repository, long userKey, Long timestamp, long offset, int size, int defaultsMask) {
      return getUserContentList(repository, userKey, timestamp, offset, size, defaultsMask);
   }

   /**
    * Each community is recorded under the given status for the current user, with the current
    * timestamp. The metas themselves are then written to the community table. An empty list writes
    * nothing.
    */
   public final void saveCommunities(JoinStatus status, List<CommunityMeta> list) {
      ArrayList<CommunityInfo> infos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
      for (CommunityMeta meta : list) {
         // Time and user key are read per item, so entries from one call can differ by a few
         // milliseconds.
         infos.add(new CommunityInfo(meta.getCommunityId(), getCurrentUserKey(), status.key, System.currentTimeMillis()));
      }
      communityInfoDao.insertAll(infos);
      communityDao.toIds(list);
   }

   public final CommunityApi getCommunityApi() {
      // A new client is built on every call from the current auth token, so a changed token
      // applies from the next request.
      return apiProvider.createAuthService(userSessionManager.getAuthToken(), true, CommunityApi.class);
   }

   public final CommunityRepository getCommunityDao() {
      return communityDao;
   }

   public final CommunityInfoDao getCommunityInfoDao() {
      return communityInfoDao;
   }

   public final String getCurrentUserKey() {
      // The user column of every join record written or deleted in this repository.
      return userSessionManager.getUser().getCompositeKey();
   }

}
