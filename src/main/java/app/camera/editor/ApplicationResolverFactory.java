/*
 * Dagger factory that returns a new MediaPickerViewModel on each get. It builds the view model
 * from the application provider, then sets the view model's contentResolver from the second
 * provider.
 */
package app.camera.editor;

import android.app.Application;
import android.content.ContentResolver;

public final class ApplicationResolverFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<ContentResolver> resolverProvider;

    public ApplicationResolverFactory(javax.inject.Provider<Application> provider, javax.inject.Provider<ContentResolver> provider2) {
        this.applicationProvider = provider;
        this.resolverProvider = provider2;
    }

    @Override
    public Object get() {
        javax.inject.Provider<Application> provider = this.applicationProvider;
        javax.inject.Provider<ContentResolver> provider2 = this.resolverProvider;
        MediaPickerViewModel mediaPickerViewModel = new MediaPickerViewModel(provider.get());
        // The resolver is assigned only after construction, so any code run inside the constructor
        // sees the field before it is set.
        mediaPickerViewModel.contentResolver = provider2.get();
        return mediaPickerViewModel;
    }
}
