/*
 * Injection factory that builds a new CommunityEditorViewModel on each get() and then fills its
 * upload and community repositories from providers.
 */
package app.camera.editor;

import android.app.Application;

import app.community.CommunityRepository2;
import app.upload.UploadManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EditorViewModelFactory implements Factory {
    public final Provider<Application> appProvider;
    /**
     * prefsProvider supplies the CommunityRepository2 and repositoryProvider the UploadManager;
     * the constructor takes them in the order application, upload, community.
     */
    public final Provider<CommunityRepository2> prefsProvider;
    public final Provider<UploadManager> repositoryProvider;

    public EditorViewModelFactory(Provider<Application> application, Provider<UploadManager> repository, Provider<CommunityRepository2> prefs) {
        this.appProvider = application;
        this.repositoryProvider = repository;
        this.prefsProvider = prefs;
    }

    @Override
    public Object get() {
        Provider<Application> provider = this.appProvider;
        Provider provider2 = this.repositoryProvider;
        Provider provider3 = this.prefsProvider;
        CommunityEditorViewModel communityEditorViewModel = new CommunityEditorViewModel((Application) provider.get());
        // Both repositories are set after the constructor returns, so the view model's constructor
        // cannot use them.
        communityEditorViewModel.uploadRepository = (UploadManager) provider2.get();
        communityEditorViewModel.communityRepository = (CommunityRepository2) provider3.get();
        return communityEditorViewModel;
    }
}
