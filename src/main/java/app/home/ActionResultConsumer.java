/*
 * Turns each resolved deep-link item from an Rx stream into an action dispatched on the owning tab
 * fragment's activity, using the fragment's action executor. The item's action is passed on with
 * no third argument.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;
import app.deeplink.ActionDispatcher;
import app.deeplink.DeepLinkResolver;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ActionResultConsumer<T> implements Consumer {
    public final MainTabFragment fragment;

    public ActionResultConsumer(MainTabFragment n) {
        this.fragment = n;
    }

    @Override
    public void accept(Object o) {
        DeepLinkResolver action = (DeepLinkResolver) o;
        MainTabFragment owner = this.fragment;
        ActionDispatcher actionExecutor = owner.actionExecutor;
        // The executor is a late-set field; an item arriving before it is assigned throws instead
        // of dispatching.
        if (actionExecutor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionExecutor");
            throw null;
        }
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity, so no dispatch happens then.
        FragmentActivity e = owner.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(e, "requireActivity()");
        actionExecutor.dispatch(e, action.getAction(), null);
    }
}
