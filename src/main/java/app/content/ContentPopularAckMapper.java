/*
 * Shared mapper that discards its input and emits Boolean.TRUE, built once in the static
 * initializer.
 */
package app.content;

import io.reactivex.functions.Function;

public final class ContentPopularAckMapper<T, R> implements Function<T, R> {

   public static final ContentPopularAckMapper INSTANCE;


   static {
      ContentPopularAckMapper mapper = new ContentPopularAckMapper();
      INSTANCE = mapper;
   }

   @Override
   public final R apply(T it) {
      return (R)Boolean.TRUE;
   }
}
