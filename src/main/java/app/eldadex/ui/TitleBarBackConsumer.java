/*
 * Finishes the hosting activity whenever the title bar's left click emits, ignoring the emitted
 * value; a detached fragment, whose activity is null, makes it a no-op.
 */
package app.eldadex.ui;

import android.app.Activity;

import io.reactivex.functions.Consumer;

public final class TitleBarBackConsumer<T> implements Consumer<Object> {
    public final PushSettingFragment $fragment;

    @Override // c.b.x.Consumer
    public final void accept(Object obj) {
        Activity activity = this.$fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public TitleBarBackConsumer(PushSettingFragment pushSettingFragment) {
        this.$fragment = pushSettingFragment;
    }
}
