/*
 * Backs a content-end screen that shows only the preloaded contents and makes no requests. load
 * requires SINGLE style, publishes initialContents with the first id as the cursor, increments the
 * counter and publishes an empty guide list. The feed rule is fixed to SINGLE. setFeedRule only
 * forwards the given rule to feedRuleLiveData, and getStyle keeps returning SINGLE. countManager
 * is assigned by the factory and must be set before load.
 */
package app.contentend;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.content.page.ContentListType;
import app.counter.CounterStore;
import app.lifecycle.SafeLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleEndViewModel extends AndroidViewModel implements ContentEndViewModel {
  public CounterStore countManager;
  public final SafeLiveData<ContentEndViewMeta> contentsLiveData;
  public final SafeLiveData<List<GuideStep>> swipeDirectionsLiveData;
  public final AtomicLong lastId;
  /**
   * Never changes, so getStyle always reports SINGLE.
   */
  public final ContentListType feedRule;
  public final SafeLiveData<ContentListType> feedRuleLiveData;

  @Override
  public SafeLiveData<ContentEndViewMeta> getViewMeta() {
    return contentsLiveData;
  }

  @Override
  public SafeLiveData<List<GuideStep>> getItems() {
    return swipeDirectionsLiveData;
  }

  @Override
  public AtomicLong getLastId() {
    return lastId;
  }

  @Override
  public ContentListType getStyle() {
    return feedRule;
  }

  @Override
  public void setFeedRule(ContentListType feedRule) {
    // Nothing is fetched and feedRule stays as it is; observers only see the requested rule.
    feedRuleLiveData.dispatchValue(feedRule);
  }

  public SingleEndViewModel(Application application) {
    super(application);
    this.contentsLiveData = new SafeLiveData();
    new AtomicReference<>(io.reactivex.subjects.PublishSubject.create());
    this.swipeDirectionsLiveData = new SafeLiveData();
    this.lastId = new AtomicLong();
    this.feedRule = ContentListType.SINGLE;
    this.feedRuleLiveData = new SafeLiveData();
  }

  @Override
  public void load(ContentEndMeta contentEndMeta) {
    if (contentEndMeta.style != ContentEndSource.SINGLE) {
      throw new IllegalArgumentException("Failed requirement.");
    }

    // The first id becomes the cursor, where the other view models pass lastContentId; an empty
    // ids list makes first throw NoSuchElementException.
    this.contentsLiveData.dispatchValue(new ContentEndViewMeta(contentEndMeta.initialContents, ((Number)kotlin.collections.CollectionsKt.first(contentEndMeta.ids)).longValue()));
    ArrayList<GuideStep> swipeDirections = new ArrayList<>();
    // The counter is incremented on every load even though no swipe guide step is ever offered
    // here.
    this.countManager.increaseCount();
    this.swipeDirectionsLiveData.dispatchValue(swipeDirections);
  }
}
