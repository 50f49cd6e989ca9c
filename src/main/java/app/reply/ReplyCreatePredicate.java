/*
 * Filter whose result ignores the value: a non-null input passes when inverted is false and is
 * dropped when true; null throws.
 */
package app.reply;

import io.reactivex.functions.Predicate;

public final class ReplyCreatePredicate<T> implements Predicate<T> {
  public final boolean inverted;

  public ReplyCreatePredicate(final boolean inverted) {
    this.inverted = inverted;
  }

  @Override public boolean test(final Object t) {
    if (t == null) {
      throw new NullPointerException("it");
    }
    return !inverted;
  }
}
