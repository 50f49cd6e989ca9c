/*
 * Backs a community content-end screen. load requires a COMMUNITY-style ContentEndMeta and keeps
 * its first id as communityId. It fetches the community info, and only after that either publishes
 * the preloaded contents or fetches a first page of contents. Results reach observers through the
 * SafeLiveData fields for contents, swipe guide steps, feed rule and community meta. setFeedRule
 * needs a nonzero communityId, which only load sets, and then refetches a page in the chosen
 * order. Every subscription goes into one CompositeDisposable that onCleared disposes;
 * communityRepository and countManager are assigned after construction and must be set before load
 * runs.
 */
package app.contentend;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.community.CommunityRepository2;
import app.community.SortOrder;
import app.content.page.ContentCommunityViewMeta;
import app.content.page.ContentListType;
import app.counter.CounterStore;
import app.lifecycle.SafeLiveData;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import kotlin.collections.CollectionsKt;
import io.venti.data.community.CommunityContentsResp;

import io.venti.data.community.CommunityMeta;
import io.venti.data.content.ContentMeta;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.CommunityContentsObserver;

public final class CommunityEndViewModel extends AndroidViewModel implements ContentEndViewModel {
  public final SafeLiveData<ContentEndViewMeta> contentsLiveData = new SafeLiveData<>();
  public final SafeLiveData<List<GuideStep>> swipeDirectionsLiveData = new SafeLiveData<>();
  public final AtomicLong lastId = new AtomicLong();
  public final SafeLiveData<ContentListType> feedRuleLiveData = new SafeLiveData<>();
  /**
   * Starts at COMM_POPULAR and is what getStyle returns; both setFeedRule and the preloaded path
   * of load overwrite it.
   */
  public ContentListType feedRule = ContentListType.COMM_POPULAR;
  /**
   * Set only when the community info response carries a join engage content, pairing the community
   * with that content's video and cover image paths.
   */
  public ContentCommunityViewMeta joinContentInfo;
  /**
   * Rebuilt on each info response with the community alone and no media paths.
   */
  public ContentCommunityViewMeta communityInfo;
  public final SafeLiveData<CommunityMeta> communityLiveData = new SafeLiveData<>();
  public CommunityRepository2 communityRepository;
  /**
   * Stays 0 until load runs, and setFeedRule refuses to run while it is 0.
   */
  public long communityId;
  public CounterStore countManager;

  public CommunityEndViewModel(Application application) {
    super(application);
    new AtomicReference<>(PublishSubject.create());
    new SafeLiveData<>();
  }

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

  public final CompositeDisposable disposables = new CompositeDisposable();

  @Override
  public void setFeedRule(ContentListType feedRule) {
    // Guards the order of calls: load must have set communityId before the feed rule can change.
    if (communityId == 0L) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    this.feedRule = feedRule;
    feedRuleLiveData.dispatchValue(feedRule);
    final SortOrder order;
    // by ContentListType ordinal
    switch(feedRule.ordinal()) {
      case 0: {
        order = SortOrder.POPULAR;
        break;
      }
      case 1: {
        order = SortOrder.RECENT;
        break;
      }
      default: throw new IllegalArgumentException("illegal content feed rule");
    }
    // The response's content list and lastSeq replace the whole contents value; swipe guide steps
    // are not recomputed on this path.
    disposables.add(
      ((Single<CommunityContentsResp>) CommunityRepository2.getCommunityContents(
        communityRepository, communityId, order, 0L, 0, 8)
        ).doOnSuccess((resp) -> contentsLiveData.dispatchValue(
          new ContentEndViewMeta(resp.getContentList(), resp.getLastSeq())))
        .subscribe());
  }

  @Override
  public void load(final ContentEndMeta contentEndMeta) {
    if (contentEndMeta.style != ContentEndSource.COMMUNITY) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    // Only the first id counts; an empty ids list makes CollectionsKt.first throw
    // NoSuchElementException.
    communityId = ((Number) CollectionsKt.first(contentEndMeta.ids)).longValue();
    // The info request runs first and flatMap chains the contents step after it, so community meta
    // is dispatched before any contents.
    disposables.add(communityRepository.getCommunityInfo(communityId).doOnSuccess((resp) -> {
      ContentMeta dto;
      if ( (dto = resp.getJoinEngageContent()) != null) {
        joinContentInfo = new ContentCommunityViewMeta(resp.getCommunity(), dto.getVideoPath(), dto.getCoverImagePath());
      }
      communityLiveData.dispatchValue(resp.getCommunity());
      communityInfo = new ContentCommunityViewMeta(resp.getCommunity(),null, null);
    }).flatMap(new Function() {
      @Override
      public Object apply(Object resp) {
        // Fallback sort order when there are no preloaded contents and the meta carries no usable
        // feed rule.
        SortOrder order = SortOrder.POPULAR;
        // Preloaded contents skip the network: they are published with lastContentId as the
        // cursor, guide steps are computed from them, and the rule falls back to COMM_RECENT when
        // the meta has none; Single.just(true) keeps the flatMap result a Single.
        if ( ! contentEndMeta.initialContents.isEmpty()) {
          ContentEndViewMeta ContentEndViewMeta = new ContentEndViewMeta(contentEndMeta.initialContents, contentEndMeta.lastContentId);
          contentsLiveData.dispatchValue(ContentEndViewMeta);

          updateSwipeDirections(CommunityEndViewModel.this, ContentEndViewMeta.contents);

          CommunityEndViewModel.this.feedRule = contentEndMeta.feedRule == null ? ContentListType.COMM_RECENT : contentEndMeta.feedRule;
          feedRuleLiveData.dispatchValue(feedRule);
          return Single.just(true);
        } else {
          if (contentEndMeta.feedRule != null) {
            // by ContentListType ordinal; other values keep POPULAR
            switch(contentEndMeta.feedRule.ordinal()) {
              case 1: {
                order = SortOrder.RECENT;
                break;
              }
              case 2: {
                order = SortOrder.DEFAULT;
                break;
              }
            }
          }
          // The id is read again from the meta and matches communityId; on success the two
          // CommunityContentsObserver instances, tagged 0 and 1, run in that order.
          return CommunityRepository2.getCommunityContents(communityRepository, ((Number) CollectionsKt.first(contentEndMeta.ids)).longValue(), order, 0L, 0, 8)
            .doOnSuccess(new CommunityContentsObserver<>(0, CommunityEndViewModel.this))
            .doOnSuccess(new CommunityContentsObserver<>(1, CommunityEndViewModel.this));
        }
      }
    }).subscribe());
  }

  /**
   * With a non-empty list the counter is incremented and SWIPE_VERTICAL is offered only if the
   * counter reports that guide unseen; with an empty list an empty step list is published and the
   * counter is left alone. Example: 5 items with the guide unseen gives [SWIPE_VERTICAL].
   */
  public static final void updateSwipeDirections(CommunityEndViewModel $this, List items) {
    if ( ! items.isEmpty()) {
      List<GuideStep> swipeDirections = new ArrayList<>();
      if ( ! $this.countManager.isVerticalSwipeShown()) {
        swipeDirections.add(GuideStep.SWIPE_VERTICAL);
      }
      $this.countManager.increaseCount();
      $this.swipeDirectionsLiveData.dispatchValue(swipeDirections);
    } else {
      $this.swipeDirectionsLiveData.dispatchValue(CollectionsKt.emptyList());
    }
  }

  @Override
  public void onCleared() {
    // Cancels pending requests so their callbacks stop dispatching into live data after the view
    // model is cleared.
    disposables.dispose();
  }

}
