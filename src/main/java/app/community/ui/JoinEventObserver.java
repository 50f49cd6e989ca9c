/*
 * Turns each join-toggle emission into a view model call on the end fragment: true joins the
 * community and false leaves it. A null value throws before either call is made.
 */
package app.community.ui;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class JoinEventObserver<T> implements Consumer<Boolean> {
    public final CommunityEndFragment fragment;

    public JoinEventObserver(CommunityEndFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void accept(Boolean joinEvent) {
        Intrinsics.checkNotNullExpressionValue(joinEvent, "joinEvent");
        if (joinEvent.booleanValue()) {
            this.fragment.getCommunityViewModel().join();
        } else {
            this.fragment.getCommunityViewModel().leave();
        }
    }
}
