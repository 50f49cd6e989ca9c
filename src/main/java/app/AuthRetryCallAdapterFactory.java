/*
 * Wraps RxJava 2 call adapters so that API calls returning Completable, Single, Maybe, Observable
 * or Flowable raise app exceptions on failure. Retrofit's HttpException becomes
 * HttpErrorException. A decoded body that is a Response with a non-zero code becomes an
 * ApiException whose message logs the request and the response as JSON. The Single, Maybe,
 * Observable and Flowable streams are then passed through the auth error handler with compose.
 * get() asks the RxJava factory for an adapter and wraps it, and adapt picks its branch by the
 * type of the adapted object.
 */
package app;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import io.venti.data.Response;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class AuthRetryCallAdapterFactory extends CallAdapter.Factory {

  public final AuthErrorHandler retryTransformer;

  public final RxJava2CallAdapterFactory converterFactory;

  /**
   * One shared formatter, used to render request bodies and multipart parts into the error log.
   */
  public static final HttpLogFormatter logFormatter = new HttpLogFormatter();

  /**
   * create always uses the asynchronous RxJava adapter, so calls are enqueued on OkHttp's
   * dispatcher instead of running on the subscribing thread.
   */
  public static CallAdapter.Factory create(AuthErrorHandler retryTransformer) {
    return new AuthRetryCallAdapterFactory(true, retryTransformer);
  }

  public AuthRetryCallAdapterFactory(boolean lenient, AuthErrorHandler retryTransformer) {
    this.retryTransformer = retryTransformer;
    if (lenient) {
      converterFactory = RxJava2CallAdapterFactory.createAsync();
    } else converterFactory = RxJava2CallAdapterFactory.create();
  }

  @Override
  public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {

    // The delegate decides the response type and stream kind; the wrapper only adds error mapping
    // and the handler.
    return new AuthRetryCallAdapter(converterFactory.get(returnType, annotations, retrofit), retryTransformer);
  }

  public static class AuthRetryCallAdapter implements CallAdapter<Object, Object> {

    public final CallAdapter<Object, Object> delegateAdapter;
    public final AuthErrorHandler retryTransformer;

    @SuppressWarnings("unchecked")
    public AuthRetryCallAdapter(CallAdapter<?, ?> delegateCallAdapter, AuthErrorHandler retryTransformer) {
      this.delegateAdapter = (CallAdapter<Object, Object>) delegateCallAdapter;
      this.retryTransformer = retryTransformer;
    }

    @Override
    public Type responseType() {
      // Delegated so that Retrofit picks a converter for the same body type the RxJava adapter
      // expects.
      return this.delegateAdapter.responseType();
    }

    @Override
    public Object adapt(Call<Object> call) {
      // In each branch the order matters. onErrorResumeNext first maps transport and HTTP
      // failures, flatMap then checks the body's code, and compose comes last so the handler sees
      // both kinds of error.
      Object result = this.delegateAdapter.adapt(call);
      if (result instanceof Completable) {
        Completable deferred = (Completable) result;
        // A Completable has no body, so only its error is mapped and it is not composed with the
        // handler.
        return deferred.onErrorResumeNext(this::toErrorCompletable);
      } else if (result instanceof Single) {
        // Single
        Single deferred = (Single) result;
        return deferred.onErrorResumeNext((Function<Throwable, SingleSource>) this::toErrorSingle)
                .flatMap(o -> this.mapSingleResponse(call, o))
                .compose(retryTransformer);
      } else if (result instanceof Maybe) {
        // Maybe
        Maybe deferred = (Maybe) result;
        return deferred
                .onErrorResumeNext((Function<Throwable, MaybeSource>) this::toErrorMaybe)
                .flatMap(o -> this.mapMaybeResponse(call, o))
                .compose(retryTransformer);
      } else if (result instanceof Observable) {
        // Observable
        Observable deferred = (Observable) result;
        // maxConcurrency Integer.MAX_VALUE puts no limit on inner sources; each inner source here
        // emits one item or one error.
        return deferred
                .onErrorResumeNext((Function<Throwable, ObservableSource>) this::toErrorObservable)
                .flatMap(o -> this.mapObservableResponse(call, o), false, Integer.MAX_VALUE)
                .compose(retryTransformer);
      } else if (result instanceof Flowable) {
        Flowable flowable = (Flowable) result;
        return flowable
                .onErrorResumeNext((Function<Throwable, Flowable>) this::toErrorFlowable)
                .flatMap(o -> this.mapFlowableResponse(call.request(), o))
                .compose(retryTransformer);
      } else {
        // Any adapted type other than these five fails when Retrofit adapts the call.
        throw new RuntimeException("Observable Type not supported");
      }
    }

    /**
     * Only Retrofit's HttpException is rewrapped, keeping its status and reason in the message.
     * Other throwables, IOExceptions included, pass through as they are.
     */
    public final Flowable toErrorFlowable(Throwable t) {
      if (t instanceof HttpException) {
        return Flowable.error(new HttpErrorException(((HttpException) t).response()));
      }
      return Flowable.error(t);
    }

    /**
     * Bodies that are not a Response, or whose code is 0, are emitted unchanged. Any other code
     * fails the stream. For example, a Response with code 401 gives an ApiException with
     * statusCode 401, its message as displayMessage, and a message holding the URL, method, body
     * dump and the response as JSON.
     */
    public final Flowable mapFlowableResponse(Request request, Object response) {
      if (response instanceof Response) {
        Response originalResponse = (Response) response;
        if (originalResponse.getCode() != 0) {
          int code = originalResponse.getCode();
          String displayMessage = originalResponse.getMessage();
          StringBuilder logBuilder = new StringBuilder();
          StringBuilder requestBuilder = new StringBuilder().append("\n")
                  .append("================ REQUEST ================").append("\n").append("URL")
                  .append(" : ").append(request.url()).append("\n").append("METHOD ").append(" : ")
                  .append(request.method()).append("\n");
          // For multipart, the request headers are written once and each part is formatted with
          // its own headers. For a plain body, formatBody gets the request headers.
          Headers headers = request.headers();
          RequestBody body = request.body();
          StringBuilder bodyBuilder = new StringBuilder();
          // A request with no body, such as a GET, logs only its URL and method.
          if (body != null) {
            bodyBuilder.append("TYPE");
            bodyBuilder.append(":");
            if (body instanceof MultipartBody) {
              bodyBuilder.append("Multipart");
              bodyBuilder.append("\n");
              StringBuilder multipartBuilder = new StringBuilder();
              multipartBuilder.append("HEADERS");
              multipartBuilder.append(" : ");
              multipartBuilder.append(headers.toString());
              multipartBuilder.append("\n");
              for (MultipartBody.Part part : ((MultipartBody) body).parts()) {
                Headers partHeaders = part.headers();
                RequestBody partBody = part.body();
                multipartBuilder.append("\n");
                multipartBuilder.append("================ PART ================");
                multipartBuilder.append("\n");
                multipartBuilder.append(logFormatter.formatBody(partHeaders, partBody));
                multipartBuilder.append("================ PART END================");
              }
              bodyBuilder.append(multipartBuilder.append("\n").toString());
            } else {
              bodyBuilder.append("Default");
              bodyBuilder.append("\n");
              bodyBuilder.append(logFormatter.formatBody(headers, body));
            }
          }
          String requestLog = requestBuilder.append(bodyBuilder.toString())
                  .append("================ REQUEST END================").append("\n").toString();
          String responseLog = "================ RESPONSE================\nBODY : " + JsonFormatter.Companion.toJson(response)
                  + "\n================ RESPONSE END================\n";
          String message = logBuilder.append(requestLog).append(responseLog).toString();
          return Flowable.error(new ApiException(code, displayMessage, message));
        }
      }
      return Flowable.just(response);
    }

    public Completable toErrorCompletable(Throwable t) throws Exception {
      return Completable.fromPublisher(toErrorFlowable(t));
    }

    /**
     * The helpers below reuse toErrorFlowable and mapFlowableResponse and convert the result to
     * the caller's stream kind. An error Flowable stays an error after conversion.
     */
    public SingleSource toErrorSingle(Throwable t) throws Exception {
      return toErrorFlowable(t).firstOrError();
    }

    @SuppressWarnings("unchecked")
    public Object mapSingleResponse(Call<?> call, Object response) throws Exception {
      // firstOrError forwards the single item or the error; it can't see an empty source, because
      // mapFlowableResponse always emits exactly one item or one error.
      return mapFlowableResponse(call.request(), response).firstOrError();
    }

    public MaybeSource toErrorMaybe(Throwable t) throws Exception {
      return toErrorFlowable(t).firstElement();
    }

    @SuppressWarnings("unchecked")
    public Object mapMaybeResponse(Call<?> call, Object response) throws Exception {
      // firstElement does the same for Maybe, so a success gives one value, not an empty Maybe.
      return mapFlowableResponse(call.request(), response).firstElement();
    }

    public ObservableSource toErrorObservable(Throwable t) throws Exception {
      return toErrorFlowable(t).toObservable();
    }

    @SuppressWarnings("unchecked")
    public Object mapObservableResponse(Call<?> call, Object response) throws Exception {
      return mapFlowableResponse(call.request(), response).toObservable();
    }
  }
}
