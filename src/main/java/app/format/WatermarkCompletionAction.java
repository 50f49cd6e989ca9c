/*
 * Completion callback that, whatever the result or error, emits true on the manager's result
 * subject and then runs the optional onDone.
 */
package app.format;

import io.reactivex.functions.BiConsumer;
import kotlin.jvm.functions.Function0;

public final class WatermarkCompletionAction<T1, T2> implements BiConsumer {
    public final WatermarkManager watermarkManager;
    public final Function0 onDone;

    public WatermarkCompletionAction(WatermarkManager watermarkManager, Function0 onDone) {
        this.watermarkManager = watermarkManager;
        this.onDone = onDone;
    }

    @Override
    public void accept(Object result, Object error) {
        this.watermarkManager.resultSubject.onNext(true);
        Function0 onDone = this.onDone;
        // onDone may be null, in which case only the emission happens.
        if (onDone != null) {
            onDone.invoke();
        }
    }
}
