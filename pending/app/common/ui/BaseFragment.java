package app.common.ui;

import androidx.fragment.app.Fragment;

public class BaseFragment extends b6.c.f.c_2 {
    // The child fragment in front is asked first
    public final boolean hasNestedBackHandler() {
        a6.n.d.r childFragmentManager = this.t();
        d6.r.c.g.b(childFragmentManager, "childFragmentManager");
        Fragment fragment = childFragmentManager.q;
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
    public void X() {
        // Clears the view model store when this fragment is torn down.
        this.I = true;
        getViewModelStore().a();
    }

    @Override
    public void Y() {
        this.I = true;
        // Subclasses override onCloseRequested to react when the fragment's view goes away.
        this.onCloseRequested();
    }

    public void onCloseRequested() {
    }
}
