/*
 * Mirrors a Boolean stream onto the UserListFragment's swipe-refresh spinner: true shows the
 * spinner and false hides it.
 */
package app.profile;

import app.ResourceIds;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import io.venti.presentation.common.widget.VentiSwipeRefreshLayout;

public final class RefreshConsumer<T> implements Consumer<Boolean> {
    public final UserListFragment owner;

    public RefreshConsumer(UserListFragment userListFragment) {
        this.owner = userListFragment;
    }

    @Override
    public final void accept(Boolean bool) {
        // If findViewCached returns null or the emitted value is null, the checks throw before
        // setRefreshing is reached.
        VentiSwipeRefreshLayout ventiSwipeRefreshLayout = (VentiSwipeRefreshLayout) this.owner.findViewCached(ResourceIds.fr_user_list_refresh);
        Intrinsics.checkExpressionValueIsNotNull(ventiSwipeRefreshLayout, "fr_user_list_refresh");
        Intrinsics.checkExpressionValueIsNotNull(bool, "it");
        ventiSwipeRefreshLayout.setRefreshing(bool.booleanValue());
    }
}
