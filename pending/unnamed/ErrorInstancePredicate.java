/*
 * Tests whether a value is an ApiException, for use as a filter. Both kinds run the same check,
 * and any other kind throws.
 */
package unnamed;

import app.ApiException;

public final class ErrorInstancePredicate<T> implements c.b.x.k {
  public static final ErrorInstancePredicate FIRST = new ErrorInstancePredicate(0);
  public static final ErrorInstancePredicate SECOND = new ErrorInstancePredicate(1);
  // picks which of the merged filter bodies runs
  public final int kind;

  public ErrorInstancePredicate(int i) {
    this.kind = i;
  }

  @Override
  public final boolean a(Object o) {
    int i = this.kind;
    boolean result = false;
    if (i != 0) {
      if (i != 1) {
        throw null;
      }
      // A non-null throwable passes only when it is an ApiException, subclasses included. A null
      // one never returns, because its path ends in throw null.
      Throwable error = (Throwable) o;
      if (error != null) {
        if (error instanceof ApiException) {
          result = true;
        }
        return result;
      } else {
        d6.r.c.g.g("it");
        throw null;
      }
    }
    Throwable error = (Throwable) o;
    if (error != null) {
      if (error instanceof ApiException) {
        result = true;
      }
      return result;
    } else {
      d6.r.c.g.g("it");
      throw null;
    }
  }
}
