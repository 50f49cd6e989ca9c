package app.venti;

import app.format.ForegroundTracker;

import io.venti.push.PushData;

/**
 * 푸시 데이터와 앱 상태를 한 쌍으로 묶음
 */
public final class PushAndAppStateZipper<T1, T2, R> implements io.reactivex.functions.BiFunction<PushData, ForegroundTracker.State, kotlin.Pair<? extends PushData, ? extends ForegroundTracker.State>> {

    public static final PushAndAppStateZipper INSTANCE = new PushAndAppStateZipper();

    public PushAndAppStateZipper() {
    }

    @Override
    public kotlin.Pair<? extends PushData, ? extends ForegroundTracker.State> apply(PushData pushData, ForegroundTracker.State appState) {
        // Values are paired in argument order, push data first and app state second, which
        // PushRouter reads as first and second.
        return new kotlin.Pair<>(pushData, appState);
    }
}
