package app.content.page;

import android.app.Application;

import app.community.CommunityRepository2;
import app.lifecycle.SafeLiveData;
import io.venti.data.community.CommunityMeta;

/**
 * ViewModel that loads a community's metadata and publishes either the result or the error.
 */
public final class CommunityViewModel2 extends androidx.lifecycle.AndroidViewModel {

    /**
     * Left null by the constructor; CommunityViewModelFactory sets it right after construction,
     * and loadCommunity needs it set first.
     */
    public CommunityRepository2 communityRepository;

    final public SafeLiveData<CommunityMeta> communityLiveData = new SafeLiveData<>();
    final public SafeLiveData<Throwable> errorLiveData = new SafeLiveData<>();
    /**
     * Starts at 0 and is read only by loadCommunity, so assign it before calling that.
     */
    public long communityId;

    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /** Whether the join page's button takes a join; off while the join animation runs. */
    public final SafeLiveData<Boolean> joinEnabled = new SafeLiveData<>();
    /** Whether the join page shows its community as joined. */
    public final SafeLiveData<Boolean> checked = new SafeLiveData<>();
    /** Set once the join check animation has been shown. */
    public final androidx.lifecycle.MutableLiveData<Boolean> checkFinished = new androidx.lifecycle.MutableLiveData<>();

    public CommunityViewModel2(Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }

    public final void setJoinEnabled(boolean enabled) {
        joinEnabled.dispatchValue(enabled);
    }

    public final void setChecked(boolean isChecked) {
        checked.dispatchValue(isChecked);
    }

    /**
     * Calls joinCommunity, not a plain fetch. Success goes to communityLiveData and failure to
     * errorLiveData, and the subscription is kept in disposables so o() can dispose it.
     */
    public final void loadCommunity() {
        disposables.add(
            communityRepository.joinCommunity(communityId)
                .doOnSuccess(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        CommunityMeta communityMeta = (CommunityMeta) o;
                        communityLiveData.dispatchValue(communityMeta);

                    }
                })
                .doOnError(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        Throwable throwable = (Throwable) o;
                        errorLiveData.dispatchValue(throwable);
                    }
                })
                .subscribe()
        );
    }

}
