/*
 * Unwraps a create response to the content meta inside it. createContent applies it, so its
 * callers receive only the ContentMeta.
 */
package app.content;

import io.reactivex.functions.Function;
import io.venti.data.Response;
import io.venti.data.content.ContentCreateResp;

public final class ContentCreateMapper<T, R> implements Function<T, R> {

   public static final ContentCreateMapper INSTANCE = new ContentCreateMapper();

   @Override
   public final R apply(T it) {
      return (R)((ContentCreateResp)((Response)it).getResult()).getContent();
   }
}
