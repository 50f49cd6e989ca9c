package app.camera.editor;

import android.app.Application;
import android.content.ContentResolver;

/**
 * Builds a MediaPickerViewModel each time get is called. The content resolver is assigned after
 * construction, not passed to the constructor.
 */
public final class ApplicationResolverFactory implements b6.d.c_2 {
    public final c6.a.a<Application> applicationProvider;
    public final c6.a.a<ContentResolver> resolverProvider;

    public ApplicationResolverFactory(c6.a.a<Application> provider, c6.a.a<ContentResolver> provider2) {
        this.applicationProvider = provider;
        this.resolverProvider = provider2;
    }

    @Override
    public Object get() {
        c6.a.a<Application> provider = this.applicationProvider;
        c6.a.a<ContentResolver> provider2 = this.resolverProvider;
        MediaPickerViewModel mediaPickerViewModel = new MediaPickerViewModel(provider.get());
        mediaPickerViewModel.contentResolver = provider2.get();
        return mediaPickerViewModel;
    }
}
