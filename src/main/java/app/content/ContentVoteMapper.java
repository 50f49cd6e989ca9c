/*
 * Shared, stateless mapper that unwraps a Response to its ContentVoteResp result. Its single
 * instance is built once in the static block.
 */
package app.content;

import io.reactivex.functions.Function;
import io.venti.data.Response;
import io.venti.data.content.ContentVoteResp;

public final class ContentVoteMapper<T, R> implements Function<T, R> {

   public static final ContentVoteMapper INSTANCE;


   static {
      ContentVoteMapper mapper = new ContentVoteMapper();
      INSTANCE = mapper;
   }

   @Override
   public final R apply(T it) {
      return (R)((ContentVoteResp)((Response)it).getResult());
   }
}
