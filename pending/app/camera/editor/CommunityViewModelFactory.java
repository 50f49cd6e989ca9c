/*
 * Builds a CommunityViewModel for dependency injection: each get() call constructs a new view
 * model from the application given by appProvider, and also asks resolverProvider for a
 * ContentResolver on every call. The class keeps no state besides these two providers.
 */
package app.camera.editor;

import android.app.Application;
import android.content.ContentResolver;

import b6.d.Factory;
import c6.a.Provider;

public final class CommunityViewModelFactory implements Factory {
    public final Provider<Application> appProvider;
    public final Provider<ContentResolver> resolverProvider;

    public CommunityViewModelFactory(Provider<Application> application, Provider<ContentResolver> cr) {
        this.appProvider = application;
        this.resolverProvider = cr;
    }

    @Override
    public Object get() {
        Provider<Application> provider = this.appProvider;
        Provider provider2 = this.resolverProvider;
        CommunityViewModel communityViewModel = new CommunityViewModel((Application) provider.get());
        ContentResolver contentResolver = (ContentResolver) provider2.get();
        
        return communityViewModel;
    }
}
