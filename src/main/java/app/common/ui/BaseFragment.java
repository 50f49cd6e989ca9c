/*
 * Base fragment offering a back-press query over its primary child chain, a hook called after each
 * view teardown, and view-model cleanup tied to configuration changes.
 */
package app.common.ui;

import androidx.fragment.app.Fragment;

public class BaseFragment extends dagger.android.support.DaggerFragment {
    // The child fragment in front is asked first
    public final boolean hasNestedBackHandler() {
        androidx.fragment.app.FragmentManager childFragmentManager = this.getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        Fragment fragment = childFragmentManager.getPrimaryNavigationFragment();
        // True if this fragment or any BaseFragment down the primary-child chain handles back; the
        // walk stops at the first primary child that is not a BaseFragment.
        if ((fragment instanceof BaseFragment && ((BaseFragment) fragment).hasNestedBackHandler()) || this.handlesBackPress()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean handlesBackPress() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // View models survive a configuration change such as rotation and are cleared in every
        // other case, including when no activity is attached.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            getViewModelStore().clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.onCloseRequested();
    }

    public void onCloseRequested() {
    }
}
