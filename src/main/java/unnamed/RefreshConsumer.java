/*
 * Reacts to Boolean flags for a UserProfileFragment. Variant 0 passes the flag to the
 * swipe-refresh layout of the profile screen. Variant 1 treats it as a loading flag: true adds a
 * fragment through a transaction from navigationHelper on the child fragment manager, false
 * removes it. navigationHelper must be set first, and a null flag fails a non-null check before
 * anything changes.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import app.ResourceIds;
import app.paging.TaggedFragmentFactory;
import app.profile.UserProfileFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import io.venti.presentation.common.widget.VentiSwipeRefreshLayout;

public final class RefreshConsumer<T> implements Consumer {
    public final int variant;
    public final Object target;

    public RefreshConsumer(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int variant = this.variant;
        if (variant != 0) {
            if (variant == 1) {
                Boolean loading = (Boolean) value;
                // A null flag stops here with an IllegalStateException, so neither branch runs.
                Intrinsics.checkExpressionValueIsNotNull(loading, "it");
                // show or hide the dialog fragment while loading
                if (loading.booleanValue()) {
                    UserProfileFragment userProfileFragment = (UserProfileFragment) this.target;
                    // Both branches fetch the same helper and child fragment manager; only the
                    // last call, addFragment or removeFragment, differs.
                    TaggedFragmentFactory taggedFragmentFactory = userProfileFragment.navigationHelper;
                    if (taggedFragmentFactory != null) {
                        FragmentManager fragmentManager = userProfileFragment.getChildFragmentManager();
                        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
                        // Each call opens a new transaction on the fragment's own child fragment
                        // manager rather than the activity's.
                        taggedFragmentFactory.newTransaction(fragmentManager).addFragment();
                        return;
                    }
                    // The exception names the property dialogFragmentController, not
                    // navigationHelper.
                    Intrinsics.throwUninitializedPropertyAccessException("dialogFragmentController");
                    throw null;
                } else {
                    UserProfileFragment userProfileFragment = (UserProfileFragment) this.target;
                    TaggedFragmentFactory taggedFragmentFactory = userProfileFragment.navigationHelper;
                    if (taggedFragmentFactory != null) {
                        FragmentManager fragmentManager = userProfileFragment.getChildFragmentManager();
                        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
                        taggedFragmentFactory.newTransaction(fragmentManager).removeFragment();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("dialogFragmentController");
                    throw null;
                }
            }
            throw null;
        } else {
            Boolean refreshing = (Boolean) value;
            VentiSwipeRefreshLayout ventiSwipeRefreshLayout = (VentiSwipeRefreshLayout) ((UserProfileFragment) this.target).getViewById(ResourceIds.fr_user_profile_refresh);
            Intrinsics.checkExpressionValueIsNotNull(ventiSwipeRefreshLayout, "fr_user_profile_refresh");
            // Both the view and the flag are checked, so a null flag fails with
            // IllegalStateException instead of an unboxing NullPointerException.
            Intrinsics.checkExpressionValueIsNotNull(refreshing, "it");
            ventiSwipeRefreshLayout.setRefreshing(refreshing.booleanValue());
        }
    }
}
