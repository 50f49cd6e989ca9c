/*
 * RxJava function that maps a validity flag to the next Single. False leads to the user
 * repository's logout2. True leads to signIn on the SNS handler chosen from the stored auth
 * state's SnsType.
 */
package app.venti;

import app.constant.SnsChannel;

import io.venti.VentiApp;

/**
 * valid 가 아니면 로그아웃, valid 면 SnsChannel 의 Handler 로 signIn
 */
public final class LoginValidityMapper<T, R> implements io.reactivex.functions.Function<Boolean, io.reactivex.Single<Boolean>> {

    public final VentiApp app;

    public LoginValidityMapper(VentiApp app) {
        this.app = app;
    }

    @Override
    public io.reactivex.Single<Boolean> apply(Boolean it) {
        io.reactivex.Single<Boolean> booleanObservable;

        SnsChannel channel;
        // Unboxing a null Boolean here throws NullPointerException.
        if (!it) {
            booleanObservable = app.getUserRepository().logout2();
        } else {
            // The choice goes by ordinal position, so reordering the SnsType enum changes the
            // result. For example, ordinal 2 selects GOOGLE, while ordinal 0 or 4 falls to NONE.
            int i = app.getAuthState().getSnsType().ordinal();
            if (i == 1) {
                channel = SnsChannel.KAKAO;
            } else if (i == 2) {
                channel = SnsChannel.GOOGLE;
            } else if (i == 3) {
                channel = SnsChannel.FACEBOOK;
            } else {
                channel = SnsChannel.NONE;
            }

            booleanObservable = app.getSnsAuthModuleProvider().selectHandler(channel).signIn();
        }

        return booleanObservable;
    }
}
