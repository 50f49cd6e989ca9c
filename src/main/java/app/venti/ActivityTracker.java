/*
 * Keeps a list of activities: each one is added when it is created and removed when it is
 * destroyed. The remaining lifecycle callbacks only read the class name and change no state.
 */
package app.venti;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * 활성 엑티비티들을 추적함.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * The list is a plain, unsynchronized ArrayList and does not reject duplicates, so an activity
     * reported as created twice appears twice.
     */
    public final ArrayList<Activity> activities = new ArrayList<Activity>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
        activity.getClass().getName();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activity.getClass().getName();
        // remove(Object) matches by equals and drops only the first occurrence; an activity that
        // was never added is simply not found.
        activities.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass().getName();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activity.getClass().getName();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        activity.getClass().getName();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activity.getClass().getName();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass().getName();
    }
}
