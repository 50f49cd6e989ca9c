/*
 * Shared, stateless RxJava mapper that unwraps a Response holding a CommunityChooseListResp and
 * emits only that result's choose list.
 */
package app.community;

import io.reactivex.functions.Function;
import io.venti.data.Response;
import io.venti.data.community.CommunityChooseListResp;

public final class CommunityChooseListMapper<T, R> implements Function<T, R> {

   public static final CommunityChooseListMapper INSTANCE = new CommunityChooseListMapper();

   @Override
   public final R apply(T it) {
      return (R) ((CommunityChooseListResp) ((Response) it).getResult()).getCommunityChooseList();
   }

}
