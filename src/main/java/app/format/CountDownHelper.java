package app.format;

import android.os.CountDownTimer;

import kotlin.jvm.internal.Intrinsics;

/**
 * CountDownTimer that tracks whether it is running, so repeated start or cancel calls do nothing.
 */
public final class CountDownHelper extends CountDownTimer {
    public final Listener listener;
    public boolean running;

    public CountDownHelper(long millisInFuture, long countDownInterval,  Listener listener2) {
        super(millisInFuture, countDownInterval);
        if (listener2 == null) {
            Intrinsics.checkParameterIsNotNull(null, "listener");
            throw null;
        }
        this.listener = listener2;
    }

    // Bit 2 of defaultsMask selects the default tick interval of 100 ms.
    public CountDownHelper(long millisInFuture, long countDownInterval, Listener listener2, int defaultsMask) {
        // A set bit 2 ignores countDownInterval and uses 100 ms instead.
        this(millisInFuture, (defaultsMask & 2) != 0 ? 100L : countDownInterval, listener2);
    }

    /** cancelTimer under the name the content page calls it by. */
    public final void stop() {
        cancelTimer();
    }

    public final void cancelTimer() {
        if (this.running) {
            super.cancel();
            this.running = false;
        }
    }

    @Override
    public void onFinish() {
        // The running flag stays true after the timer finishes, so startTimer will not restart it
        // unless cancelTimer is called first.
        this.listener.onFinished();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.listener.onTick2(millisUntilFinished);
    }

    public final void startTimer() {
        if (!this.running) {
            super.start();
            this.running = true;
        }
    }


    public interface Listener {
        void onFinished();

        void onTick2(long j);

        /** The content page's name for its own tick; CountDownHelper calls onTick2. */
        default void onTick(long j) {
        }
    }
}
