/*
 * Emits Boolean.TRUE for any input, so a finished call becomes a plain acknowledgment. The single
 * instance comes from the static block.
 */
package app.content;

import io.reactivex.functions.Function;

public final class ContentReportAckMapper<T, R> implements Function<T, R> {

   public static final ContentReportAckMapper INSTANCE;


   static {
      ContentReportAckMapper mapper = new ContentReportAckMapper();
      INSTANCE = mapper;
   }

   @Override
   public final R apply(T it) {
      return (R)Boolean.TRUE;
   }
}
