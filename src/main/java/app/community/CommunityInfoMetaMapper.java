/*
 * Maps a Response carrying a CommunityInfoResp to the community meta inside it, the same steps
 * CommunityMetaMapper takes. The single instance is built once in the static initializer.
 */
package app.community;

import io.reactivex.functions.Function;
import io.venti.data.Response;
import io.venti.data.community.CommunityInfoResp;

public final class CommunityInfoMetaMapper<T, R> implements Function<T, R> {

   public static final CommunityInfoMetaMapper INSTANCE;


   static {
      CommunityInfoMetaMapper mapper = new CommunityInfoMetaMapper();
      INSTANCE = mapper;
   }

   @Override
   public final R apply(T it) {
      Response response = (Response) it;
      return (R) ((CommunityInfoResp) response.getResult()).getCommunity();
   }
}
