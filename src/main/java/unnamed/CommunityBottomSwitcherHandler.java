/*
 * Consumer bound to a CommunityFragment in owner, and it ignores the emitted value. Mode 0
 * refreshes whichever page the fragment's bottom ViewPager2 shows now, finding it through the
 * fragment's pager adapter. Mode 1 asks the fragment's community view model to reload community
 * info.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.ResourceIds;
import app.community.ui.CommunityFragment;
import app.community.ui.CommunityPagerAdapter;
import app.community.ui.Refreshable;
import app.content.page.ContentListFragment;

public final class CommunityBottomSwitcherHandler<T> implements Consumer<Object> {
    public final int mode;
    public final Object owner;

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                CommunityPagerAdapter communityPagerAdapter = ((CommunityFragment) this.owner).presenter;
                // If the presenter is not set, nothing is refreshed.
                if (communityPagerAdapter != null) {
                    ViewPager2 viewPager2 = (ViewPager2) ((CommunityFragment) this.owner).findCachedView(ResourceIds.fr_community_bottom_switcher);
                    Intrinsics.checkExpressionValueIsNotNull(viewPager2, "fr_community_bottom_switcher");
                    // The pager's current item index picks the page fragment, and a null result
                    // ends the call quietly.
                    Fragment fragment = communityPagerAdapter.getFragment(viewPager2.getCurrentItem());
                    if (fragment != null) {
                        // ContentListFragment is checked before Refreshable, so a page that is
                        // both is refreshed through ContentListFragment. Pages of any other type
                        // are left alone.
                        if (fragment instanceof ContentListFragment) {
                            ((ContentListFragment) fragment).refresh();
                            return;
                        } else if (fragment instanceof Refreshable) {
                            ((Refreshable) fragment).refresh();
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Mode 1 triggers loadCommunityInfo on every emission, whatever was emitted.
            case 1:
                ((CommunityFragment) this.owner).getCommunityViewModel().loadCommunityInfo();
                return;
            default:
                throw null;
        }
    }

    public CommunityBottomSwitcherHandler(int i, Object owner) {
        this.mode = i;
        this.owner = owner;
    }
}
