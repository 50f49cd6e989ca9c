/*
 * Shows the discover section at the bottom of the home screen whenever a HomeContentList is
 * emitted. It reveals the section title, then swaps a fresh ContentListFragment, seeded with the
 * emitted contents, last id and more-flag, into the bottom container as the child fragment
 * manager's primary navigation fragment.
 */
package app.home;

import android.widget.FrameLayout;
import android.widget.TextView;

import app.content.page.ContentListArgs;
import app.content.page.ContentListFragment;
import app.content.page.ContentListType;
import app.ResourceIds;

public final class BottomContentShower implements io.reactivex.functions.Consumer<HomeContentList> {
    public final HomeFragment fragment;

    public BottomContentShower(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void accept(HomeContentList it) {
        TextView textView = (TextView) this.fragment._$_findCachedViewById(ResourceIds.fr_home_bottom_title);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "fr_home_bottom_title");
        // 0 is View.VISIBLE; the title stays hidden until the first content list arrives.
        textView.setVisibility(0);
        androidx.fragment.app.FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
        FrameLayout frameLayout = (FrameLayout) this.fragment._$_findCachedViewById(ResourceIds.fr_home_bottom_content);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frameLayout, "fr_home_bottom_content");
        int id = frameLayout.getId();
        // The empty long array and the DISCOVER type are passed unchanged; paging state comes from
        // the emitted lastContentId and allowMore.
        ContentListFragment newInstanceWithContents = ContentListFragment.newInstanceWithContents(new long[0], ContentListType.DISCOVER, new ContentListArgs(it.contentList, it.lastContentId, it.allowMore));
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replace rather than add, so a second emission removes the previous list from the
        // container instead of stacking a new one on top.
        transaction.replace(id, newInstanceWithContents, "discoverFragment");
        transaction.setPrimaryNavigationFragment(newInstanceWithContents);
        // commit is asynchronous; calling it after the fragment's state is saved throws
        // IllegalStateException.
        transaction.commit();
    }
}
