/*
 * Logs an Amplitude screen-entry event when the pager settles on the profile tab or the home tab;
 * other pages log nothing.
 */
package app.home;

import androidx.viewpager2.widget.ViewPager2;

import app.analytics.event.HomeTabEnterEvent;
import app.analytics.event.MypageEnterEvent;
import app.amplitude.AmplitudeLogger;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MainTabFragment host;

    public PageChangeListener(MainTabFragment mainTabFragment) {
        this.host = mainTabFragment;
    }

    @Override
    public void onPageSelected(int i) {
        // Profile is checked first, so if both lookups gave the same index only the mypage event
        // would be sent.
        if (i == MainTabFragment.indexOfProfileTab(this.host)) {
            MypageEnterEvent mypageEnterEvent = new MypageEnterEvent();
            AmplitudeLogger amplitudeLogger = this.host.ventiAmplitude;
            // The logger must be injected into the fragment before any page is selected.
            if (amplitudeLogger != null) {
                mypageEnterEvent.track(amplitudeLogger);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ventiAmplitude");
                throw null;
            }
        } else if (i == this.host.tabs.indexOf(HomeTab.HOME)) {
            HomeTabEnterEvent homeTabEnterEvent = new HomeTabEnterEvent();
            AmplitudeLogger amplitudeLogger2 = this.host.ventiAmplitude;
            if (amplitudeLogger2 != null) {
                homeTabEnterEvent.track(amplitudeLogger2);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ventiAmplitude");
                throw null;
            }
        }
    }
}
