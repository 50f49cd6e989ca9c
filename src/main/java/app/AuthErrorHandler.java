/*
 * Makes Observable, Maybe, Single and Flowable streams recover from API errors by re-subscribing.
 * Each apply overload passes the upstream to retryWhen with a scope object, and the scope flatMaps
 * every error on the error stream into handleError through a mapper. handleError reads the error's
 * status code, publishes the error on a subject of the user repository or the auth dependencies,
 * and returns a Single. A success of that Single re-subscribes the upstream, and an error ends it.
 * Both Lazy fields must be set before the first error reaches handleError.
 */
package app;

import app.account.UserRepository;
import app.auth.AuthApi;
import app.auth.AuthDependencies;
import app.auth.GuestAuthConsumer;
import app.auth.GuestAuthTokenMapper;
import app.auth.RefreshTokenConsumer;
import app.auth.ResponseMapper;

import dagger.Lazy;

import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableRetryWhen;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.app.GuestAuthTokenReq;
import io.venti.data.app.RefreshAuthTokenReq;

import java.util.concurrent.TimeUnit;

import com.f2prateek.rx.preferences2.Preference;

import unnamed.ErrorPairHandler;
import unnamed.NetworkErrorConsumer;
import unnamed.ThrowableCallable;

public final class AuthErrorHandler implements ObservableTransformer, io.reactivex.MaybeTransformer, io.reactivex.SingleTransformer, io.reactivex.FlowableTransformer {

    /**
     * Receives errors with codes 410 and 411 on its primaryErrorSubject. Lazy defers creating the
     * repository until handleError first runs.
     */
    public Lazy<UserRepository> userRepository;

    /**
     * Receives errors with codes 601, 602, 620 and 621 on its sessionErrors subject, and supplies
     * the API and session data for the token requests.
     */
    public Lazy<AuthDependencies> appRepository;

    @Override
    public io.reactivex.ObservableSource apply(io.reactivex.Observable upstream) {
        // retryWhen hands the scope an Observable of the upstream's errors, and whatever the scope
        // returns drives re-subscription.
        Function function = new ObservableRetryScope(this);
        ObjectHelper.requireNonNull(function, "handler is null");
        ObservableRetryWhen retrying = new ObservableRetryWhen<>(upstream, function);
        Intrinsics.checkExpressionValueIsNotNull(retrying, "upstream.retryWhen { obs…gle { handleError(it) } }");
        return retrying;
    }

    public io.reactivex.MaybeSource<Object> apply(io.reactivex.Maybe upstream) {

        // The Maybe is turned into a Flowable, reusing a fused Flowable when the source offers
        // one, so the retry logic sees its errors as a Flowable, as on the Single and Flowable
        // paths.
        io.reactivex.Flowable flowable = (upstream instanceof io.reactivex.internal.fuseable.FuseToFlowable ? ((io.reactivex.internal.fuseable.FuseToFlowable) upstream).fuseToFlowable() : new io.reactivex.internal.operators.maybe.MaybeToFlowable(upstream)).retryWhen(new MaybeRetryScope(this));
        // FlowableSingleMaybe turns the retried Flowable back into a Maybe: an empty sequence
        // completes, one item succeeds, and more than one item signals an error.
        io.reactivex.internal.operators.flowable.FlowableSingleMaybe retrying = new io.reactivex.internal.operators.flowable.FlowableSingleMaybe<>(flowable);
        Intrinsics.checkExpressionValueIsNotNull(retrying, "upstream.retryWhen { obs…gle { handleError(it) } }");
        return retrying;
    }

    public io.reactivex.SingleSource<Object> apply(io.reactivex.Single upstream) {

        io.reactivex.Flowable flowable = (upstream instanceof io.reactivex.internal.fuseable.FuseToFlowable ?
        ((io.reactivex.internal.fuseable.FuseToFlowable) upstream).fuseToFlowable() :
        new io.reactivex.internal.operators.single.SingleToFlowable<>(upstream)).retryWhen(new SingleRetryScope(this));
        // With a null default value, an upstream that completes empty ends in a
        // NoSuchElementException instead of a success.
        io.reactivex.internal.operators.flowable.FlowableSingleSingle retrying = new io.reactivex.internal.operators.flowable.FlowableSingleSingle<>(flowable, null);
        Intrinsics.checkExpressionValueIsNotNull(retrying, "upstream.retryWhen { obs…gle { handleError(it) } }");
        return retrying;
    }

    public org.reactivestreams.Publisher<Object> apply(io.reactivex.Flowable upstream) {

        // Flowable already supports retryWhen, so no conversion is needed here.
        io.reactivex.Flowable retrying = upstream.retryWhen(new FlowableRetryScope(this));
        Intrinsics.checkExpressionValueIsNotNull(retrying, "upstream.retryWhen { obs…gle { handleError(it) } }");
        return retrying;
    }

    /**
     * The Single, Maybe and Flowable paths get a Flowable of errors here, and the Observable path
     * gets an Observable. Each scope keeps the handler for its mapper.
     */
    public static final class SingleRetryScope implements Function {
        final AuthErrorHandler handler;

        SingleRetryScope(AuthErrorHandler authErrorHandler) {
            this.handler = authErrorHandler;
        }

        @Override
        public Object apply(Object obj) {
            final io.reactivex.Flowable observable = (io.reactivex.Flowable) obj;
            if (observable != null) {
                // flatMapSingle subscribes to each handleError Single as errors arrive. Each
                // success emits and re-subscribes the upstream, and an error Single ends the whole
                // stream with that error.
                return observable.flatMapSingle(new SingleRetryMapper<>(this));
            }
            Intrinsics.checkParameterIsNotNull(null, "observable");
            throw null;
        }
    }

    public static final class ObservableRetryScope implements Function {
        final AuthErrorHandler handler;

        ObservableRetryScope(AuthErrorHandler authErrorHandler) {
            this.handler = authErrorHandler;
        }

        @Override
        public Object apply(Object obj) {
            // ObservableRetryWhen supplies a plain Observable of errors, so this scope works on an
            // Observable rather than a Flowable.
            final io.reactivex.Observable observable = (io.reactivex.Observable) obj;
            if (observable != null) {
                return observable.flatMapSingle(new ObservableRetryMapper<>(this));
            }
            Intrinsics.checkParameterIsNotNull(null, "observable");
            throw null;
        }
    }

    public static final class MaybeRetryScope implements Function {
        final AuthErrorHandler handler;

        MaybeRetryScope(AuthErrorHandler authErrorHandler) {
            this.handler = authErrorHandler;
        }

        @Override
        public Object apply(Object obj) {
            final io.reactivex.Flowable observable = (io.reactivex.Flowable) obj;
            if (observable != null) {
                return observable.flatMapSingle(new MaybeRetryMapper<>(this));
            }
            Intrinsics.checkParameterIsNotNull(null, "observable");
            throw null;
        }
    }

    public static final class FlowableRetryScope implements Function {
        final AuthErrorHandler handler;

        FlowableRetryScope(AuthErrorHandler authErrorHandler) {
            this.handler = authErrorHandler;
        }

        @Override
        public Object apply(Object obj) {
            final io.reactivex.Flowable observable = (io.reactivex.Flowable) obj;
            if (observable != null) {
                return observable.flatMapSingle(new FlowableRetryMapper<>(this));
            }
            Intrinsics.checkParameterIsNotNull(null, "observable");
            throw null;
        }
    }

    // Codes 410 and 411 go to the user repository; 602 refreshes the auth token,
    // 601, 620 and 621 request a new guest token. Every result is delayed by five seconds.
    public static final io.reactivex.Single handleError(AuthErrorHandler handler, Throwable throwable) {
        io.reactivex.Single single;
        handler.userRepository.get();
        // Codes other than 410 and 411 go to the app branch below, where codes other than 601,
        // 602, 620 and 621 give back the error itself.
        int userCode = ApiException.statusCodeOf(throwable);
        if (userCode == 410 || userCode == 411) {
            UserRepository userRepository = handler.userRepository.get();
            // The error is published before any Single is built, so subscribers of
            // primaryErrorSubject see it even though this branch always ends the stream with an
            // error.
            userRepository.primaryErrorSubject.onNext(throwable);
            int code = ApiException.statusCodeOf(throwable);
            if (code == 410) {
                // Single.error with a Callable obtains the error from ThrowableCallable on each
                // subscription, and doOnEvent runs ErrorPairHandler when that error is signalled.
                // Code 411 takes the same path with first argument 1 instead of 0.
                single = io.reactivex.Single.error(new ThrowableCallable<>(0, userRepository, throwable)).doOnEvent(new ErrorPairHandler<>(0, userRepository, throwable));
                Intrinsics.checkExpressionValueIsNotNull(single, "Single.error<Throwable> …inish.onNext(throwable) }");
            } else if (code != 411) {
                single = io.reactivex.Single.error(throwable);
                Intrinsics.checkExpressionValueIsNotNull(single, "Single.error<Throwable>(throwable)");
            } else {
                single = io.reactivex.Single.error(new ThrowableCallable<>(1, userRepository, throwable)).doOnEvent(new ErrorPairHandler<>(1, userRepository, throwable));
                Intrinsics.checkExpressionValueIsNotNull(single, "Single.error<Throwable> …inish.onNext(throwable) }");
            }
        } else {
            handler.appRepository.get();
            int appCode = ApiException.statusCodeOf(throwable);
            if (appCode == 601 || appCode == 602 || appCode == 620 || appCode == 621) {
                AuthDependencies authDependencies = handler.appRepository.get();
                // For all four codes, the error goes on sessionErrors before the token request is
                // built.
                authDependencies.sessionErrors.onNext(throwable);
                int code = ApiException.statusCodeOf(throwable);
                // 601 skips this block and goes straight to the guest-token request at the end of
                // the branch. 620 and 621 reach the same request by failing the inner test.
                if (code != 601) {
                    if (code == 602) {
                        // Refreshes the session with the stored refresh token.
                        // RefreshTokenConsumer handles the response and NetworkErrorConsumer
                        // handles a failed call, while a success lets retryWhen re-subscribe after
                        // the delay.
                        single = authDependencies.createApi().refreshAuthToken(
                                new RefreshAuthTokenReq(
                                        authDependencies.userSessionManager.getAuthToken().getRefreshToken()
                                )
                        )
                                .doOnSuccess(new RefreshTokenConsumer(authDependencies))
                                .doOnError(new NetworkErrorConsumer<>(0, authDependencies))
                                .map(ResponseMapper.INSTANCE);
                        Intrinsics.checkExpressionValueIsNotNull(single, "appApi.refreshAuthToken(…              .map { it }");
                        // Returns early so that the shared delay at the end is not applied a
                        // second time.
                        io.reactivex.Single delayed = single.delay(5L, TimeUnit.SECONDS);
                        Intrinsics.checkExpressionValueIsNotNull(delayed, "when {\n            userR…elay(5, TimeUnit.SECONDS)");
                        return delayed;
                    } else if (!(code == 620 || code == 621)) {
                        single = io.reactivex.Single.error(throwable);
                        Intrinsics.checkExpressionValueIsNotNull(single, "Single.error<Throwable>(throwable)");
                        io.reactivex.Single delayed = single.delay(5L, TimeUnit.SECONDS);
                        Intrinsics.checkExpressionValueIsNotNull(delayed, "when {\n            userR…elay(5, TimeUnit.SECONDS)");
                        return delayed;
                    }
                }
                AuthApi authApi = authDependencies.createApi();
                // The app token is read synchronously from the rx-preferences Preference and must
                // be non-null for the guest-token request.
                Object appTokenValue = ((Preference) authDependencies.userSessionManager.userPrefs.getAppToken()).get();
                Intrinsics.checkExpressionValueIsNotNull(appTokenValue, "userPrefs.appToken().get()");
                String appToken = (String) appTokenValue;
                // GuestAuthConsumer also receives the original error. NetworkErrorConsumer gets 1
                // here, where the refresh path passes 0.
                single = authApi.guestAuthToken(new GuestAuthTokenReq(appToken))
                        .map(GuestAuthTokenMapper.INSTANCE)
                        .doOnSuccess(new GuestAuthConsumer(authDependencies, throwable))
                        .doOnError(new NetworkErrorConsumer<>(1, authDependencies));
                Intrinsics.checkExpressionValueIsNotNull(single, "appApi.guestAuthToken(Gu…it)\n                    }");
            } else {
                // Unhandled codes return the error unchanged, so retryWhen ends the upstream with
                // it.
                single = io.reactivex.Single.error(throwable);
                Intrinsics.checkExpressionValueIsNotNull(single, "Single.error<Throwable>(throwable)");
            }
        }
        io.reactivex.Single delayed = single.delay(5L, TimeUnit.SECONDS);
        Intrinsics.checkExpressionValueIsNotNull(delayed, "when {\n            userR…elay(5, TimeUnit.SECONDS)");
        return delayed;
    }
}
