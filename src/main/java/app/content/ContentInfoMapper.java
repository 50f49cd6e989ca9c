/*
 * Shared mapper that strips the Response wrapper and emits its ContentInfoResp result as it is.
 */
package app.content;

import io.reactivex.functions.Function;
import io.venti.data.Response;
import io.venti.data.content.ContentInfoResp;

public final class ContentInfoMapper<T, R> implements Function<T, R> {

   public static final ContentInfoMapper INSTANCE = new ContentInfoMapper();

   @Override
   public final R apply(T it) {
      return (R)((ContentInfoResp)((Response)it).getResult());
   }
}
