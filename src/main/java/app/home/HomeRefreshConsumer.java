/*
 * Reacts to any emission, whatever its value, by asking the home fragment's view model to refresh.
 */
package app.home;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class HomeRefreshConsumer implements Consumer<Object> {
    public final HomeFragment fragment;

    public HomeRefreshConsumer(HomeFragment n) {
        this.fragment = n;
    }

    @Override
    public final void accept(Object o) {
        HomeViewModel homeViewModel = this.fragment.homeViewModel;
        // homeViewModel is late-set; an emission before it is assigned throws rather than
        // refreshing.
        if (homeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
            throw null;
        }
        homeViewModel.refresh();
    }
}
