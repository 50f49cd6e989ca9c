/*
 * Shared mapper that ignores its input and emits true. The single instance is created in the
 * static initializer.
 */
package app.content;

import io.reactivex.functions.Function;

public final class ContentUnpopularAckMapper<T, R> implements Function<T, R> {

   public static final ContentUnpopularAckMapper INSTANCE;


   static {
      ContentUnpopularAckMapper mapper = new ContentUnpopularAckMapper();
      INSTANCE = mapper;
   }

   @Override
   public final R apply(T it) {
      return (R)Boolean.valueOf(true);
   }
}
