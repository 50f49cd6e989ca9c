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

  void load(ContentEndMeta contentEndMeta);

  SafeLiveData<ContentEndViewMeta> getViewMeta();

  void setFeedRule(ContentListType feedRule);

  ContentListType getStyle();

  SafeLiveData<List<GuideStep>> getItems();
}
