package app.di;

import java.util.Map;

public final class MapProviderM4 implements dagger.internal.Factory {
    public final javax.inject.Provider<Map<Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>>> mapProvider;

    public MapProviderM4(javax.inject.Provider<Map<Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    @Override
    public Object get() {
        // The map is fetched on every call, so each factory gets the current entries.
        return new ViewModelProviderFactory((Map) mapProvider.get());
    }

}
