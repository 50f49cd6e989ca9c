/*
 * Acts for the content page's login host fragment on an emitted Boolean whose value is never read:
 * kind 0 joins the view model's community, kind 1 opens the content editor for that community.
 */
package unnamed;

import app.community.CommunityRepository2;
import app.event.content.ContentEndType;
import app.content.page.ContentPageViewModel;
import app.content.page.ErrorForwardConsumer;
import app.content.page.LoginHostFragment;
import io.venti.presentation.editor.ContentEditorActivity;

// Joins the community (kind 0) or opens the editor for it (kind 1).
public final class CommunityRefreshConsumer<T> implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object owner;

    public CommunityRefreshConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Boolean bool = (Boolean) obj;
                ContentEditorActivity.Launcher contentEditorLauncher = ContentEditorActivity.launcher;
                LoginHostFragment loginHostFragment = (LoginHostFragment) this.owner;
                // The editor starts with the page's community id and the EMPTY_CONTENT_END end
                // type.
                ContentEditorActivity.Launcher.launch(contentEditorLauncher, loginHostFragment, true, null, null, loginHostFragment.getContentPageViewModel().communityId, ContentEndType.EMPTY_CONTENT_END, 0, 76);
                return;
            }
            throw null;
        }
        Boolean bool2 = (Boolean) obj;
        ContentPageViewModel contentPageViewModel = ((LoginHostFragment) this.owner).getContentPageViewModel();
        io.reactivex.disposables.CompositeDisposable compositeDisposable = contentPageViewModel.disposables;
        CommunityRepository2 communityRepository = contentPageViewModel.communityRepository;
        if (communityRepository != null) {
            // The join subscription is added to the view model's CompositeDisposable so it is
            // disposed with the model; errors go to ErrorForwardConsumer, and subscribe()
            // registers no callbacks of its own.
            compositeDisposable.add(communityRepository.joinCommunity(contentPageViewModel.communityId).doOnError(new ErrorForwardConsumer<>(contentPageViewModel)).subscribe());
        } else {
            // communityRepository is a late-initialised property; reading it before it is set
            // throws UninitializedPropertyAccessException and no join starts.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("communityRepository");
            throw null;
        }
    }
}
