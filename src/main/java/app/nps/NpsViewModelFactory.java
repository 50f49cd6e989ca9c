/*
 * Dagger factory that builds a new NpsViewModel on each get() and fills its npsRepository and
 * ventiAmplitude fields from the providers.
 */
package app.nps;

import android.app.Application;

import app.amplitude.AmplitudeLogger;
import c.a.y.nps.NpsDependencies;

public final class NpsViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<NpsDependencies> npsRepositoryProvider;
    public final javax.inject.Provider<AmplitudeLogger> amplitudeProvider;

    public NpsViewModelFactory(javax.inject.Provider<Application> application, javax.inject.Provider<NpsDependencies> npsRepository, javax.inject.Provider<AmplitudeLogger> amplitude) {
        this.applicationProvider = application;
        this.npsRepositoryProvider = npsRepository;
        this.amplitudeProvider = amplitude;
    }

    @Override
    public Object get() {
        // Each call asks every provider again, so any sharing of these values is decided by the
        // providers, not here.
        NpsViewModel instance = new NpsViewModel(this.applicationProvider.get());
        // These fields are not constructor arguments. An instance made any other way must have
        // them set before submitNps.
        instance.npsRepository = this.npsRepositoryProvider.get();
        instance.ventiAmplitude = this.amplitudeProvider.get();
        return instance;
    }
}
