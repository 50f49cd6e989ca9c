/*
 * Turns the task's Boolean into a Single: true passes through as true, false becomes an
 * IllegalStateException error, and null is rejected.
 */
package app.format;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class WatermarkResultMapper<T, R> implements Function {
    /**
     * Holds no state, so one shared instance serves every chain.
     */
    public static final WatermarkResultMapper INSTANCE = new WatermarkResultMapper<>();

    public WatermarkResultMapper() {
    }

    @Override
    public Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool == null) {
            Intrinsics.checkParameterIsNotNull(null, "watermarked");
            throw null;
        } else if (bool.booleanValue()) {
            return Single.just(Boolean.TRUE);
        } else {
            return Single.error(new IllegalStateException("Failed to watermark item"));
        }
    }
}
