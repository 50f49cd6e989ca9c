package app.profile;

import c.b.x.Consumer;
import d6.r.c.Intrinsics;

/**
 * Forwards a scroll position to MyProfileFragment so it can apply the offset.
 */
public final class ScrollOffsetConsumer<T> implements Consumer<Integer> {
    public final MyProfileFragment fragment;

    public ScrollOffsetConsumer(MyProfileFragment myProfileFragment) {
        this.fragment = myProfileFragment;
    }

    @Override
    public final void f(Integer num) {
        MyProfileFragment myProfileFragment = this.fragment;
        // A null value throws here, before it is unboxed.
        Intrinsics.b(num, "scrolledY");
        MyProfileFragment.applyScrollOffset(myProfileFragment, num);
    }
}
