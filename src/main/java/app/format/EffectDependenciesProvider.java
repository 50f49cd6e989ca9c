package app.format;

import app.DeviceInfo;

import app.country.CountryInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CountryDetector by field assignment, fetching both dependencies anew on every get.
 */
public final class EffectDependenciesProvider implements Factory {
    public final Provider<DeviceInfo> repositoryProvider;
    public final Provider<CountryInfoRepository> secondaryProvider;

    public EffectDependenciesProvider(Provider<DeviceInfo> repository, Provider<CountryInfoRepository> secondary) {
        this.repositoryProvider = repository;
        this.secondaryProvider = secondary;
    }

    /**
     * Each call returns a fresh detector, so callers never share one instance.
     */
    public Object get() {
        CountryDetector detector = new CountryDetector();
        detector.deviceInfo = this.repositoryProvider.get();
        detector.countryInfoRepository = this.secondaryProvider.get();
        return detector;
    }
}
