package app.content.page;

import android.app.Application;

import app.community.CommunityRepository2;
import app.lifecycle.SafeLiveData;
import io.venti.data.community.CommunityMeta;

/**
 * ViewModel that loads a community's metadata and publishes either the result or the error.
 */
public final class CommunityViewModel2 extends a6.q.a {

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

    public final c.b.v.b disposables = new c.b.v.b();

    public CommunityViewModel2(Application application) {
        super(application);
    }

    @Override
    public void o() {
        disposables.dispose();
    }

    /**
     * Calls joinCommunity, not a plain fetch. Success goes to communityLiveData and failure to
     * errorLiveData, and the subscription is kept in disposables so o() can dispose it.
     */
    public final void loadCommunity() {
        disposables.c(
            communityRepository.joinCommunity(communityId)
                .h(new c.b.x.f() {
                    @Override
                    public void f(Object o) {
                        CommunityMeta communityMeta = (CommunityMeta) o;
                        communityLiveData.dispatchValue(communityMeta);

                    }
                })
                .e(new c.b.x.f() {
                    @Override
                    public void f(Object o) {
                        Throwable throwable = (Throwable) o;
                        errorLiveData.dispatchValue(throwable);
                    }
                })
                .o()
        );
    }

}
