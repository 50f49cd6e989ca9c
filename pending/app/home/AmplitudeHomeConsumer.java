package app.home;

import app.amplitude.AmplitudeLogger;

import app.event.profile.HomeJsonSource;

/**
 * Identifies the user to analytics from each home response.
 */
public final class AmplitudeHomeConsumer<T> implements c.b.x.f<HomeJsonSource> {
    public final HomeFragment fragment;

    public AmplitudeHomeConsumer(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void f(HomeJsonSource it) {
        AmplitudeLogger amplitudeLogger = this.fragment.ventiAmplitude;
        if (amplitudeLogger != null) {
            d6.r.c.g.b(it, "it");
            amplitudeLogger.identifyUser(it);
            return;
        }
        // The logger must be injected before the first response, or this throws.
        d6.r.c.g.h("ventiAmplitude");
        throw null;
    }
}
