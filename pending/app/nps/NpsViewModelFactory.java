package app.nps;

import android.app.Application;

import app.analytics.amplitude.VentiAmplitude;
import app.data.nps.NpsRepository;

/**
 * Builds the NPS view model and injects the repository and analytics through fields, since the
 * constructor takes only the application.
 */
public final class NpsViewModelFactory implements b6.d.c_2 {
    public final c6.a.a<Application> applicationProvider;
    public final c6.a.a<NpsRepository> npsRepositoryProvider;
    public final c6.a.a<VentiAmplitude> amplitudeProvider;

    public NpsViewModelFactory(c6.a.a<Application> application, c6.a.a<NpsRepository> npsRepository, c6.a.a<VentiAmplitude> amplitude) {
        this.applicationProvider = application;
        this.npsRepositoryProvider = npsRepository;
        this.amplitudeProvider = amplitude;
    }

    @Override
    public Object get() {
        NpsViewModel instance = new NpsViewModel(this.applicationProvider.get());
        instance.npsRepository = this.npsRepositoryProvider.get();
        instance.ventiAmplitude = this.amplitudeProvider.get();
        return instance;
    }
}
