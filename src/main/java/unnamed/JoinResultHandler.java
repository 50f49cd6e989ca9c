/*
 * Consumer for a JoinFragment held in owner that ignores the emitted value. Mode 0 reloads the
 * community through the fragment's contentJoinViewModel and throws Kotlin's uninitialized-property
 * exception if that view model is unset. Mode 1 finishes the host activity.
 */
package unnamed;

import android.app.Activity;

import app.content.page.CommunityViewModel2;
import app.content.page.JoinFragment;

public final class JoinResultHandler<T> implements io.reactivex.functions.Consumer<Object> {
    public final int mode;
    public final Object owner;

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                CommunityViewModel2 communityViewModel2 = ((JoinFragment) this.owner).contentJoinViewModel;
                if (communityViewModel2 != null) {
                    communityViewModel2.loadCommunity();
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contentJoinViewModel");
                throw null;
            case 1:
                Activity activity = ((JoinFragment) this.owner).getActivity();
                // getActivity returns null while the fragment is detached, and in that case the
                // finish is skipped.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    public JoinResultHandler(int i, Object owner) {
        this.mode = i;
        this.owner = owner;
    }
}
