/*
 * Adds an "Authorization: Bearer <token>" header to each request when the token is non-empty. A
 * null or empty token lets the request through unchanged.
 */
package app;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class AuthInterceptor implements Interceptor {

  public String token;

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {

    // The cast expects OkHttp's own chain; any other Chain implementation throws
    // ClassCastException.
    RealInterceptorChain realChain = (RealInterceptorChain) chain;
    Request request = realChain.request();
    Request.Builder builder = request.newBuilder();

    // token 설정이 있을 경우 Authorization Header add
    String token = this.token;
    if (!TextUtils.isEmpty(token)) {

      builder.addHeader("Authorization", "Bearer " + token);
    }

    return realChain.proceed(builder.build());

  }
}
