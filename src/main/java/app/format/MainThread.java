/*
 * Runs runnables on the main thread through one shared Handler bound to its looper.
 */
package app.format;

import android.os.Handler;
import android.os.Looper;

public class MainThread {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        mainHandler.postDelayed(runnable, 0);
    }
}
