/*
 * Each get call builds a new CountryDetector and fills its deviceInfo and countryInfoRepository
 * fields from the two injected sources, so no detector is cached or shared between callers.
 */
package app.format;

import app.DeviceInfo;

import app.country.CountryInfoRepository;

import b6.d.c_2;

import c6.a.a;

public final class EffectDependenciesProvider implements c_2 {
    public final a<DeviceInfo> repositoryProvider;
    public final a<CountryInfoRepository> secondaryProvider;

    public EffectDependenciesProvider(a<DeviceInfo> repository, a<CountryInfoRepository> secondary) {
        this.repositoryProvider = repository;
        this.secondaryProvider = secondary;
    }

    /**
     * Both sources are read on every call, not once in the constructor.
     */
    public Object get() {
        CountryDetector detector = new CountryDetector();
        detector.deviceInfo = this.repositoryProvider.get();
        detector.countryInfoRepository = this.secondaryProvider.get();
        return detector;
    }
}
