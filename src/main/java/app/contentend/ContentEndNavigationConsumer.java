/*
 * Handles an emitted ScrollRegion that asks to move to the community. When
 * ContentEndFragment.isShowingCommunity is true, it moves the pager to the first CommunityRecipe
 * page. Otherwise it opens CommunityActivity for the community in the content book's current page
 * info, with a referrer chosen from the region.
 */
package app.contentend;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import app.ResourceIds;
import app.referrer.HomeReferrer;
import app.community.ui.ScrollRegion;
import app.community.contentbook.ContentBookViewModel;
import app.community.contentbook.ContentPageCommunityInfo;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import io.venti.presentation.community.CommunityActivity;

import java.util.Iterator;
import java.util.List;

public final class ContentEndNavigationConsumer<T> implements Consumer {
  public final ContentEndFragment fragment;

  @Override
  public void accept(Object o) {
    ScrollRegion region = (ScrollRegion) o;
    if (ContentEndFragment.isShowingCommunity(fragment)) {
      ContentEndPagerAdapter adapter = fragment.contentPagerAdapter;
      // With no adapter yet, the emission is dropped.
      if (adapter != null) {
        List items = adapter.items;
        if (items == null) {
          Intrinsics.throwUninitializedPropertyAccessException("items");
          throw null;
        }
        // A linear search for the first CommunityRecipe: position ends as its index, or -1 if the
        // list holds none. For example, items [content, content, community] give 2.
        int position = 0;
        Iterator iterator = items.iterator();

        while(true) {
          if(!iterator.hasNext()) {
            position = -1;
            break;
          }

          if((Recipe)iterator.next() instanceof CommunityRecipe) {
            break;
          }

          ++position;
        }

        ViewPager contentEndPager = (ViewPager)fragment._$_findCachedViewById(ResourceIds.fr_content_end_pager);
        Intrinsics.checkExpressionValueIsNotNull(contentEndPager, "fr_content_end_pager");
        contentEndPager.setCurrentItem(position);
      }
    } else {
      HomeReferrer referrer;
      // Region ordinal 1 maps to CONTENT_END_TOP and 2 to CONTENT_END_BOTTOM; any other ordinal,
      // and a null region, fall back to SWIPE_ENTER.
      if (region != null) {
        switch (region.ordinal()) {
          case 1:
            referrer = HomeReferrer.CONTENT_END_TOP;
            break;
          case 2:
            referrer = HomeReferrer.CONTENT_END_BOTTOM;
            break;
          default:
            referrer = HomeReferrer.SWIPE_ENTER;
        }
      } else {
        referrer = HomeReferrer.SWIPE_ENTER;
      }

      ContentBookViewModel contentBookViewModel = fragment.contentBookViewModel;
      // contentBookViewModel must be initialized by now; otherwise this throws
      // UninitializedPropertyAccessException.
      if (contentBookViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("contentBookViewModel");
        throw null;
      }
      ContentPageCommunityInfo communityInfo = (ContentPageCommunityInfo)contentBookViewModel.pageListSubject.getValue();
      // If no page info has been published yet, no activity is started and the emission is
      // dropped.
      if(communityInfo != null) {
        CommunityActivity.CommunityLauncher launcher = CommunityActivity.CommunityLauncher;
        Context ctx = fragment.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(ctx, "requireContext()");
        launcher.launch(ctx, communityInfo.communityId, null, referrer);
      }

    }
  }

  public ContentEndNavigationConsumer(ContentEndFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
