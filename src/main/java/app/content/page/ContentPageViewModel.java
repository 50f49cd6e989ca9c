/*
 * Holds the empty page's streams with no logic of its own: two Rx subject names, three
 * SafeLiveData holders, the injected user store and community repository, and a
 * CompositeDisposable cleared with the view model. Callers publish to and subscribe on these
 * fields directly.
 */
package app.content.page;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.account.UserStore;
import app.common.ui.RequestLoginEvent;
import app.common.ui.UserAction;
import app.community.CommunityRepository2;
import app.lifecycle.SafeLiveData;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * The view model of the content book's empty page (LoginHostFragment), written from what its callers read:
 * the page's upload button asks through loginRequestLiveData (refreshTrigger is the same stream), which the
 * page pairs with the session (SessionCombiner, SessionFilter, SessionConsumer): a guest is shown the login
 * dialog (the action goes to contentSubject), a user's upload gets the editor (deleteResultSubject, which
 * CommunityRefreshConsumer turns into the editor's start). Joining the community goes through
 * communityRepository; its errors land in errorSubject.
 */
public final class ContentPageViewModel extends AndroidViewModel {
    /**
     * Non-final and null at construction, so AppComponent's member injection fills both by
     * declared type after the view model is made.
     */
    public UserStore userSessionManager;
    public CommunityRepository2 communityRepository;

    /** The community of the page, set by the page from its arguments. */
    public long communityId;

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final PublishSubject<RequestLoginEvent> loginRequestLiveData = PublishSubject.create();
    public final SafeLiveData<UserAction> contentSubject = new SafeLiveData<>();
    public final SafeLiveData<Boolean> deleteResultSubject = new SafeLiveData<>();
    /**
     * The same subject as loginRequestLiveData, not a second one: an event pushed through either
     * name reaches subscribers of both.
     */
    public final PublishSubject<RequestLoginEvent> refreshTrigger = loginRequestLiveData;
    public final SafeLiveData<Throwable> errorSubject = new SafeLiveData<>();

    public ContentPageViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        // clear() disposes what was added but keeps the container usable; the subjects and live
        // data are left as they are.
        disposables.clear();
    }
}
