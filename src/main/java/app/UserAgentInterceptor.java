/*
 * Adds a User-Agent header with the configured value to each request. The default empty string
 * lets requests through unchanged.
 */
package app;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/** Interceptor for the http-client
 *
 * Add User-Agent header
 * */
public final class UserAgentInterceptor implements Interceptor {

  public String userAgent = "";

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {

    RealInterceptorChain realChain = (RealInterceptorChain) chain;
    Request request = realChain.request();

    Request.Builder builder = request.newBuilder();

    String userAgent = this.userAgent;
    if (!TextUtils.isEmpty(userAgent)) {
      // Application interceptors run before OkHttp adds its default User-Agent, which it adds only
      // when none is present, so this value is the one sent.
      builder.addHeader("User-Agent", userAgent);
    }
    return realChain.proceed(builder.build());
  }

}
