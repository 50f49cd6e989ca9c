/*
 * Holds search-screen state: communityMetas for current results and entities for history, both
 * starting as empty lists. It also keeps the repository and a CompositeDisposable for every
 * background call. SearchViewModelFactory assigns the repository after construction, so
 * getRepository works only after that.
 */
package app.search;

import android.app.Application;

import c.a.y.search.SearchDependencies;
import app.lifecycle.SafeLiveData;
import io.venti.data.community.CommunityMeta;
import io.venti.data.search.SearchCommunityEntity;

import java.util.List;

public final class SearchViewModel extends androidx.lifecycle.AndroidViewModel {
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public final SafeLiveData<List<CommunityMeta>> communityMetas = new SafeLiveData<>(kotlin.collections.CollectionsKt.emptyList());
    public final SafeLiveData<List<SearchCommunityEntity>> entities = new SafeLiveData<>(kotlin.collections.CollectionsKt.emptyList());
    public SearchDependencies repository;

    public SearchViewModel(Application application) {
        super(application);
    }

    public final SearchDependencies getRepository() {
        // An unset repository throws UninitializedPropertyAccessException labelled
        // searchRepository instead of returning null.
        SearchDependencies searchDependencies = this.repository;
        if (searchDependencies != null) {
            return searchDependencies;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchRepository");
        throw null;
    }

    // The search screen's calls: each runs its task on io and is disposed with the view model.
    public final void removeRecentCommunities() {
        this.disposables.add(io.reactivex.Single.fromCallable(new ClearCommunityCacheTask<>(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
    }

    public final void saveCommunity(SearchCommunityEntity entity) {
        // The save runs first, then CacheTrimTrigger starts watching the stored communities;
        // subscribeOn moves both steps onto io.
        this.disposables.add(io.reactivex.Single.fromCallable(new SaveCommunityTask<>(this, entity)).map(new CacheTrimTrigger<>(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
    }

    public final void saveMetas(List<SearchCommunityEntity> list) {
        // Unlike the other calls, this updates entities at once on the calling thread.
        new SaveMetaCallback<>(this).accept(list);
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        // Disposes every subscription added here, including searches started by
        // SearchQueryConsumer.
        this.disposables.dispose();
    }
}
