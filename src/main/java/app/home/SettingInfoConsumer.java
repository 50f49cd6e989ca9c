/*
 * Records the keyboard height into the settings fragment's statusBarHeight field from each
 * keyboard event.
 */
package app.home;

import app.common.ui.KeyboardVisibilityWatcher;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class SettingInfoConsumer<T> implements Consumer {
    public final SettingFragment fragment;

    public SettingInfoConsumer(SettingFragment n) {
        this.fragment = n;
    }

    @Override
    public void accept(Object o) {
        KeyboardVisibilityWatcher.KeyboardEventSource.KeyboardEvent info = (KeyboardVisibilityWatcher.KeyboardEventSource.KeyboardEvent) o;
        SettingFragment it = this.fragment;
        Intrinsics.checkExpressionValueIsNotNull(info, "info");
        // An open keyboard stores its height delta, for example 840 while open. A closed one
        // resets the field to 0 so no stale height remains.
        it.statusBarHeight = info.isOpen ? info.heightDelta : 0;
    }
}
