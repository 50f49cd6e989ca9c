/*
 * Filters LoginMode events against the fragment tagged "floating_fragment" in the main tab
 * fragment's child manager, looked up afresh on every test. Kind 0 blocks only when that fragment
 * is a TabPage; kind 1 blocks whenever any such fragment exists.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import app.home.MainTabFragment;
import app.home.TabPage;
import app.home.LoginViewModel.LoginMode;

// Passes events only while no matching floating fragment is shown.
public final class FloatingFragmentFilter<T> implements io.reactivex.functions.Predicate {
    public final int kind;
    public final Object owner;

    public FloatingFragmentFilter(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final boolean test(Object t) {
        int i = this.kind;
        boolean z = true;
        if (i != 0) {
            if (i == 1) {
                // A null event throws through throwJavaNpe instead of returning false.
                if (((LoginMode) t) != null) {
                    if (((MainTabFragment) this.owner).getChildFragmentManager().findFragmentByTag("floating_fragment") != null) {
                        z = false;
                    }
                    return z;
                }
                kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
                throw null;
            }
            throw null;
        } else if (((LoginMode) t) != null) {
            Fragment fragment = ((MainTabFragment) this.owner).getChildFragmentManager().findFragmentByTag("floating_fragment");
            if (fragment != null) {
                // XOR with true negates the instanceof: a TabPage gives false, any other floating
                // fragment gives true.
                return fragment instanceof TabPage ^ true;
            }
            return true;
        } else {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
            throw null;
        }
    }
}
