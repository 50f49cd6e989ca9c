package unnamed;

import androidx.fragment.app.Fragment;

import app.home.MainTabFragment;
import app.home.TabPage;
import app.home.LoginMode;

// Passes events only while no matching floating fragment is shown.
public final class FloatingFragmentFilter<T> implements c.b.x.k {
    public final int kind;
    public final Object owner;

    public FloatingFragmentFilter(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final boolean a(Object t) {
        int i = this.kind;
        // Both kinds pass by default and block only because of what is shown under
        // "floating_fragment".
        boolean z = true;
        if (i != 0) {
            if (i == 1) {
                if (((LoginMode) t) != null) {
                    if (((MainTabFragment) this.owner).getChildFragmentManager().I("floating_fragment") != null) {
                        // Kind 1 blocks while any floating fragment is shown.
                        z = false;
                    }
                    return z;
                }
                d6.r.c.g.g("it");
                throw null;
            }
            throw null;
        } else if (((LoginMode) t) != null) {
            Fragment fragment = ((MainTabFragment) this.owner).getChildFragmentManager().I("floating_fragment");
            if (fragment != null) {
                // Kind 0 blocks only while the floating fragment is a TabPage.
                return fragment instanceof TabPage ^ true;
            }
            return true;
        } else {
            // A null login mode fails the "it" check instead of being filtered out.
            d6.r.c.g.g("it");
            throw null;
        }
    }
}
