/*
 * Supplies AmplitudeLogger instances for dependency injection: get takes a Context from the
 * provider and builds a logger through provideAmplitude, which can also be called directly.
 */
package app.amplitude.di;

import android.content.Context;

import androidx.annotation.NonNull;

import app.amplitude.AmplitudeLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

import k3.k.b.c.f.d.a;

public final class AmplitudeFactory implements Factory<AmplitudeLogger> {
    public final Provider<Context> contextProvider;

    public AmplitudeFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    /**
     * Each call builds a new logger, so two calls never return the same instance.
     */
    public AmplitudeLogger get() {
        return provideAmplitude(this.contextProvider.get());
    }

    @NonNull
    public static AmplitudeLogger provideAmplitude(@NonNull Context context) {
        AmplitudeLogger amplitudeLogger = new AmplitudeLogger(context);
        a.k(amplitudeLogger, "Cannot return null from a non-@Nullable @Provides method");
        return amplitudeLogger;
    }
}
