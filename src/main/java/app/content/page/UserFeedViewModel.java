/*
 * Keeps one user's feed of content metadata in live data and pages it through the community
 * repository's user contents call. setSeqs fixes startSeq from the first sequence and may restore
 * lastSeq and allowMore. refresh fetches from sequence zero and replaces the list, while loadMore
 * fetches after lastSeq and appends unseen items. Two consumers write each response back, and
 * pageChanged does nothing here.
 */
package app.content.page;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.community.CommunityRepository2;
import app.lifecycle.SafeLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import io.venti.data.community.CommunityUserContentsResp;
import io.venti.data.content.ContentMeta;

import java.util.List;

import kotlin.Pair;

public final class UserFeedViewModel extends AndroidViewModel implements ContentFeedContract {

  public boolean loading;

  public final CompositeDisposable disposables;

  public long lastSeq;

  public long startSeq;

  public CommunityRepository2 communityRepository;

  public final PublishSubject<Pair<Integer, Integer>> pageRequests;

  public boolean allowMore;

  @Override public SafeLiveData<Boolean> getLoadingState() {
    // Each call returns a new, unset instance.
    return new SafeLiveData<>();
  }

  @Override public void pageChanged(int firstVisible, int lastVisible) {
  }

  @Override public void loadMore() {
    // Returns when an earlier response said there are no more pages, or when a request is still
    // running; loading is set on subscribe and cleared on success or error.
    if (!allowMore) {
      return;
    }
    if (loading) {
      return;
    }
    disposables.add(
        CommunityRepository2.getUserContents$default(communityRepository, startSeq, null, lastSeq, 0, 10)
            .doOnSubscribe(new Consumer<Disposable>() {
              @Override public void accept(Disposable it) {
                loading = true;
              }
            })
            .doOnEvent(new BiConsumer<CommunityUserContentsResp, Throwable>() {
              @Override public void accept(CommunityUserContentsResp communityContentsResp, Throwable throwable) {
                loading = false;
              }
            })
            .doOnSuccess(new UserNextPageConsumer<>(0, this))
            .doOnSuccess(new UserNextPageConsumer<>(1, this))
            .subscribe()
    );
  }

  @Override public void setSeqs(long[] seqs, ContentListArgs args) {
    k3.k.b.c.f.d.a.M(this, seqs, args);
    if (args != null) {
      lastSeq = args.lastSeq;
      Boolean allowMoreArg = args.allowMore;
      // A null allowMore keeps the current value, which starts as true.
      if (allowMoreArg != null) {
        allowMore = allowMoreArg;
      }
    }
    // startSeq is the first element, or 0 for an empty array: {42, 7} gives 42.
    startSeq = (seqs.length - 1) >= 0 ? seqs[0] : 0;
  }

  @Override public void refresh() {
    disposables.add(
        CommunityRepository2.getUserContents$default(communityRepository, startSeq, null, 0L, 0, 14)
            .doOnSuccess(new UserFirstPageConsumer<>(0, this))
            .doOnSuccess(new UserFirstPageConsumer<>(1, this))
            .subscribe()
    );
  }

  public final SafeLiveData<List<ContentMeta>> contents = new SafeLiveData<>();

  @Override public SafeLiveData<List<ContentMeta>> getContents() {
    return contents;
  }

  @Override public void selectContent(long contentId) {
    k3.k.b.c.f.d.a.l0(this, contentId);
  }

  @Override public long getLastSeq() {
    return lastSeq;
  }

  public UserFeedViewModel(Application application) {
    super(application);
    this.pageRequests = PublishSubject.create();
    this.allowMore = true;
    this.disposables = new CompositeDisposable();
  }
  public void disposeAll() {
    // dispose ends the container for good, so requests from later calls are disposed as soon as
    // they are added.
    disposables.dispose();
  }
}
