/*
 * Pushes each emitted ContentListType into the community view model's stateSubject, fetching that
 * view model from the fragment on every emission.
 */
package app.contentend;

import app.content.page.ContentListType;
import io.reactivex.functions.Consumer;

public final class ContentEndStyleConsumer<T> implements Consumer {
  @Override
  public void accept(Object o) {
    ContentListType style = (ContentListType) o;
    this.fragment.getCommunityViewModel().stateSubject.onNext(style);
  }

  public final ContentEndFragment fragment;

  public ContentEndStyleConsumer(ContentEndFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
