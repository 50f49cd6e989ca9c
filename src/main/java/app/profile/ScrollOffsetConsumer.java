/*
 * Forwards each scroll offset from a stream to MyProfileFragment.applyScrollOffset for the
 * fragment given at construction; a null value throws first.
 */
package app.profile;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollOffsetConsumer<T> implements Consumer<Integer> {
    public final MyProfileFragment fragment;

    public ScrollOffsetConsumer(MyProfileFragment myProfileFragment) {
        this.fragment = myProfileFragment;
    }

    @Override
    public final void accept(Integer num) {
        MyProfileFragment myProfileFragment = this.fragment;
        Intrinsics.checkExpressionValueIsNotNull(num, "scrolledY");
        MyProfileFragment.applyScrollOffset(myProfileFragment, num);
    }
}
