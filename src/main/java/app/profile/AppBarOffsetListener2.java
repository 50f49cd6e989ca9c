/*
 * Listens for AppBarLayout offset changes for a UserProfileFragment. On each change it looks up
 * the profile detail view with findCachedViewById. If that view exists, it measures the view's
 * bounds relative to the app bar into a new Rect. If the view is absent, the call does nothing.
 */
package app.profile;

import android.graphics.Rect;

import com.google.android.material.appbar.AppBarLayout;

import app.ResourceIds;

import io.venti.presentation.user.UserProfileDetailView;

public final class AppBarOffsetListener2 implements AppBarLayout.OnOffsetChangedListener {
    public final UserProfileFragment fragment;

    public AppBarOffsetListener2(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        UserProfileDetailView userProfileDetailView = (UserProfileDetailView) this.fragment.findCachedViewById(ResourceIds.fr_user_profile_detail);
        if (userProfileDetailView != null) {
            androidx.coordinatorlayout.widget.ViewGroupUtils.getDescendantRect(appBarLayout, userProfileDetailView, new Rect());
        }
    }
}
