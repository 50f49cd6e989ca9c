/*
 * Tracks whether the app has any started activity and publishes FOREGROUND or BACKGROUND changes
 * through a BehaviorSubject. The constructor seeds the subject with BACKGROUND and registers
 * lifecycle callbacks on the application. Only the start and stop callbacks act: they keep a
 * shared activityCount and emit only when it crosses zero.
 */
package app.format;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.atomic.AtomicReference;

public class ForegroundTracker {
    public static ForegroundTracker instance;
    /**
     * Number of activities started but not yet stopped.
     */
    public int activityCount;
    /**
     * As a BehaviorSubject, it replays the latest state to each new subscriber, so late
     * subscribers still learn the current state.
     */
    public BehaviorSubject<State> stateSubject;
    public State state;

    public enum State {
        FOREGROUND,
        BACKGROUND
    }

    public ForegroundTracker(Application application) {
        State state = State.BACKGROUND;
        // Subject starts out holding BACKGROUND as its default value
        BehaviorSubject<State> subject = BehaviorSubject.create();
        BehaviorSubject<State> value = subject;
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(state, "defaultValue is null");
        value.onNext(state);
        this.stateSubject = subject;
        this.state = state;
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks());
    }

    public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        public void onActivityDestroyed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        public ActivityCallbacks() {
        }

        /**
         * Emits only when the count goes from 0 to 1, before the increment. Example: A starts (0
         * to 1, FOREGROUND), then B starts (1 to 2, no emission).
         */
        public void onActivityStarted(Activity activity) {
            ForegroundTracker instance = ForegroundTracker.this;
            if (instance.activityCount == 0) {
                instance.state = State.FOREGROUND;
                instance.stateSubject.onNext(instance.state);
            }
            ForegroundTracker.this.activityCount++;
        }

        /**
         * Continuing the example: A stops (2 to 1, nothing), then B stops (1 to 0, BACKGROUND).
         * Moving between activities does not emit BACKGROUND, because the next activity starts
         * before the previous one stops.
         */
        public void onActivityStopped(Activity activity) {
            ForegroundTracker instance = ForegroundTracker.this;
            instance.activityCount--;
            if (instance.activityCount == 0) {
                instance.state = State.BACKGROUND;
                instance.stateSubject.onNext(instance.state);
            }
        }
    }
}
