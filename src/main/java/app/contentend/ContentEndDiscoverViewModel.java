/*
 * Holds the state of a content end screen in discover style. load checks the source, publishes a
 * ContentEndViewMeta built from the initial contents, then publishes the guide steps the injected
 * CounterStore reports as unseen; callers read both through getViewMeta and getItems. setFeedRule
 * feeds feedRuleSubject, and the style stays DISCOVER.
 */
package app.contentend;

import android.app.Application;

import app.counter.CounterStore;
import app.lifecycle.SafeLiveData;
import app.content.page.ContentListType;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ContentEndDiscoverViewModel extends androidx.lifecycle.AndroidViewModel implements ContentEndViewModel {
  public final SafeLiveData<ContentEndViewMeta> viewMeta = new SafeLiveData<>();
  public final SafeLiveData<List<GuideStep>> items = new SafeLiveData<>();
  public final AtomicLong lastId = new AtomicLong();
  public final ContentListType style = ContentListType.DISCOVER;
  public final SafeLiveData<ContentListType> feedRuleSubject = new SafeLiveData<>();
  public final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Assigned by the factory right after construction; load dereferences it whenever the contents
   * are non-empty, so it must be set before the first load.
   */
  public CounterStore countManager;

  public ContentEndDiscoverViewModel(Application application) {
    super(application);
    new AtomicReference<>(io.reactivex.subjects.PublishSubject.create());
  }

  @Override
  public AtomicLong getLastId() {
    return this.lastId;
  }

  @Override
  public void load(ContentEndMeta contentEndMeta) {
    if (contentEndMeta == null) {
      Intrinsics.checkParameterIsNotNull(null, "contentEndMeta");
      throw null;
    }
    // Only a DISCOVER source is accepted; any other style throws IllegalArgumentException before
    // anything is published.
    if(!(contentEndMeta.style == ContentEndSource.DISCOVER)) {
      throw new IllegalArgumentException("Failed requirement.".toString());
    }
    ContentEndViewMeta viewMeta = new ContentEndViewMeta(contentEndMeta.initialContents, contentEndMeta.lastContentId);
    this.viewMeta.dispatchValue(viewMeta);
    // Steps are added in a fixed order, horizontal before vertical; for example a user who has
    // seen only the vertical guide gets [SWIPE_HORIZONTAL]. The view count rises by one only on
    // this non-empty path.
    if(!viewMeta.contents.isEmpty()) {
      List<GuideStep> guideSteps = new ArrayList<>();
      if(!this.countManager.hasSeenHorizontalSwipeGuide()) {
        guideSteps.add(GuideStep.SWIPE_HORIZONTAL);
      }
      if(!this.countManager.hasSeenVerticalSwipeGuide()) {
        guideSteps.add(GuideStep.SWIPE_VERTICAL);
      }
      this.countManager.incrementContentListViewCount();
      this.items.dispatchValue(guideSteps);
    } else {
      // Empty contents still publish an empty step list, so observers of items get a value either
      // way.
      this.items.dispatchValue(kotlin.collections.CollectionsKt.emptyList());
    }
  }

  @Override
  public SafeLiveData<ContentEndViewMeta> getViewMeta() {
    return this.viewMeta;
  }

  @Override
  public void setFeedRule(ContentListType feedRule) {
    this.feedRuleSubject.dispatchValue(feedRule);
  }

  @Override
  public ContentListType getStyle() {
    return this.style;
  }

  @Override
  public SafeLiveData<List<GuideStep>> getItems() {
    return this.items;
  }

  @Override
  public void onCleared() {
    disposables.dispose();
  }
}
