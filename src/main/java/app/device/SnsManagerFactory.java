/*
 * Builds an SnsLoginManager for dependency injection: it creates the manager with the no-argument
 * constructor, then has the provided MembersInjector set its members, such as the context set by
 * SnsLoginManagerMembersInjector.
 */
package app.device;

import app.sns.auth.SnsLoginManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import k3.k.b.c.f.d.a;

public final class SnsManagerFactory implements Factory<SnsLoginManager> {
    public final Provider<MembersInjector<SnsLoginManager>> membersInjectorProvider;

    public SnsManagerFactory(Provider<MembersInjector<SnsLoginManager>> provider) {
        this.membersInjectorProvider = provider;
    }

    public SnsLoginManager get() {
        MembersInjector<SnsLoginManager> membersInjector = this.membersInjectorProvider.get();
        // Each get makes a new manager, so the handler chosen in one instance is not shared with
        // another.
        SnsLoginManager snsLoginManager = new SnsLoginManager();
        membersInjector.injectMembers(snsLoginManager);
        a.k(snsLoginManager, "Cannot return null from a non-@Nullable @Provides method");
        return snsLoginManager;
    }
}
