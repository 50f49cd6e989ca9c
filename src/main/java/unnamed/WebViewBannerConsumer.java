/*
 * Handles BannerMeta values for a HomeFragment. Kind 0 opens the banner's url with its title in
 * VentiWebViewActivity and then logs a BestVideoEnterEvent. Kind 1 shows the banner in the
 * fragment's HomeTopView.
 */
package unnamed;

import android.content.Context;

import app.ResourceIds;
import app.amplitude.AmplitudeLogger;
import app.analytics.event.BestVideoEnterEvent;
import app.home.BannerMeta;
import app.home.HomeFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import io.venti.presentation.main.HomeTopView;
import io.venti.presentation.webview.VentiWebViewActivity;

public final class WebViewBannerConsumer<T> implements Consumer<Object> {
    // selects which of the merged handlers this instance runs
    public final int kind;
    public final Object owner;

    public WebViewBannerConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            BannerMeta bannerMeta2 = (BannerMeta) obj;
            Context requireContext = ((HomeFragment) this.owner).requireContext();
            Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
            // The web page is started before the analytics step, so a missing logger still throws
            // after navigation has already begun.
            VentiWebViewActivity.start(requireContext, bannerMeta2.title, bannerMeta2.url);
            BestVideoEnterEvent bestVideoEnterEvent = new BestVideoEnterEvent();
            AmplitudeLogger amplitudeLogger = ((HomeFragment) this.owner).ventiAmplitude;
            if (amplitudeLogger != null) {
                amplitudeLogger.logEvent2(bestVideoEnterEvent);
            } else {
                // An unset ventiAmplitude throws UninitializedPropertyAccessException carrying the
                // name appAmplitude.
                Intrinsics.throwUninitializedPropertyAccessException("appAmplitude");
                throw null;
            }
        } else if (i == 1) {
            BannerMeta bannerMeta = (BannerMeta) obj;
            // The view is looked up through the fragment's cached-view helper on each call. The
            // cast assumes fr_home_top_view is a HomeTopView.
            HomeTopView homeTopView = (HomeTopView) ((HomeFragment) this.owner)._$_findCachedViewById(ResourceIds.fr_home_top_view);
            Intrinsics.checkExpressionValueIsNotNull(bannerMeta, "bannerMeta");
            homeTopView.setBanner(bannerMeta);
        } else {
            throw null;
        }
    }
}
