/*
 * RxJava consumer that takes a pair of push data and app state and routes the push by the state's
 * ordinal. Ordinal 0 goes to the app's EldaDex dispatchValue, and ordinal 1 goes to
 * VentiApp.showPushNotification.
 */
package app.venti;

import app.format.ForegroundTracker;

import io.venti.VentiApp;
import io.venti.push.PushData;

/**
 * pushDispatcher.
 */
public final class PushRouter<T> implements io.reactivex.functions.Consumer<kotlin.Pair<? extends PushData, ? extends ForegroundTracker.State>> {

    public final VentiApp app;

    public PushRouter(VentiApp app) {
        this.app = app;
    }

    @Override
    public void accept(kotlin.Pair<? extends PushData, ? extends ForegroundTracker.State> pair) {
        final PushData pushData = pair.getFirst();
        // 앱 상태 순서: 0 이면 인앱 푸시, 1 이면 알림 표시
        switch (pair.getSecond().ordinal()) {
            case 0:
                app.getEldaDex().dispatchValue(pushData);
                break;
            // There is no default branch, so a state with any other ordinal leaves the push
            // unhandled.
            case 1:
                VentiApp.showPushNotification(app, pushData);
                break;
        }
    }
}
