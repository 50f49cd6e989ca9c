/*
 * Saves the push settings of the PushSettingFragment held in target whenever a Boolean arrives.
 * All six ids, 0 to 5, make the same call, so the id only tells instances apart, and any other id
 * throws a NullPointerException.
 */
package unnamed;

import app.eldadex.ui.PushSettingFragment;
import io.reactivex.functions.Consumer;

public final class ToggleConsumer<T> implements Consumer {
    // selects which branch accept runs
    public final int $id;
    public final Object target;

    public ToggleConsumer(int id, Object target) {
        this.$id = id;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        switch (this.$id) {
            default: {
                throw null;
            }
            case 5: {
                // The cast checks the type only, and the value is not read. A non-Boolean item
                // throws ClassCastException before saving, while a null passes the cast and still
                // saves.
                t = (Boolean)t;
                PushSettingFragment.savePushSettings((PushSettingFragment)this.target);
                return;
            }
            case 4: {
                t = (Boolean)t;
                PushSettingFragment.savePushSettings((PushSettingFragment)this.target);
                return;
            }
            case 3: {
                t = (Boolean)t;
                PushSettingFragment.savePushSettings((PushSettingFragment)this.target);
                return;
            }
            case 2: {
                t = (Boolean)t;
                PushSettingFragment.savePushSettings((PushSettingFragment)this.target);
                return;
            }
            case 1: {
                t = (Boolean)t;
                PushSettingFragment.savePushSettings((PushSettingFragment)this.target);
                return;
            }
            case 0: 
        }
        t = (Boolean)t;
        PushSettingFragment.savePushSettings((PushSettingFragment)this.target);
    }
}
