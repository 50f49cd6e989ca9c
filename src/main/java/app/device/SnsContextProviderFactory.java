/*
 * Builds a DeviceInfo for dependency injection: get takes a Context and a MembersInjector from
 * their providers, constructs the DeviceInfo with the context, then has the injector fill its
 * members before returning it.
 */
package app.device;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import k3.k.b.c.f.d.a;

public final class SnsContextProviderFactory implements Factory<DeviceInfo> {
    public final Provider<Context> contextProvider;
    public final Provider<MembersInjector<DeviceInfo>> membersInjectorProvider;

    public SnsContextProviderFactory(Provider<Context> provider, Provider<MembersInjector<DeviceInfo>> provider2) {
        this.contextProvider = provider;
        this.membersInjectorProvider = provider2;
    }

    public DeviceInfo get() {
        Context context = this.contextProvider.get();
        MembersInjector<DeviceInfo> membersInjector = this.membersInjectorProvider.get();
        DeviceInfo deviceInfo = new DeviceInfo(context);
        // Members are injected only after construction, so the DeviceInfo constructor cannot rely
        // on injected fields.
        membersInjector.injectMembers(deviceInfo);
        a.k(deviceInfo, "Cannot return null from a non-@Nullable @Provides method");
        return deviceInfo;
    }
}
