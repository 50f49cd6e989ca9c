package app.venti;

import app.constant.SnsChannel;

import app.format.ForegroundTracker;

import io.venti.VentiApp;

/**
 * 로그인 타입에 따라 맵핑
 * 앱 상태는 무시하고, 인증 상태의 SnsType 에 따라 SnsChannel 을 반환
 */
public final class SnsLoginTypeMapper<T, R> implements io.reactivex.functions.Function<ForegroundTracker.State, SnsChannel> {

    public final VentiApp app;

    public SnsLoginTypeMapper(VentiApp app) {
        this.app = app;
    }

    @Override
    public SnsChannel apply(ForegroundTracker.State it) {
        // Maps by ordinal: 1, 2 and 3 give KAKAO, GOOGLE and FACEBOOK, and any other ordinal gives
        // NONE. Reordering the SnsType constants changes this mapping.
        switch (app.getAuthState().getSnsType().ordinal()) {
            case 1:
                return SnsChannel.KAKAO;
            case 2:
                return SnsChannel.GOOGLE;
            case 3:
                return SnsChannel.FACEBOOK;
            default:
                return SnsChannel.NONE;
        }
    }
}
