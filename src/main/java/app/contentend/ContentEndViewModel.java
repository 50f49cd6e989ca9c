package app.contentend;

import app.lifecycle.SafeLiveData;
import app.content.page.ContentListType;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Shared contract for the content-end view models; load publishes to getViewMeta and getItems.
 */
public interface ContentEndViewModel {
  AtomicLong getLastId();

  /** ValueSetConsumer's name for {@link #getLastId}: it holds the id of the community on the shown page. */
  default AtomicLong getSelectedCommunityId() {
    return getLastId();
  }

  void load(ContentEndMeta contentEndMeta);

  SafeLiveData<ContentEndViewMeta> getViewMeta();

  void setFeedRule(ContentListType feedRule);

  ContentListType getStyle();

  SafeLiveData<List<GuideStep>> getItems();
}
