/*
 * Dagger factory that builds a WatermarkManager from the context provider and sets both of its API
 * fields from the settings provider.
 */
package app.format;

import android.content.Context;

import app.imageloader.ContextHolder;
import app.urlapi.DynamicUrlApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WatermarkManagerFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<DynamicUrlApi> settingsProvider;
    public final Provider<ContextHolder> trackerProvider;

    public WatermarkManagerFactory(Provider<Context> provider, Provider<DynamicUrlApi> provider2, Provider<ContextHolder> provider3) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
        this.trackerProvider = provider3;
    }

    @Override
    public Object get() {
        Provider<Context> provider = this.contextProvider;
        Provider<DynamicUrlApi> provider2 = this.settingsProvider;
        Provider<ContextHolder> provider3 = this.trackerProvider;
        // Each get call builds a new manager.
        WatermarkManager watermarkManager = new WatermarkManager(provider.get());
        watermarkManager.settingsStore = provider2.get();
        // Both fields refer to the same DynamicUrlApi instance, so code reading either sees the
        // same object.
        watermarkManager.downloadApi = watermarkManager.settingsStore;
        ContextHolder contextHolder = provider3.get();
        return watermarkManager;
    }
}
