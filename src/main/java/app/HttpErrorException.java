/*
 * Unchecked exception whose message comes from a Retrofit response: code 404 with reason "Not
 * Found" gives "HTTP 404 Not Found". The response itself is not kept.
 */
package app;

import kotlin.jvm.internal.DefaultConstructorMarker;

import retrofit2.Response;

public final class HttpErrorException extends RuntimeException {

  public static final Companion Companion = new Companion(null);

  public HttpErrorException(Response<?> response) {
    super("HTTP " + response.code() + " " + response.message());
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
