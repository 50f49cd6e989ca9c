/*
 * Sets the context field of an SnsLoginManager that is already built, taking a value from the
 * provider on every injection.
 */
package app.sns.auth;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsLoginManagerMembersInjector implements MembersInjector<SnsLoginManager> {
    public final Provider<Context> contextProvider;

    public SnsLoginManagerMembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(SnsLoginManager instance) {
        instance.context = contextProvider.get();
    }
}
