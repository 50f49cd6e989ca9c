/*
 * Wraps the class-keyed map taken from mapProvider in a new ViewModelProviderFactory. The map is
 * fetched again and a separate factory is built on every get call.
 */
package app.di;

import java.util.Map;

public final class MapProviderM4 implements b6.d.c_2 {
    public final c6.a.a<Map<Class<? extends a6.q.x>, c6.a.a<a6.q.x>>> mapProvider;

    public MapProviderM4(c6.a.a<Map<Class<? extends a6.q.x>, c6.a.a<a6.q.x>>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    @Override
    public Object get() {
        return new ViewModelProviderFactory((Map) mapProvider.get());
    }

}
