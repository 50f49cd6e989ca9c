package app;

import app.account.UserRepository;
import app.auth.AuthApi;
import app.auth.AuthDependencies;
import app.auth.GuestAuthConsumer;
import app.auth.GuestAuthTokenMapper;
import app.auth.RefreshTokenConsumer;
import app.auth.ResponseMapper;

import b6.a;

import c.b.o;
import c.b.x.i;
import c.b.y.b.b;
import c.b.y.e.d.g0;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.app.GuestAuthTokenReq;
import io.venti.data.app.RefreshAuthTokenReq;

import java.util.concurrent.TimeUnit;

import k3.g.a.a.e;

import unnamed.ErrorPairHandler;
import unnamed.NetworkErrorConsumer;
import unnamed.ThrowableCallable;

/**
 * Retries a failed stream after each error whose recovery single succeeds; an error left in the
 * recovery ends the stream.
 */
public final class AuthErrorHandler implements o {

    public a<UserRepository> userRepository;

    public a<AuthDependencies> appRepository;

    @Override
    public c.b.n a(c.b.k upstream) {
        i function = new ObservableRetryScope(this);
        b.a(function, "handler is null");
        g0 retrying = new g0<>(upstream, function);
        Intrinsics.checkExpressionValueIsNotNull(retrying, "upstream.retryWhen { obs…gle { handleError(it) } }");
        return retrying;
    }

    public c.b.j<Object> c(c.b.h<Object> upstream) {

        // Converts the upstream to a flowable so it can share the flowable retry path, then
        // converts back.
        c.b.d flowable = (upstream instanceof c.b.y.c.b ? ((c.b.y.c.b) upstream).b() : new c.b.y.e.c.r(upstream)).q(new MaybeRetryScope(this));
        c.b.y.e.b.f0 retrying = new c.b.y.e.b.f0<>(flowable);
        Intrinsics.checkExpressionValueIsNotNull(retrying, "upstream.retryWhen { obs…gle { handleError(it) } }");
        return retrying;
    }

    public c.b.t<Object> d(c.b.r<Object> upstream) {

        // Converts the upstream to a flowable so it can share the flowable retry path, then
        // converts back.
        c.b.d flowable = (upstream instanceof c.b.y.c.b ?
        ((c.b.y.c.b) upstream).b() :
        new c.b.y.e.e.n<>(upstream)).q(new SingleRetryScope(this));
        c.b.y.e.b.g0 retrying = new c.b.y.e.b.g0<>(flowable, null);
        Intrinsics.checkExpressionValueIsNotNull(retrying, "upstream.retryWhen { obs…gle { handleError(it) } }");
        return retrying;
    }

    public g6.b.a<Object> e(c.b.d<Object> upstream) {

        c.b.d<Object> retrying = upstream.q(new FlowableRetryScope(this));
        Intrinsics.checkExpressionValueIsNotNull(retrying, "upstream.retryWhen { obs…gle { handleError(it) } }");
        return retrying;
    }

    public static final class SingleRetryScope implements i {
        final AuthErrorHandler handler;

        SingleRetryScope(AuthErrorHandler authErrorHandler) {
            this.handler = authErrorHandler;
        }

        @Override
        public Object apply(Object obj) {
            // Maps each error in the stream to a recovery single; whether the stream is
            // resubscribed follows from that single's outcome.
            final c.b.d observable = (c.b.d) obj;
            if (observable != null) {
                return observable.n(new SingleRetryMapper<>(this));
            }
            Intrinsics.checkParameterIsNotNull("observable");
            throw null;
        }
    }

    public static final class ObservableRetryScope implements i {
        final AuthErrorHandler handler;

        ObservableRetryScope(AuthErrorHandler authErrorHandler) {
            this.handler = authErrorHandler;
        }

        @Override
        public Object apply(Object obj) {
            final c.b.k observable = (c.b.k) obj;
            if (observable != null) {
                return observable.s(new ObservableRetryMapper<>(this));
            }
            Intrinsics.checkParameterIsNotNull("observable");
            throw null;
        }
    }

    public static final class MaybeRetryScope implements i {
        final AuthErrorHandler handler;

        MaybeRetryScope(AuthErrorHandler authErrorHandler) {
            this.handler = authErrorHandler;
        }

        @Override
        public Object apply(Object obj) {
            final c.b.d observable = (c.b.d) obj;
            if (observable != null) {
                return observable.n(new MaybeRetryMapper<>(this));
            }
            Intrinsics.checkParameterIsNotNull("observable");
            throw null;
        }
    }

    public static final class FlowableRetryScope implements i {
        final AuthErrorHandler handler;

        FlowableRetryScope(AuthErrorHandler authErrorHandler) {
            this.handler = authErrorHandler;
        }

        @Override
        public Object apply(Object obj) {
            final c.b.d observable = (c.b.d) obj;
            if (observable != null) {
                return observable.n(new FlowableRetryMapper<>(this));
            }
            Intrinsics.checkParameterIsNotNull("observable");
            throw null;
        }
    }

    // Codes 410 and 411 go to the user repository; 602 refreshes the auth token,
    // 601, 620 and 621 request a new guest token. Every result is delayed by five seconds.
    public static final c.b.r handleError(AuthErrorHandler handler, Throwable throwable) {
        c.b.r single;
        // Each repository is fetched once before its code check and again afterwards; the first
        // result is discarded.
        handler.userRepository.get();
        int userCode = ApiException.statusCodeOf(throwable);
        if (userCode == 410 || userCode == 411) {
            UserRepository userRepository = handler.userRepository.get();
            // Status 410 and 411 errors are published to the user repository before the recovery
            // single is built.
            userRepository.authErrors.e(throwable);
            int code = ApiException.statusCodeOf(throwable);
            if (code == 410) {
                single = c.b.r.j(new ThrowableCallable<>(0, userRepository, throwable)).f(new ErrorPairHandler<>(0, userRepository, throwable));
                Intrinsics.checkExpressionValueIsNotNull(single, "Single.error<Throwable> …inish.onNext(throwable) }");
            } else if (code != 411) {
                single = c.b.r.i(throwable);
                Intrinsics.checkExpressionValueIsNotNull(single, "Single.error<Throwable>(throwable)");
            } else {
                single = c.b.r.j(new ThrowableCallable<>(1, userRepository, throwable)).f(new ErrorPairHandler<>(1, userRepository, throwable));
                Intrinsics.checkExpressionValueIsNotNull(single, "Single.error<Throwable> …inish.onNext(throwable) }");
            }
        } else {
            handler.appRepository.get();
            int appCode = ApiException.statusCodeOf(throwable);
            if (appCode == 601 || appCode == 602 || appCode == 620 || appCode == 621) {
                AuthDependencies authDependencies = handler.appRepository.get();
                // Session errors are published before any token request starts, even when that
                // request later fails.
                authDependencies.sessionErrors.e(throwable);
                int code = ApiException.statusCodeOf(throwable);
                // Status 601 falls through to the guest token request shared with 620 and 621.
                if (code != 601) {
                    if (code == 602) {
                        single = authDependencies.createApi().refreshAuthToken(
                                new RefreshAuthTokenReq(
                                        authDependencies.userSessionManager.getAuthToken().getRefreshToken()
                                )
                        )
                                .h(new RefreshTokenConsumer(authDependencies))
                                .e(new NetworkErrorConsumer<>(0, authDependencies))
                                .n(ResponseMapper.INSTANCE);
                        Intrinsics.checkExpressionValueIsNotNull(single, "appApi.refreshAuthToken(…              .map { it }");
                        // The refresh path returns here, so it is delayed exactly once and does
                        // not reach the shared delay at the end.
                        c.b.r delayed = single.d(5L, TimeUnit.SECONDS);
                        Intrinsics.checkExpressionValueIsNotNull(delayed, "when {\n            userR…elay(5, TimeUnit.SECONDS)");
                        return delayed;
                    } else if (!(code == 620 || code == 621)) {
                        single = c.b.r.i(throwable);
                        Intrinsics.checkExpressionValueIsNotNull(single, "Single.error<Throwable>(throwable)");
                        c.b.r delayed = single.d(5L, TimeUnit.SECONDS);
                        Intrinsics.checkExpressionValueIsNotNull(delayed, "when {\n            userR…elay(5, TimeUnit.SECONDS)");
                        return delayed;
                    }
                }
                AuthApi authApi = authDependencies.createApi();
                // The guest token request uses the stored app token, so it needs the app token to
                // be present in preferences.
                Object appTokenValue = ((e) authDependencies.userSessionManager.userPrefs.getAppToken()).b();
                Intrinsics.checkExpressionValueIsNotNull(appTokenValue, "userPrefs.appToken().get()");
                String appToken = (String) appTokenValue;
                single = authApi.guestAuthToken(new GuestAuthTokenReq(appToken))
                        .n(GuestAuthTokenMapper.INSTANCE)
                        .h(new GuestAuthConsumer(authDependencies, throwable))
                        .e(new NetworkErrorConsumer<>(1, authDependencies));
                Intrinsics.checkExpressionValueIsNotNull(single, "appApi.guestAuthToken(Gu…it)\n                    }");
            } else {
                single = c.b.r.i(throwable);
                Intrinsics.checkExpressionValueIsNotNull(single, "Single.error<Throwable>(throwable)");
            }
        }
        // Every result that reaches this point, success or error, is delayed by five seconds,
        // which spaces out the retries.
        c.b.r delayed = single.d(5L, TimeUnit.SECONDS);
        Intrinsics.checkExpressionValueIsNotNull(delayed, "when {\n            userR…elay(5, TimeUnit.SECONDS)");
        return delayed;
    }
}
