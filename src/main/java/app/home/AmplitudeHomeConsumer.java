/*
 * Forwards each home response, wrapped as a HomeJsonSource, to the fragment's Amplitude logger so
 * the user's identity properties are updated. The logger must be injected into the fragment before
 * the first item arrives, or a Kotlin UninitializedPropertyAccessException is thrown.
 */
package app.home;

import app.amplitude.AmplitudeLogger;

import app.event.profile.HomeJsonSource;

public final class AmplitudeHomeConsumer implements io.reactivex.functions.Consumer<HomeJsonSource> {
    public final HomeFragment fragment;

    public AmplitudeHomeConsumer(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void accept(HomeJsonSource it) {
        AmplitudeLogger amplitudeLogger = this.fragment.ventiAmplitude;
        // A null logger means the lateinit property was never set, so control falls through to the
        // throw below instead of silently skipping.
        if (amplitudeLogger != null) {
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
            amplitudeLogger.identifyUser(it);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ventiAmplitude");
        throw null;
    }
}
