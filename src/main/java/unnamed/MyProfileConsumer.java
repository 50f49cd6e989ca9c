/*
 * Drives MyProfileFragment's screen from three boolean streams chosen by kind. Kind 0 mirrors a
 * loading flag onto the pull-to-refresh spinner, kind 1 switches between the profile layout and
 * the logged-out layout, and kind 2 adds or removes a child fragment through the fragment's
 * TaggedFragmentFactory. Each branch casts the emission to Boolean and rejects null through the
 * Kotlin null checks before using it.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ResourceIds;
import app.paging.TaggedFragmentFactory;
import app.profile.MyProfileFragment;

import io.reactivex.functions.Consumer;

import io.venti.presentation.common.widget.VentiSwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class MyProfileConsumer<T> implements Consumer {
    public final int kind;
    public final Object target;

    public MyProfileConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        TaggedFragmentFactory dialogFragmentController;
        int i = this.kind;
        SwipeRefreshLayout swipeRefreshLayout;
        ConstraintLayout constraintLayout;
        if (i != 0) {
            if (i == 1) {
                Boolean loggedIn = (Boolean) obj;
                Intrinsics.checkExpressionValueIsNotNull(loggedIn, "loggedIn");
                // The two layouts are always set opposite: logged in shows the profile and makes
                // the logout layout invisible, and logged out does the reverse; INVISIBLE keeps
                // each layout's space, so the screen does not reflow.
                if (loggedIn.booleanValue()) {
                    constraintLayout = (ConstraintLayout) ((MyProfileFragment) this.target).findViewCached(ResourceIds.fr_my_profile_layout);
                    Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "fr_my_profile_layout");
                    constraintLayout.setVisibility(0);
                    constraintLayout = (ConstraintLayout) ((MyProfileFragment) this.target).findViewCached(ResourceIds.fr_my_profile_logout_layout);
                    Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "fr_my_profile_logout_layout");
                    constraintLayout.setVisibility(4);
                } else {
                    constraintLayout = (ConstraintLayout) ((MyProfileFragment) this.target).findViewCached(ResourceIds.fr_my_profile_layout);
                    Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "fr_my_profile_layout");
                    constraintLayout.setVisibility(4);
                    constraintLayout = (ConstraintLayout) ((MyProfileFragment) this.target).findViewCached(ResourceIds.fr_my_profile_logout_layout);
                    Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "fr_my_profile_logout_layout");
                    constraintLayout.setVisibility(0);
                }
            } else if (i == 2) {
                // A refresh answered within the delay after the page closed has no dialog to show or hide.
                if (!((MyProfileFragment) this.target).isAdded()) return;
                // getChildFragmentManager throws when the fragment is not attached, so the isAdded
                // check above must stay ahead of any use of it.
                Boolean it = (Boolean) obj;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // True adds the fragment and false removes it, each through a new transaction on
                // the child fragment manager.
                if (it.booleanValue()) {
                    dialogFragmentController = ((MyProfileFragment) this.target).fragmentFactory;
                    // The factory is late-initialised; an emission before it is set throws the
                    // uninitialised-property exception in either branch.
                    if (dialogFragmentController != null) {
                        FragmentManager t = ((MyProfileFragment) this.target).getChildFragmentManager();
                        Intrinsics.checkExpressionValueIsNotNull(t, "childFragmentManager");
                        dialogFragmentController.newTransaction(t).addFragment();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogFragmentController");
                        throw null;
                    }
                } else {
                    dialogFragmentController = ((MyProfileFragment) this.target).fragmentFactory;
                    if (dialogFragmentController != null) {
                        FragmentManager t2 = ((MyProfileFragment) this.target).getChildFragmentManager();
                        Intrinsics.checkExpressionValueIsNotNull(t2, "childFragmentManager");
                        dialogFragmentController.newTransaction(t2).removeFragment();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogFragmentController");
                        throw null;
                    }
                }
            } else {
                throw null;
            }
        } else {
            Boolean loading = (Boolean) obj;
            swipeRefreshLayout = (VentiSwipeRefreshLayout) ((MyProfileFragment) this.target).findViewCached(ResourceIds.fr_my_profile_refresh);
            Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "fr_my_profile_refresh");
            Intrinsics.checkExpressionValueIsNotNull(loading, "it");
            // The spinner follows the flag exactly: true starts the refresh animation and false
            // stops it, so a stream that never emits false leaves it spinning.
            swipeRefreshLayout.setRefreshing(loading.booleanValue());
        }
    }
}
