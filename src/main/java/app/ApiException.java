/*
 * Error that carries the server's status code and display text, with the IOException message
 * holding the request and response log. statusCodeOf returns that code, or -1 for any other
 * throwable.
 */
package app;

import java.io.IOException;

public final class ApiException extends IOException {

  public final String displayMessage;
  public final int statusCode;

  public ApiException(int statusCode, String displayMessage, String message) {
    super(message);
    this.statusCode = statusCode;
    this.displayMessage = displayMessage;
  }

  public static final int statusCodeOf(Throwable throwable) {
    return (throwable instanceof ApiException) ? ((ApiException) throwable).statusCode : -1;
  }

}
