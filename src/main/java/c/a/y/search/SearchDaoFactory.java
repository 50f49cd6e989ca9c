/*
 * Dagger factory that supplies the SearchCommunityDao. It takes it from the provided database,
 * creating it lazily and at most once per database object. A null module or a null database makes
 * get() throw.
 */
package c.a.y.search;

import io.venti.data.AppDatabase;
import io.venti.data.AppDatabase_Impl;

import kotlin.jvm.internal.Intrinsics;

public final class SearchDaoFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<AppDatabase> databaseProvider;
    public final SearchModule module;

    public SearchDaoFactory(SearchModule searchModule, javax.inject.Provider<AppDatabase> databaseProvider) {
        this.module = searchModule;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        AppDatabase appDatabase = this.databaseProvider.get();
        if (this.module != null) {
            if (appDatabase != null) {
                // The cast requires the provided AppDatabase to be an AppDatabase_Impl. Any other
                // implementation throws a ClassCastException.
                AppDatabase_Impl impl = (AppDatabase_Impl) appDatabase;
                SearchCommunityDao searchDao;
                // The DAO is created once per database instance.
                if (impl.searchCommunityDao != null) {
                    searchDao = impl.searchCommunityDao;
                } else {
                    // Locking on the database object serializes creation.
                    synchronized (impl) {
                        // Checked again under the lock: when two threads both see null above, the
                        // second finds the first thread's DAO here and reuses it.
                        if (impl.searchCommunityDao == null) {
                            impl.searchCommunityDao = new SearchCommunityDaoImpl(impl);
                        }
                        searchDao = impl.searchCommunityDao;
                    }
                }
                k3.k.b.c.f.d.a.k(searchDao, "Cannot return null from a non-@Nullable @Provides method");
                return searchDao;
            }
            Intrinsics.checkParameterIsNotNull(appDatabase, "appDatabase");
            throw null;
        }
        // Reached only with a null module, where throw null raises a NullPointerException.
        throw null;
    }
}
