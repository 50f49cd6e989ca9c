/*
 * Holds the state of a content end screen opened from a user profile. load checks the source, then
 * publishes a ContentEndViewMeta from the initial contents and the guide steps the injected
 * CounterStore reports as unseen; callers read both through getViewMeta and getItems. setFeedRule
 * feeds feedRuleSubject, and the style stays USER_PROFILE.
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

public final class ContentEndUserProfileViewModel extends androidx.lifecycle.AndroidViewModel implements ContentEndViewModel {
  public final SafeLiveData<ContentEndViewMeta> viewMeta = new SafeLiveData<>();
  public final SafeLiveData<List<GuideStep>> items = new SafeLiveData<>();
  public final AtomicLong lastId = new AtomicLong();
  public final ContentListType style = ContentListType.USER_PROFILE;
  public final SafeLiveData<ContentListType> feedRuleSubject = new SafeLiveData<>();
  public final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Set by the factory after construction; load reads it whenever contents are present, so it must
   * not be left unset.
   */
  public CounterStore countManager;

  public ContentEndUserProfileViewModel(Application application) {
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
    // Any source other than USER_PROFILE throws IllegalArgumentException before anything is
    // published.
    if(!(contentEndMeta.style == ContentEndSource.USER_PROFILE)) {
      throw new IllegalArgumentException("Failed requirement.".toString());
    }
    // Empty initial contents publish nothing at all, so neither viewMeta nor items gets a value
    // from this call.
    if(!contentEndMeta.initialContents.isEmpty()) {
      ContentEndViewMeta viewMeta = new ContentEndViewMeta(contentEndMeta.initialContents, contentEndMeta.lastContentId);
      this.viewMeta.dispatchValue(viewMeta);
      if(!viewMeta.contents.isEmpty()) {
        // Horizontal is added before vertical; a user who has seen neither guide gets
        // [SWIPE_HORIZONTAL, SWIPE_VERTICAL], and the view count rises by one per non-empty load.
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
        this.items.dispatchValue(kotlin.collections.CollectionsKt.emptyList());
      }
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
