/*
 * Handles tab-screen events for a MainTabFragment, where the received LoginMode is never read and
 * only the variant chosen at construction decides the action. Variants scroll the current pager
 * page or the floating fragment to the top, switch the ViewPager2 to the profile or home tab, or
 * open the content editor. They reach into the fragment's popup, child fragment manager, pager
 * adapter and cached views. Variants 2, 4 and 7 share one body, and variant 3 equals variant 1
 * without hiding the floating fragment. Any variant above 7 throws a NullPointerException.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.ResourceIds;
import app.event.content.ContentEndType;
import app.community.ui.CommunityFragment;
import app.home.HomeTab;
import app.home.LoginViewModel;
import app.home.MainPagerAdapter;
import app.home.MainTabFragment;
import app.home.TabPage;

import io.reactivex.functions.Consumer;
import io.venti.R;
import io.venti.presentation.editor.ContentEditorActivity;
import io.venti.presentation.main.MainTabBottomView;

import kotlin.jvm.internal.Intrinsics;

public final class MainScreenEventConsumer<T> implements Consumer<LoginViewModel.LoginMode> {
    public final int variant;
    public final Object target;

    @Override
    public final void accept(LoginViewModel.LoginMode loginMode) {
        switch (this.variant) {
            case 0: {
                // Variant 0 dismisses the popup if it is showing, then scrolls the floating
                // fragment to the top only when it is a TabPage. With no floating fragment, or one
                // of another type, nothing scrolls.
                PopupWindow popupWindow = ((MainTabFragment) this.target).popupWindow;
                if (popupWindow != null && popupWindow.isShowing()) {
                    PopupWindow shownPopup = ((MainTabFragment) this.target).popupWindow;
                    if (shownPopup != null) {
                        shownPopup.dismiss();
                    }
                }
                Fragment floatingFragment = ((MainTabFragment) this.target).getChildFragmentManager().findFragmentByTag("floating_fragment");
                if (floatingFragment != null && (floatingFragment instanceof TabPage)) {
                    ((TabPage) floatingFragment).scrollToTop();
                    return;
                }
                return;
            }
            // Variant 1 hides the floating fragment, moves the pager to the profile tab's index
            // with smooth scrolling off, and then resets the bottom bar icons.
            case 1: {
                ((MainTabFragment) this.target).hideFloatingFragment(false);
                // The cached views are used without a null check, so the fragment's view must
                // already exist when these variants run.
                ViewPager2 viewPager2 = (ViewPager2) ((MainTabFragment) this.target).findCachedView(ResourceIds.fr_main_tab_switcher);
                viewPager2.setCurrentItem(MainTabFragment.indexOfProfileTab((MainTabFragment) this.target), false);
                ((MainTabBottomView) ((MainTabFragment) this.target).findCachedView(ResourceIds.fr_main_tab_bottom)).resetIcons();
                return;
            }
            case 2: {
                MainTabFragment mainTabFragment = (MainTabFragment) this.target;
                // Scrolls the page currently shown in the pager to the top. If there is no pager
                // adapter yet, or the adapter has no cached fragment at the current index, it
                // silently does nothing.
                MainPagerAdapter mainPagerAdapter = mainTabFragment.pagerAdapter;
                if (mainPagerAdapter != null) {
                    ViewPager2 viewPager2 = (ViewPager2) mainTabFragment.findCachedView(ResourceIds.fr_main_tab_switcher);
                    Intrinsics.checkExpressionValueIsNotNull(viewPager2, "fr_main_tab_switcher");
                    TabPage cachedFragment = mainPagerAdapter.getCachedFragment(viewPager2.getCurrentItem());
                    if (cachedFragment != null) {
                        cachedFragment.scrollToTop();
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                // Variant 3 switches to the profile tab and resets the icons like variant 1 but
                // leaves any floating fragment in place.
                ViewPager2 viewPager2 = (ViewPager2) ((MainTabFragment) this.target).findCachedView(ResourceIds.fr_main_tab_switcher);
                viewPager2.setCurrentItem(MainTabFragment.indexOfProfileTab((MainTabFragment) this.target), false);
                ((MainTabBottomView) ((MainTabFragment) this.target).findCachedView(ResourceIds.fr_main_tab_bottom)).resetIcons();
                return;
            }
            case 4: {
                MainTabFragment mainTabFragment = (MainTabFragment) this.target;
                MainPagerAdapter mainPagerAdapter = mainTabFragment.pagerAdapter;
                if (mainPagerAdapter != null) {
                    ViewPager2 viewPager2 = (ViewPager2) mainTabFragment.findCachedView(ResourceIds.fr_main_tab_switcher);
                    Intrinsics.checkExpressionValueIsNotNull(viewPager2, "fr_main_tab_switcher");
                    TabPage cachedFragment = mainPagerAdapter.getCachedFragment(viewPager2.getCurrentItem());
                    if (cachedFragment != null) {
                        cachedFragment.scrollToTop();
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                Fragment floatingFragment = ((MainTabFragment) this.target).getChildFragmentManager().findFragmentByTag("floating_fragment");
                // communityId stays 0 unless the floating fragment is a CommunityFragment. For
                // example, with a community fragment whose id is 42 on top, the editor opens with
                // 42; otherwise it opens with 0.
                long communityId = 0;
                if (floatingFragment != null && (floatingFragment instanceof CommunityFragment)) {
                    communityId = ((CommunityFragment) floatingFragment).getCommunityId();
                }
                ContentEditorActivity.ContentEditorLauncher companion = ContentEditorActivity.ContentEditorLauncher;
                MainTabFragment mainTabFragment = (MainTabFragment) this.target;
                // The request code is launch's default, 1000.
                companion.launch(mainTabFragment, true, null, null, communityId, ContentEndType.HOME, 1000);
                return;
            }
            case 6: {
                ((MainTabFragment) this.target).hideFloatingFragment(false);
                ((ViewPager2) ((MainTabFragment) this.target).findCachedView(ResourceIds.fr_main_tab_switcher)).setCurrentItem(((MainTabFragment) this.target).tabs.indexOf(HomeTab.HOME), false);
                // Variant 6, after hiding the floating fragment and selecting HomeTab.HOME's index
                // in the fragment's tab list, sets the home and profile icons to ic_bar_home and
                // ic_bar_my directly instead of calling resetIcons.
                MainTabBottomView mainTabBottomView = (MainTabBottomView) ((MainTabFragment) this.target).findCachedView(ResourceIds.fr_main_tab_bottom);
                ((ImageView) mainTabBottomView.findCachedView(ResourceIds.main_bottom_home)).setImageDrawable(mainTabBottomView.getContext().getDrawable(R.drawable.ic_bar_home));
                ((ImageView) mainTabBottomView.findCachedView(ResourceIds.main_bottom_my)).setImageDrawable(mainTabBottomView.getContext().getDrawable(R.drawable.ic_bar_my));
                return;
            }
            case 7: {
                // Variant 7 repeats variants 2 and 4 step for step.
                MainTabFragment mainTabFragment = (MainTabFragment) this.target;
                MainPagerAdapter mainPagerAdapter = mainTabFragment.pagerAdapter;
                if (mainPagerAdapter != null) {
                    ViewPager2 viewPager2 = (ViewPager2) mainTabFragment.findCachedView(ResourceIds.fr_main_tab_switcher);
                    Intrinsics.checkExpressionValueIsNotNull(viewPager2, "fr_main_tab_switcher");
                    TabPage cachedFragment = mainPagerAdapter.getCachedFragment(viewPager2.getCurrentItem());
                    if (cachedFragment != null) {
                        cachedFragment.scrollToTop();
                        return;
                    }
                    return;
                }
                return;
            }
            default:
                throw null;
        }
    }

    public MainScreenEventConsumer(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}
