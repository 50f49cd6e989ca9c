/*
 * Hands every emitted vertical scroll offset to UserProfileFragment.applyScrollOffset for its
 * owner, after the check rejects a null value.
 */
package app.profile;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollYConsumer<T> implements Consumer<Integer> {
    public final UserProfileFragment owner;

    public ScrollYConsumer(UserProfileFragment userProfileFragment) {
        this.owner = userProfileFragment;
    }

    @Override
    public final void accept(Integer num) {
        UserProfileFragment userProfileFragment = this.owner;
        Intrinsics.checkExpressionValueIsNotNull(num, "scrolledY");
        UserProfileFragment.applyScrollOffset(userProfileFragment, num);
    }
}
