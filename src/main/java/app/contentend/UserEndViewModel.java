/*
 * Backs the content-end screen for the current user's own contents (style MY). load publishes the
 * preloaded contents directly, or otherwise fetches the user's contents through UserRepository. In
 * either case it computes horizontal and vertical swipe guide steps from the resulting list. The
 * feed rule is fixed to MY_LIST, and the fetch subscription is held in a CompositeDisposable that
 * onCleared disposes.
 */
package app.contentend;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.account.UserRepository;
import app.content.page.ContentListType;
import app.counter.CounterStore;
import app.lifecycle.SafeLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import io.venti.data.content.ContentMeta;
import io.venti.data.user.UserContentsResp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class UserEndViewModel extends AndroidViewModel implements ContentEndViewModel {
  public final SafeLiveData<ContentEndViewMeta> contentsLiveData;
  public final SafeLiveData<List<GuideStep>> swipeDirectionsLiveData;
  public final AtomicLong lastId;
  /**
   * Fixed at MY_LIST, so getStyle never changes even after setFeedRule.
   */
  public final ContentListType feedRule;
  public final SafeLiveData<ContentListType> feedRuleLiveData;
  public UserRepository userRepository;
  public final CompositeDisposable disposables;
  public CounterStore countManager;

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
    // Only notifies observers; no request is made and feedRule is unchanged.
    feedRuleLiveData.dispatchValue(feedRule);
  }

  public UserEndViewModel(Application application) {
    super(application);
    this.contentsLiveData = new SafeLiveData();
    new AtomicReference<>(io.reactivex.subjects.PublishSubject.create());
    this.swipeDirectionsLiveData = new SafeLiveData();
    this.lastId = new AtomicLong();
    this.feedRule = ContentListType.MY_LIST;
    this.feedRuleLiveData = new SafeLiveData();
    this.disposables = new CompositeDisposable();
  }

  @Override
  public void load(ContentEndMeta contentEndMeta) {
    if (contentEndMeta.style != ContentEndSource.MY) {
      throw new IllegalArgumentException("Failed requirement.");
    }

    // Preloaded contents are used as they are, with lastContentId as the cursor, and no request is
    // made.
    if (!contentEndMeta.initialContents.isEmpty()) {
      ContentEndViewMeta ContentEndViewMeta = new ContentEndViewMeta(contentEndMeta.initialContents, contentEndMeta.lastContentId);
      this.contentsLiveData.dispatchValue(ContentEndViewMeta);
      this.updateSwipeDirections(ContentEndViewMeta.contents);
    } else {
      // On success the response's content list and lastSeq replace the contents value, and guide
      // steps are computed from the same list.
      this.disposables.add(UserRepository.fetchMyContents$default(this.userRepository, 0L, 0, 3).doOnSuccess(new Consumer() {

        @Override
        public final void accept(Object o) {
          UserContentsResp it = (UserContentsResp) o;
          ContentEndViewMeta ContentEndViewMeta = new ContentEndViewMeta(it.getContentList(), it.getLastSeq());
          contentsLiveData.dispatchValue(ContentEndViewMeta);
          updateSwipeDirections(it.getContentList());
        }

      }).subscribe());
    }

  }

  /**
   * Non-empty list: steps are added in a fixed order, horizontal first, then vertical, each only
   * if the counter reports it unseen, and the counter is incremented once. Example: with both
   * unseen the result is [SWIPE_HORIZONTAL, SWIPE_VERTICAL]. Empty list: an empty step list is
   * published and the counter is left alone.
   */
  public final void updateSwipeDirections(List<ContentMeta> items) {
    if (!items.isEmpty()) {
      List<GuideStep> swipeDirections = new ArrayList<>();
      if (!this.countManager.isHorizontalSwipeShown()) {
        swipeDirections.add(GuideStep.SWIPE_HORIZONTAL);
      }

      if (!this.countManager.isVerticalSwipeShown()) {
        swipeDirections.add(GuideStep.SWIPE_VERTICAL);
      }

      this.countManager.increaseCount();
      this.swipeDirectionsLiveData.dispatchValue(swipeDirections);
    } else {
      this.swipeDirectionsLiveData.dispatchValue(kotlin.collections.CollectionsKt.emptyList());
    }

  }

  @Override
  public void onCleared() {
    // Stops a pending fetch from dispatching after the view model is cleared.
    this.disposables.dispose();
  }
}
