package app.venti;

import app.amplitude.AmplitudeLogger;
import app.event.profile.UserKey2;

import io.venti.VentiApp;
import io.venti.data.user.UserKey;

/**
 * 유저 키의 정보를 Amplitude UserProperty 에 저장
 * 게스트면 커뮤니티 관련 속성을 초기화함
 */
public final class UserPropertyConsumer<T> implements io.reactivex.functions.Consumer<UserKey> {
    public final VentiApp app;

    public UserPropertyConsumer(VentiApp app) {
        this.app = app;
    }

    @Override
    public void accept(UserKey it) {
        // These two properties are set for every user key, guest or not.
        app.getAmplitudeLogger().setUserProperty(UserKey2.DB_USER_ID, it.getId());
        app.getAmplitudeLogger().setUserProperty(UserKey2.USER_TYPE, it.getUserType().code);

        // Guests get both community lists set to kotlin.collections.CollectionsKt.emptyList() and both counts set to 0, overwriting
        // any earlier values.
        if (it.isGuest()) {
            AmplitudeLogger amplitudeLogger = app.getAmplitudeLogger();
            amplitudeLogger.setUserProperty(UserKey2.CREATED_COMMUNITY_LIST, kotlin.collections.CollectionsKt.emptyList());
            amplitudeLogger.setUserProperty(UserKey2.JOINED_COMMUNITY_LIST, kotlin.collections.CollectionsKt.emptyList());
            amplitudeLogger.setUserProperty(UserKey2.TOTAL_COMMUNITY_JOINED, 0);
            amplitudeLogger.setUserProperty(UserKey2.TOTAL_COMMUNITY_BLOCKED, 0);
        }

    }
}
