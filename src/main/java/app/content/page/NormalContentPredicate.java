/*
 * Passes a list only while the fragment's content view model holds content of type NORMAL. The
 * list itself is not inspected, and a null content meta fails the test.
 */
package app.content.page;

import app.content.ContentType;

import io.reactivex.functions.Predicate;

import io.venti.data.content.ContentMeta;

import java.util.List;

public final class NormalContentPredicate<T> implements Predicate<T> {

  public NormalContentPredicate(ContentPageFragment viewModel) {
    this.viewModel = viewModel;
  }

  @Override final public boolean test(T t) {
    List it = (List) t;
    ContentMeta pred = this.viewModel.getContentViewModel().contentMetaLive.getValue();
    return (pred != null ? pred.getContentType() : null) == ContentType.NORMAL;
  }

  public final ContentPageFragment viewModel;
}
