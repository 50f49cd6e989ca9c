/*
 * Sets the fragment's shouldRequest flag to true on every emission; the emitted
 * ContentPageCommunityInfo is cast, but none of its contents are read.
 */
package app.contentend;

import app.community.contentbook.ContentPageCommunityInfo;
import io.reactivex.functions.Consumer;

public final class ContentEndFlagConsumer<T> implements Consumer {
  @Override
  public void accept(Object o) {
    ContentPageCommunityInfo communityInfo = (ContentPageCommunityInfo) o;
    this.fragment.shouldRequest = true;
  }

  public final ContentEndFragment fragment;

  public ContentEndFlagConsumer(ContentEndFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
