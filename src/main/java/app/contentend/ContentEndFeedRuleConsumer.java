/*
 * Forwards each emitted ContentListType to the fragment's community drawer view through
 * setFeedRule.
 */
package app.contentend;

import app.ResourceIds;
import app.content.page.ContentListType;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import io.venti.presentation.community.CommunityDrawerView;

public final class ContentEndFeedRuleConsumer<T> implements Consumer {
  @Override
  public void accept(Object o) {
    ContentListType feedRule = (ContentListType) o;
    CommunityDrawerView drawerView = (CommunityDrawerView)this.fragment._$_findCachedViewById(ResourceIds.fr_content_end_drawer_view);
    // The view is looked up before this check, so a null rule fails only after the lookup and
    // leaves the drawer unchanged.
    Intrinsics.checkExpressionValueIsNotNull(feedRule, "it");
    drawerView.setFeedRule(feedRule);
  }

  public final ContentEndFragment fragment;

  public ContentEndFeedRuleConsumer(ContentEndFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
