package app.community;

import io.venti.data.InMemoryDatabase;
import io.venti.data.InMemoryDatabase_Impl;

/**
 * Hands out one CommunityMetaDao per database instance.
 */
public final class CommunityMetaDaoProvider implements b6.d.c_2 {
  private final DatabaseModule module;

  private final c6.a.a<InMemoryDatabase> database;

  public CommunityMetaDaoProvider(final DatabaseModule module,
      final c6.a.a<InMemoryDatabase> database) {
    this.module = module;
    this.database = database;
  }

  @Override
  public CommunityMetaDao get() {
    DatabaseModule module = this.module;
    InMemoryDatabase inMemoryDatabase = this.database.get();
    if (module != null) {
      if (inMemoryDatabase != null) {
        InMemoryDatabase_Impl databaseImpl = (InMemoryDatabase_Impl) inMemoryDatabase;
        CommunityMetaDao impl;
        // create the DAO once per database, guarded by the database instance
        if (databaseImpl.communityMetaDao != null) {
          impl = databaseImpl.communityMetaDao;
        } else {
          synchronized (databaseImpl) {
            if (databaseImpl.communityMetaDao == null) {
              databaseImpl.communityMetaDao = new CommunityMetaDaoImpl(databaseImpl);
            }
            impl = databaseImpl.communityMetaDao;
          }
        }
        // Fails if the DAO is null rather than handing null to injection.
        k3.k.b.c.f.d.a.k(impl, "Cannot return null from a non-@Nullable @Provides method");
        return impl;
      } else {
        // A null database is reported by name and then the method throws.
        d6.r.c.g.g("inMemoryDatabase");
        throw null;
      }
    } else {
      throw null;
    }
  }
}
