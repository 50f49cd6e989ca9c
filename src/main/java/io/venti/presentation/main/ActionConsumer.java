/*
 * One Consumer type that performs one of three MainActivity actions; the action code fixed at
 * construction picks the action, and target is cast to MainActivity. Code 0 puts a new
 * SplashFragment and code 1 a new MainTabFragment into the same container under the tag
 * mainFragment, each also made the primary navigation fragment, so either one replaces the other.
 * Code 2 may log an AppLaunchEvent carrying the login flag and then records the current time in
 * lastForegroundTime. The Boolean that each emission carries is cast but never read.
 */
package io.venti.presentation.main;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.amplitude.AmplitudeLogger;
import app.analytics.event.AppLaunchEvent;
import app.account.UserStore;
import app.home.MainTabFragment;
import app.home.SplashFragment;
import app.home.SplashViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class ActionConsumer<T> implements Consumer {

    /**
     * Codes 0, 1 and 2 select the branch in accept; any other code throws NullPointerException on
     * every call.
     */
    public final int action;
    public final Object target;

    public ActionConsumer(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        int i = this.action;
        // Starts true and is cleared only in branch 2, when the last recorded time is at most five
        // minutes old.
        boolean z = true;
        if (i == 0) {
            Boolean bool = (Boolean) obj;
            FragmentManager supportFragmentManager = ((MainActivity) this.target).getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
            SplashFragment splashFragment = new SplashFragment();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(16908290, splashFragment, "mainFragment");
            transaction.setPrimaryNavigationFragment(splashFragment);
            transaction.commit();
        } else if (i == 1) {
            Boolean bool2 = (Boolean) obj;
            FragmentManager supportFragmentManager2 = ((MainActivity) this.target).getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager2, "supportFragmentManager");
            MainTabFragment mainTabFragment = new MainTabFragment();
            FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
            transaction2.replace(16908290, mainTabFragment, "mainFragment");
            transaction2.setPrimaryNavigationFragment(mainTabFragment);
            transaction2.commit();
        } else if (i == 2) {
            Boolean bool3 = (Boolean) obj;
            // log a launch event at most once every five minutes
            if (System.currentTimeMillis() - ((MainActivity) this.target).lastForegroundTime.get() <= TimeUnit.MINUTES.toMillis(5)) {
                z = false;
            }
            // Example: with lastForegroundTime at 0, the first emission sees an elapsed time far
            // above 300000 ms and logs. A second emission 120000 ms later gets z false and logs
            // nothing, yet the stored time still moves forward, so emissions less than five
            // minutes apart keep pushing the next log back.
            if (z) {
                AppLaunchEvent appLaunchEvent = new AppLaunchEvent();
                SplashViewModel splashViewModel = ((MainActivity) this.target).mainViewModel;
                // mainViewModel, its userSessionManager and ventiAmplitude are needed only when an
                // event is logged; an unset one throws.
                if (splashViewModel != null) {
                    UserStore userStore = splashViewModel.userSessionManager;
                    if (userStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
                        throw null;
                    }
                    boolean loggedIn = userStore.isLoggedIn();
                    String key = AppLaunchEvent.AppLaunchParam.IS_LOGGED_IN.key;
                    Boolean loggedInValue = loggedIn;
                    if (key == null) {
                        Intrinsics.throwJavaNpe("key");
                        throw null;
                    }
                    appLaunchEvent.properties.put(key, loggedInValue);
                    AmplitudeLogger ventiAmplitude = ((MainActivity) this.target).ventiAmplitude;
                    if (ventiAmplitude == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ventiAmplitude");
                        throw null;
                    }
                    ventiAmplitude.logEvent(appLaunchEvent);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                    throw null;
                }
            }
            ((MainActivity) this.target).lastForegroundTime.set(System.currentTimeMillis());
        } else {
            throw null;
        }
    }
}
