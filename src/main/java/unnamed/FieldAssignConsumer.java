/*
 * Stores each ForegroundTracker.State it receives as currentAppState on the MainTabFragment held
 * in target, replacing the previous value. Ids 0 and 1 do the same, and any other id throws a
 * NullPointerException.
 */
package unnamed;

import app.format.ForegroundTracker;
import app.home.MainTabFragment;
import io.reactivex.functions.Consumer;

public final class FieldAssignConsumer<T> implements Consumer {
    // selects which branch accept runs
    public final int $id;
    public final Object target;

    public FieldAssignConsumer(int id, Object target) {
        this.$id = id;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        switch (this.$id) {
            default: {
                throw null;
            }
            case 1: {
                ((MainTabFragment)this.target).currentAppState = (ForegroundTracker.State)t;
                return;
            }
            case 0: 
        }
        ((MainTabFragment)this.target).currentAppState = (ForegroundTracker.State)t;
    }
}
