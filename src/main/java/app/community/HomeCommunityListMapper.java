/*
 * Shared mapper that unwraps a Response and emits its HomeCommunityListResp result unchanged.
 */
package app.community;

import io.reactivex.functions.Function;
import io.venti.data.Response;
import io.venti.data.community.HomeCommunityListResp;

public final class HomeCommunityListMapper<T, R> implements Function<T, R> {

   public static final HomeCommunityListMapper INSTANCE = new HomeCommunityListMapper();

   @Override
   public final R apply(T it) {
      return (R) (HomeCommunityListResp) ((Response) it).getResult();
   }

}
