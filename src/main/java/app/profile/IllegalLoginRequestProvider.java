/*
 * A shared singleton Callable that builds a new IllegalArgumentException with the message "illegal
 * login request" on each call.
 */
package app.profile;

import java.util.concurrent.Callable;

public final class IllegalLoginRequestProvider<V> implements Callable<Throwable> {
  public static final IllegalLoginRequestProvider INSTANCE = new IllegalLoginRequestProvider();

  @Override // java.util.concurrent.Callable
  public Throwable call() {
    return new IllegalArgumentException("illegal login request");
  }
}
