/*
 * Stateless shared mapper that unwraps a Response to the ContentCheckDeleteResp result it carries.
 */
package app.content;

import io.reactivex.functions.Function;
import io.venti.data.Response;
import io.venti.data.content.ContentCheckDeleteResp;

public final class ContentCheckDeleteMapper<T, R> implements Function<T, R> {

   public static final ContentCheckDeleteMapper INSTANCE = new ContentCheckDeleteMapper();

   @Override
   public final R apply(T it) {
      return (R)((ContentCheckDeleteResp)((Response)it).getResult());
   }

}
