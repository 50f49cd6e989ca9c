/*
 * Provider that builds a new EditorSearchViewModel on each get call. It constructs the view model
 * with the Application from the first provider, then assigns the repository from the second
 * provider into its youtubeRepository field.
 */
package app.presentation.youtube;

import android.app.Application;

import app.repository.YoutubeRepository;

public final class YoutubeViewModelFactory implements b6.d.c_2 {
    public final c6.a.a<Application> contextProvider;
    public final c6.a.a<YoutubeRepository> youtubeRepo;

    public YoutubeViewModelFactory(c6.a.a<Application> applicationProvider, c6.a.a<YoutubeRepository> repositoryProvider) {
        this.contextProvider = applicationProvider;
        this.youtubeRepo = repositoryProvider;
    }

    @Override
    public Object get() {
        c6.a.a<Application> applicationProvider = this.contextProvider;
        c6.a.a<YoutubeRepository> repositoryProvider = this.youtubeRepo;
        EditorSearchViewModel editorSearchViewModel = new EditorSearchViewModel(applicationProvider.get());
        // The repository is set after construction, so it is not available inside the view model's
        // constructor.
        editorSearchViewModel.youtubeRepository = repositoryProvider.get();
        return editorSearchViewModel;
    }
}
