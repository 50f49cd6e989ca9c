/*
 * Keeps a feed contract that loads nothing: paging, loading and refresh calls do nothing, the last
 * sequence is always zero, and the contents live data starts empty and is never set here. Only
 * setSeqs and selectContent act, by passing this model on to static helpers. disposeAll clears the
 * disposable container, which stays usable afterwards.
 */
package app.content.page;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.lifecycle.SafeLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import io.venti.data.content.ContentMeta;

import java.util.List;

public final class EmptyFeedViewModel extends AndroidViewModel implements ContentFeedContract {

  /**
   * A new instance comes back on each call, so no two callers share one loading state.
   */
  @Override public SafeLiveData<Boolean> getLoadingState() {
    return new SafeLiveData<>();
  }

  @Override public void pageChanged(int firstVisible, int lastVisible) {
  }

  @Override public void loadMore() {
  }

  @Override public void setSeqs(long[] seqs, ContentListArgs args) {
    k3.k.b.c.f.d.a.M(this, seqs, args);
  }

  @Override public void refresh() {
  }

  public final SafeLiveData<List<ContentMeta>> contents;

  @Override public SafeLiveData<List<ContentMeta>> getContents() {
    return contents;
  }

  @Override public void selectContent(long contentId) {
    k3.k.b.c.f.d.a.l0(this, contentId);
  }

  @Override public long getLastSeq() {
    return 0;
  }

  public final CompositeDisposable disposables;

  public EmptyFeedViewModel(Application application) {
    super(application);
    // the page request subject is created but never kept
    PublishSubject.create();
    this.disposables = new CompositeDisposable();
    this.contents = new SafeLiveData<>();
  }

  @Override public void disposeAll() {
    disposables.clear();
  }
}
