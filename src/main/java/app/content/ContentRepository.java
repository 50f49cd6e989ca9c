/*
 * Builds content API calls over an authenticated client created from the session's token on each
 * use. Responses are narrowed by shared mappers: discover pages to DiscoverResp, and created posts
 * to their ContentMeta. ContentRepositoryFactory sets both fields before the repository is handed
 * out.
 */
package app.content;

import app.ApiClientBuilder;
import app.account.UserStore;
import io.reactivex.Observable;
import io.venti.data.content.ContentCreateReq;
import io.venti.data.content.ContentMeta;
import io.venti.data.content.YoutubeContentInfo;

public final class ContentRepository {

   public ApiClientBuilder apiProvider;
   public UserStore userSessionManager;

   // Bit 1 of defaultsMask selects fromSeq 0, bit 2 the default page size of 50.
   public static Observable loadDiscover(ContentRepository repository, long fromSeq, int size, int defaultsMask) {
      // Example: mask 3 requests fromSeq 0 and size 50, while mask 2 with fromSeq 120 requests 120
      // and 50.
      long startSeq = (defaultsMask & 1) != 0 ? 0L : fromSeq;
      int pageSize = (defaultsMask & 2) != 0 ? 50 : size;
      Observable observable = repository.getContentApi().loadDiscover(startSeq, pageSize).map(DiscoverRespMapper.INSTANCE);
      return observable;
   }

   public final Observable<ContentMeta> createContent(long communityId, String coverImagePath, String title, String videoPath, String description, long videoLength, int photoType, int uploadType, int youtubeType, int youtube_id, int status, YoutubeContentInfo youtubeContentInfoReq) {
      // The request takes videoLength before description, the reverse of this method's parameter
      // order, so keep the two orders apart when editing.
      ContentCreateReq req = new ContentCreateReq(communityId, coverImagePath, title, videoPath, videoLength, description, photoType, uploadType, youtubeType, youtube_id, status, youtubeContentInfoReq);
      Observable observable = getContentApi().createContentRequest(req).map(ContentCreateMapper.INSTANCE);
      return observable;
   }

   public final ContentApi getContentApi() {
      // Reads both fields on every call, so a changed token applies to the next request.
      ApiClientBuilder provider = this.apiProvider;
      UserStore sessionManager = this.userSessionManager;
      return provider.createAuthService(sessionManager.getAuthToken(), true, ContentApi.class);
   }
}
