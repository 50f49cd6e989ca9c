/*
 * Starts an activity from the home fragment when an event arrives, ignoring its value: kind 0
 * opens search and kind 1 opens notifications, each through an explicit Intent built on the
 * fragment's context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import app.home.HomeFragment;
import io.venti.presentation.noti.NotiActivity;
import io.venti.presentation.search.SearchActivity;

// Opens search (kind 0) or notifications (kind 1) from the home page.
public final class NavigationConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public final int kind;
    public final Object owner;

    public NavigationConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // requireContext() throws IllegalStateException if the fragment is detached, so no
                // activity starts then.
                Context requireContext = ((HomeFragment) this.owner).requireContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
                requireContext.startActivity(new Intent(requireContext, NotiActivity.class));
                return;
            }
            // Other kinds throw a NullPointerException.
            throw null;
        }
        Context requireContext2 = ((HomeFragment) this.owner).requireContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(requireContext2, "requireContext()");
        requireContext2.startActivity(new Intent(requireContext2, SearchActivity.class));
    }
}
