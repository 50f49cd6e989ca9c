/*
 * Keeps a community feed of content metadata in live data and pages it through the community
 * repository in recent order. refresh fetches from sequence zero and replaces the list, while
 * loadMore fetches after lastSeq and appends only unseen items. Each request hands its response to
 * two consumers, which also write allowMore and lastSeq back into this model. setSeqs should run
 * first, since it fixes the startSeq that both requests use, and every request is held in one
 * disposable container.
 */
package app.content.page;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.community.CommunityRepository2;
import app.community.SortOrder;
import app.lifecycle.SafeLiveData;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import io.venti.data.community.CommunityContentsResp;
import io.venti.data.content.ContentMeta;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public final class CommunityFeedViewModel extends AndroidViewModel
    implements ContentFeedContract {

  public CommunityFeedViewModel(Application application) {
    super(application);
    pageRequests = PublishSubject.create();
    allowMore = true;
  }

  public final SafeLiveData<List<ContentMeta>> contents = new SafeLiveData<>();

  @Override public SafeLiveData<List<ContentMeta>> getContents() {
    return contents;
  }

  public final SafeLiveData<Boolean> loadingState = new SafeLiveData<>();

  @Override public SafeLiveData<Boolean> getLoadingState() {
    return loadingState;
  }

  public final PublishSubject<Pair<Integer, Integer>> pageRequests;

  public boolean allowMore;

  /**
   * Emits the visible range on pageRequests synchronously on the calling thread once the Single is
   * subscribed; rows 3 to 9 give the pair (3, 9).
   */
  @Override public void pageChanged(final int firstVisible, final int lastVisible) {
    disposables.add(
        Single.fromCallable(new Callable<Unit>() {
          @Override public Unit call() {
            pageRequests.onNext(new Pair<>(firstVisible, lastVisible));
            return Unit.INSTANCE;
          }
        }).subscribe()
    );
  }

  public CommunityRepository2 communityRepository;

  public final CompositeDisposable disposables = new CompositeDisposable();

  public boolean loading;

  @Override public void loadMore() {
    // Stops for good after a response reported allowMore false, and skips while an earlier
    // loadMore request is still in flight.
    if (!allowMore) {
      return;
    }
    if (loading) {
      return;
    }
    disposables.add(
        CommunityRepository2.getCommunityContents$default(communityRepository, startSeq, SortOrder.RECENT, lastSeq, 0, 8)
            .doOnSubscribe(new Consumer<Disposable>() {
              @Override public void accept(Disposable it) {
                loading = true;
              }
            })
            .doOnEvent(new BiConsumer<CommunityContentsResp, Throwable>() {
              // Runs on success and on error, ahead of the doOnSuccess consumers below, so a
              // failed page does not leave loading stuck at true.
              @Override public void accept(CommunityContentsResp communityContentsResp, Throwable throwable) {
                loading = false;
              }
            })
            .doOnSuccess(new CommunityNextPageConsumer<>(0, this))
            .doOnSuccess(new CommunityNextPageConsumer<>(1, this))
            .subscribe()
    );
  }

  public long startSeq;

  public long lastSeq;

  @Override public void setSeqs(long[] seqs, ContentListArgs args) {
    k3.k.b.c.f.d.a.M(this, seqs, args);
    // startSeq comes from the seqs array and lastSeq comes from args, while allowMore keeps its
    // current value.
    startSeq = k3.k.b.c.f.d.a.E(seqs);
    if (args != null) {
      lastSeq = args.lastSeq;
    }
  }

  /**
   * Unlike loadMore, refresh ignores allowMore and loading, runs upstream on the io scheduler, and
   * asks from sequence 0, so the list is replaced rather than extended.
   */
  @Override public void refresh() {
    disposables.add(
        CommunityRepository2.getCommunityContents$default(communityRepository, startSeq, SortOrder.RECENT, 0L, 0, 8)
            .subscribeOn(Schedulers.io())
            .doOnSuccess(new CommunityFirstPageConsumer<>(0, this))
            .doOnSuccess(new CommunityFirstPageConsumer<>(1, this))
            .subscribe()
    );
  }

  @Override public void selectContent(long contentId) {
    k3.k.b.c.f.d.a.l0(this, contentId);
  }

  @Override public long getLastSeq() {
    return lastSeq;
  }

  public void disposeAll() {
    disposables.clear();
  }
}
