/*
 * On each Boolean event, without reading its value, kind 0 shows a new SettingFragment page on the
 * MainTabFragment, and kind 1 shows its default page. Both pass true to the show call, and other
 * kinds throw.
 */
package unnamed;

import app.home.MainTabFragment;
import app.home.SettingFragment;

import io.reactivex.functions.Consumer;

// Main tab navigation triggered by a boolean event; kind selects the target.
public final class ToggleConsumer2<T> implements Consumer {
    public final int kind;
    public final Object fragment;

    public ToggleConsumer2(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            Boolean value = (Boolean) obj;
            MainTabFragment.showPage((MainTabFragment) this.fragment, true, new SettingFragment());
        } else if (i == 1) {
            Boolean value = (Boolean) obj;
            MainTabFragment.showDefaultPage((MainTabFragment) this.fragment, true);
        } else {
            throw null;
        }
    }
}
