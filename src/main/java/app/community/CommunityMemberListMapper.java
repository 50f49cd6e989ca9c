/*
 * Stateless shared mapper that removes the Response wrapper and emits the CommunityMemberListResp
 * result as it is.
 */
package app.community;

import io.reactivex.functions.Function;
import io.venti.data.Response;
import io.venti.data.community.CommunityMemberListResp;

public final class CommunityMemberListMapper<T, R> implements Function<T, R> {

   public static final CommunityMemberListMapper INSTANCE = new CommunityMemberListMapper();

   @Override
   public final R apply(T it) {
      return (R) (CommunityMemberListResp) ((Response) it).getResult();
   }

}
