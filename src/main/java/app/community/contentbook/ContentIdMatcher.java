/*
 * Passes a content id only when it equals the id of the initial content at the fragment's start
 * position.
 */
package app.community.contentbook;

import io.venti.data.content.ContentMeta;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class ContentIdMatcher<T> implements Predicate<T> {
  public final ContentBookFragment contentBookFragment;

  public ContentIdMatcher(ContentBookFragment contentBookFragment) {
    this.contentBookFragment = contentBookFragment;
  }

  @Override
  public boolean test(Object obj) {
    Long contentId = (Long) obj;
    if (contentId != null) {
      // With start position 2 and the third initial content having id 77, an emitted 77 passes and
      // 78 does not.
      return ((ContentMeta) ContentBookFragment.initialContentsOf(this.contentBookFragment).get(this.contentBookFragment.getStartPosition())).getContentId() == contentId.longValue();
    }
    Intrinsics.checkParameterIsNotNull(null, "it");
    throw null;
  }
}
