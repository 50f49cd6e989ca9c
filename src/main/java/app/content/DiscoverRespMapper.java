/*
 * Unwraps a Response to its DiscoverResp result. ContentRepository.loadDiscover applies it, so
 * discover subscribers receive the bare result.
 */
package app.content;

import io.reactivex.functions.Function;
import io.venti.data.Response;
import io.venti.data.content.DiscoverResp;

public final class DiscoverRespMapper<T, R> implements Function<T, R> {

   public static final DiscoverRespMapper INSTANCE;


   static {
      DiscoverRespMapper mapper = new DiscoverRespMapper();
      INSTANCE = mapper;
   }

   @Override
   public final R apply(T it) {
      return (R)((DiscoverResp)((Response)it).getResult());
   }

}
