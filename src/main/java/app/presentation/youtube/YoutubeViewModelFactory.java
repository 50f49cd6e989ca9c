package app.presentation.youtube;

import android.app.Application;

import app.core.data.youtube.YoutubeRepository;

/**
 * Builds an EditorSearchViewModel, injecting the repository after construction instead of through
 * the constructor.
 */
public final class YoutubeViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Application> contextProvider;
    public final javax.inject.Provider<YoutubeRepository> youtubeRepo;

    public YoutubeViewModelFactory(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<YoutubeRepository> repositoryProvider) {
        this.contextProvider = applicationProvider;
        this.youtubeRepo = repositoryProvider;
    }

    @Override
    public Object get() {
        javax.inject.Provider<Application> applicationProvider = this.contextProvider;
        javax.inject.Provider<YoutubeRepository> repositoryProvider = this.youtubeRepo;
        EditorSearchViewModel editorSearchViewModel = new EditorSearchViewModel(applicationProvider.get());
        editorSearchViewModel.youtubeRepository = repositoryProvider.get();
        return editorSearchViewModel;
    }
}
