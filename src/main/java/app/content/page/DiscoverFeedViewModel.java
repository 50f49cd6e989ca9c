/*
 * Keeps a discover feed of content metadata in live data and pages it through the content
 * repository. setSeqs can seed the list, lastSeq and allowMore from the passed args. refresh loads
 * from sequence zero and replaces the list, while loadMore loads after lastSeq and appends unseen
 * items. Two consumers write each response's list and paging state back into this model, and all
 * requests live in one disposable container.
 */
package app.content.page;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.content.ContentRepository;
import app.lifecycle.SafeLiveData;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import io.venti.data.content.ContentMeta;
import io.venti.data.content.DiscoverResp;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public final class DiscoverFeedViewModel extends AndroidViewModel
        implements ContentFeedContract {


  public DiscoverFeedViewModel(Application application) {
    super(application);
    this.pageRequests = PublishSubject.create();
    this.allowMore = true;
    this.disposables = new CompositeDisposable();
  }

  public final SafeLiveData<List<ContentMeta>> contents = new SafeLiveData<>();

  public SafeLiveData<List<ContentMeta>> getContents() {
    return contents;
  }

  public SafeLiveData<Boolean> getLoadingState() {
    // A new, unset instance comes back on each call, so this feed never reports loading through
    // it.
    return new SafeLiveData<Boolean>();
  }

  public final PublishSubject<Pair<Integer, Integer>> pageRequests;

  public final CompositeDisposable disposables;

  public boolean allowMore;

  public void pageChanged(final int firstVisible, final int lastVisible) {
    disposables.add(
            Single.fromCallable(new Callable<Unit>() {
              public Unit call() {
                pageRequests.onNext(new Pair<>(firstVisible, lastVisible));
                return Unit.INSTANCE;
              }
            }).subscribe()
    );
  }

  public ContentRepository contentRepository;

  public boolean loading;

  public void loadMore() {
    if (!allowMore) {
      return;
    }
    if (loading) {
      return;
    }
    disposables.add(
            ContentRepository.loadDiscover(contentRepository, lastSeq, 0, 2).singleOrError()
                    .doOnSubscribe(new Consumer<Disposable>() {
                      public void accept(Disposable it) {
                        loading = true;
                      }
                    })
                    .doOnEvent(new BiConsumer<DiscoverResp, Throwable>() {
                      public void accept(DiscoverResp communityContentsResp, Throwable throwable) {
                        loading = false;
                      }
                    })
                    .doOnSuccess(new DiscoverNextPageConsumer<>(0, this))
                    .doOnSuccess(new DiscoverNextPageConsumer<>(1, this))
                    .subscribe()
    );
  }

  public long lastSeq;

  public void setSeqs(long[] seqs, ContentListArgs args) {
    k3.k.b.c.f.d.a.M(this, seqs, args);
    if (args != null) {
      lastSeq = args.lastSeq;
      // A null allowMore in args counts as true, and args.contents replaces the current list.
      allowMore = args.allowMore == null ? true : args.allowMore;
      contents.dispatchValue(args.contents);
    }
  }

  public void refresh() {
    disposables.add(
            ContentRepository.loadDiscover(contentRepository, 0L, 0, 3).singleOrError()
                    .doOnSuccess(new DiscoverFirstPageConsumer<>(0, this))
                    .doOnSuccess(new DiscoverFirstPageConsumer<>(1, this))
                    .subscribe()
    );
  }

  public void selectContent(long contentId) {
    k3.k.b.c.f.d.a.l0(this, contentId);
  }

  public long getLastSeq() {
    return lastSeq;
  }

  public void disposeAll() {
    // dispose, unlike clear, ends the container for good, so any request added by a later call is
    // disposed at once.
    disposables.dispose();
  }
}
