/*
 * Shared stateless mapper that casts a create response to ReplyCreateResp and returns its reply
 * passed through k3.k.b.c.f.d.a.U; a null response throws NullPointerException.
 */
package app.reply;

import io.reactivex.functions.Function;
import io.venti.data.reply.ReplyCreateResp;

public final class ReplyCreateMapper<T, R> implements Function<T, R> {
  public static final ReplyCreateMapper INSTANCE;

  @Override public R apply(final Object t) {
    final ReplyCreateResp reply = (ReplyCreateResp) t;
    if (reply == null) {
      throw new NullPointerException("it");
    }
    return (R) k3.k.b.c.f.d.a.U(reply.getReply());
  }

  static {
    INSTANCE = new ReplyCreateMapper<>();
  }
}
