/*
 * Feed view model that loads community contents in popular order through CommunityRepository2 and
 * publishes them in the contents live data. refresh replaces the list with the first page, while
 * loadMore appends the next page, dropping items already listed, and both then store the server's
 * lastSeq and allowMore for the next call. setSeqs seeds the cursor values beforehand, and every
 * subscription goes into one CompositeDisposable that onCleared disposes.
 */
package app.content.page;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.community.CommunityRepository2;
import app.community.SortOrder;
import app.lifecycle.SafeLiveData;
import k3.k.b.c.f.d.a;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.venti.data.content.ContentMeta;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ContentFeedViewModel extends AndroidViewModel implements ContentFeedContract {
    public final SafeLiveData<List<ContentMeta>> contents = new SafeLiveData();
    public final SafeLiveData<Boolean> loadingState = new SafeLiveData();
    public CommunityRepository2 communityRepository;
    /**
     * Receives each (page, size) pair emitted by pageChanged.
     */
    public final PublishSubject<Pair<Integer, Integer>> pageRequests;
    public final CompositeDisposable disposables;
    /**
     * Server paging cursor: loadMore sends it and both response handlers overwrite it, while
     * refresh sends 0 instead.
     */
    public long lastSeq;
    public long lastSeqCursor;
    /**
     * True while a loadMore request is in flight; set on subscribe and cleared on success or
     * error, it keeps loadMore from starting a second request.
     */
    public boolean loading;
    /**
     * Starts true so the first loadMore runs; afterwards the server's allowMore flag decides.
     */
    public boolean allowMore;

    public ContentFeedViewModel(Application application) {
        super(application);
        PublishSubject subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.pageRequests = subject;
        this.disposables = new CompositeDisposable();
        this.allowMore = true;
    }

    @Override
    public SafeLiveData<Boolean> getLoadingState() {
        return this.loadingState;
    }

    @Override
    public void pageChanged(final int page, final int size) {
        // The emission runs when fromCallable is subscribed, which happens at once on the calling
        // thread; the disposable is kept so onCleared can dispose it.
        this.disposables.add(Observable.fromCallable(new Callable() {
            @Override
            public Object call() {
                ContentFeedViewModel.this.pageRequests.onNext(new Pair(page, size));
                return Unit.INSTANCE;
            }
        }).subscribe());
    }

    @Override
    public void loadMore() {
        if(this.allowMore && !this.loading) {
            CompositeDisposable disposables = this.disposables;
            CommunityRepository2 repository = this.communityRepository;
            if(repository != null) {
                // The merge handler runs before the cursor handler, so the page is appended before
                // lastSeq and allowMore change; contents must already hold a list or the merge
                // throws.
                disposables.add(CommunityRepository2.getCommunityContents(repository, this.lastSeqCursor, SortOrder.POPULAR, this.lastSeq, 0, 8).doOnSubscribe(new Consumer() {
                    @Override
                    public final void accept(Object it) {
                        loading = true;
                    }
                }).doOnEvent(new BiConsumer() {
                    @Override
                    public final void accept(Object result, Object throwable) {
                        loading = false;
                    }
                }).doOnSuccess(new ContentMergeHandler(0, this)).doOnSuccess(new ContentMergeHandler(1, this)).subscribe());
                return;
            }

            // Reached when communityRepository was never assigned; the helper throws, so the next
            // line never runs.
            Intrinsics.throwUninitializedPropertyAccessException("communityRepository");
            throw (RuntimeException)null;
        }

    }

    @Override
    public void setSeqs(long[] seqs, ContentListArgs meta) {
        Intrinsics.checkParameterIsNotNull(seqs, "seqs");
        a.M((ContentFeedViewModel)this, seqs, meta);
        this.lastSeqCursor = a.E(seqs);
        // A null args keeps the current lastSeq.
        if(meta != null) {
            this.lastSeq = meta.lastSeq;
        }
    }

    @Override
    public void refresh() {
        CompositeDisposable disposables = this.disposables;
        CommunityRepository2 repository = this.communityRepository;
        if(repository != null) {
            // Unlike loadMore, this passes 0 as the seq, runs on the io scheduler, ignores the
            // loading flag and replaces the list rather than merging.
            disposables.add(CommunityRepository2.getCommunityContents(repository, this.lastSeqCursor, SortOrder.POPULAR, 0L, 0, 8).subscribeOn(Schedulers.io()).doOnSuccess(new ContentPageHandler(0, this)).doOnSuccess(new ContentPageHandler(1, this)).subscribe());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("communityRepository");
            throw (RuntimeException)null;
        }
    }

    @Override
    public SafeLiveData<List<ContentMeta>> getContents() {
        return this.contents;
    }

    @Override
    public void selectContent(long contentId) {
        a.l0((ContentFeedViewModel)this, contentId);
    }

    @Override
    public long getLastSeq() {
        return this.lastSeq;
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }
}
