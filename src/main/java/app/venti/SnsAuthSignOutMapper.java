/*
 * RxJava function that selects the SNS auth handler for the given channel and returns that
 * handler's signOut result unchanged, typed as Object.
 */
package app.venti;

import app.constant.SnsChannel;

import io.venti.VentiApp;

/**
 * SnsChannel 에 따른 Handler 의 signOut 결과를 리턴
 */
public final class SnsAuthSignOutMapper<T, R> implements io.reactivex.functions.Function<SnsChannel, Object> {

    public final VentiApp app;

    public SnsAuthSignOutMapper(VentiApp app) {
        this.app = app;
    }

    @Override
    public Object apply(SnsChannel it) {
        return app.getSnsAuthModuleProvider().selectHandler(it).signOut();
    }
}
