/*
 * Reacts to ContentListType values for a CommunityFragment. Kind 0 logs the rule and moves the
 * bottom ViewPager2 to the popular or recent page without animation. Kind 1 gets the page fragment
 * for that rule through the fragment's presenter and scrolls its list to the top. Both branches
 * pair ordinal 0 with the popular index and ordinal 1 with the recent index, so reordering the
 * ContentListType constants changes what each rule does.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.ResourceIds;
import app.format.AppLogger;
import app.community.ui.CommunityFragment;
import app.community.ui.CommunityPagerAdapter;
import app.content.page.ContentListFragment;
import app.content.page.ContentListType;

import io.reactivex.functions.Consumer;

public final class FeedRuleConsumer<T> implements Consumer {
    // selects which of the merged handlers this instance runs
    public final int kind;
    public final Object owner;

    public FeedRuleConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            ContentListType contentListType2 = (ContentListType) obj;
            // The log runs before the null check, so a null rule is logged as the text null and
            // then ignored.
            AppLogger.log("current feed rule " + contentListType2);
            if (contentListType2 != null) {
                int ordinal = contentListType2.ordinal();
                // The false argument to setCurrentItem jumps straight to the page without a smooth
                // scroll. Ordinals other than 0 and 1 leave the pager where it is.
                if (ordinal == 0) {
                    ((ViewPager2) ((CommunityFragment) this.owner).findCachedView(ResourceIds.fr_community_bottom_switcher)).setCurrentItem(CommunityFragment.indexOfPopular((CommunityFragment) this.owner), false);
                } else if (ordinal == 1) {
                    ((ViewPager2) ((CommunityFragment) this.owner).findCachedView(ResourceIds.fr_community_bottom_switcher)).setCurrentItem(CommunityFragment.indexOfRecent((CommunityFragment) this.owner), false);
                }
            }
        } else if (i == 1) {
            ContentListType contentListType3 = (ContentListType) obj;
            if (contentListType3 != null) {
                int ordinal2 = contentListType3.ordinal();
                // Ordinal 0 is handled after this block, on the popular page. Ordinal 1 scrolls
                // the recent page, and every other ordinal returns without doing anything.
                if (ordinal2 != 0) {
                    if (ordinal2 == 1) {
                        CommunityFragment communityFragment = (CommunityFragment) this.owner;
                        CommunityPagerAdapter communityPagerAdapter = communityFragment.presenter;
                        // A null presenter, a null page fragment, or a page that is not a
                        // ContentListFragment each end the call with no effect.
                        if (communityPagerAdapter != null) {
                            Fragment fragment = communityPagerAdapter.getFragment(CommunityFragment.indexOfRecent(communityFragment));
                            if (fragment != null && fragment instanceof ContentListFragment) {
                                ((ContentListFragment) fragment).scrollToTop();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // The ordinal 0 path does the same lookup as above, using the popular page index.
                CommunityFragment communityFragment2 = (CommunityFragment) this.owner;
                CommunityPagerAdapter communityPagerAdapter2 = communityFragment2.presenter;
                if (communityPagerAdapter2 != null) {
                    Fragment fragment2 = communityPagerAdapter2.getFragment(CommunityFragment.indexOfPopular(communityFragment2));
                    if (fragment2 != null && fragment2 instanceof ContentListFragment) {
                        ((ContentListFragment) fragment2).scrollToTop();
                    }
                }
            }
        } else {
            throw null;
        }
    }
}
