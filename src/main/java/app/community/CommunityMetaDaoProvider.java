/*
 * Dagger factory that pulls the database from its provider on each get and returns the
 * CommunityMetaDaoImpl held in that database's communityMetaDao field, creating it lazily the
 * first time.
 */
package app.community;

import io.venti.data.InMemoryDatabase;
import io.venti.data.InMemoryDatabase_Impl;

/**
 * Hands out one CommunityRepository per database instance.
 */
public final class CommunityMetaDaoProvider implements dagger.internal.Factory {
  private final DatabaseModule module;

  private final javax.inject.Provider<InMemoryDatabase> database;

  public CommunityMetaDaoProvider(final DatabaseModule module,
      final javax.inject.Provider<InMemoryDatabase> database) {
    this.module = module;
    this.database = database;
  }

  @Override
  public CommunityRepository get() {
    DatabaseModule module = this.module;
    InMemoryDatabase inMemoryDatabase = this.database.get();
    if (module != null) {
      if (inMemoryDatabase != null) {
        // The cast requires an InMemoryDatabase_Impl, because the cached DAO lives in its field;
        // any other subclass throws ClassCastException.
        InMemoryDatabase_Impl databaseImpl = (InMemoryDatabase_Impl) inMemoryDatabase;
        CommunityRepository impl;
        // create the DAO once per database, guarded by the database instance
        if (databaseImpl.communityMetaDao != null) {
          impl = databaseImpl.communityMetaDao;
        } else {
          synchronized (databaseImpl) {
            // Rechecking under the database's lock ensures two racing callers that both saw null
            // share one instance.
            if (databaseImpl.communityMetaDao == null) {
              databaseImpl.communityMetaDao = new CommunityMetaDaoImpl(databaseImpl);
            }
            impl = databaseImpl.communityMetaDao;
          }
        }
        k3.k.b.c.f.d.a.k(impl, "Cannot return null from a non-@Nullable @Provides method");
        return impl;
      } else {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inMemoryDatabase, "inMemoryDatabase");
        throw null;
      }
    } else {
      // The module is only null-checked; throw null raises a NullPointerException.
      throw null;
    }
  }
}
