/*
 * Ignores its input and always emits true, turning any finished call into a Boolean
 * acknowledgment.
 */
package app.content;

import io.reactivex.functions.Function;

public final class ContentDeleteAckMapper<T, R> implements Function<T, R> {

   public static final ContentDeleteAckMapper INSTANCE = new ContentDeleteAckMapper();

   @Override
   public final R apply(T it) {
      return (R)Boolean.valueOf(true);
   }

}
