/*
 * Stateless mapper, shared through INSTANCE, that strips the Response wrapper and emits its
 * CommunityContentsResp result unchanged.
 */
package app.community;

import io.reactivex.functions.Function;
import io.venti.data.Response;
import io.venti.data.community.CommunityContentsResp;

public final class CommunityContentsMapper<T, R> implements Function<T, R> {

   public static final CommunityContentsMapper INSTANCE = new CommunityContentsMapper();

   @Override
   public final R apply(T it) {
      return (R) (CommunityContentsResp) ((Response) it).getResult();
   }

}
