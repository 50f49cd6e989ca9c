/*
 * Listens to app bar offset changes for a MyProfileFragment and, on each change, measures the
 * profile detail view's rectangle relative to the app bar.
 */
package app.profile;

import android.graphics.Rect;

import app.ResourceIds;

import com.google.android.material.appbar.AppBarLayout;

import io.venti.presentation.user.UserProfileDetailView;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final MyProfileFragment fragment;

    public AppBarOffsetListener(MyProfileFragment myProfileFragment) {
        this.fragment = myProfileFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        UserProfileDetailView detailView = (UserProfileDetailView) this.fragment.findViewCached(ResourceIds.fr_my_profile_detail);
        // The detail view is looked up again on each offset change, and measuring is skipped
        // whenever the lookup returns null.
        if (detailView != null) {
            androidx.coordinatorlayout.widget.ViewGroupUtils.getDescendantRect(appBarLayout, detailView, new Rect());
        }
    }
}
