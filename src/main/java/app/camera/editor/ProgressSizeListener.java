/*
 * Kotlin two-argument lambda that forwards each width and height pair as an android.util.Size into
 * the camera fragment's previewSizeSubject.
 */
package app.camera.editor;

import android.util.Size;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressSizeListener extends kotlin.jvm.internal.Lambda<Unit> implements Function2<Integer, Integer, Unit> {
    public final CameraFragment fragment;

    public ProgressSizeListener(CameraFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer width, Integer height) {
        // A null width or height throws here on unboxing, before anything is emitted.
        int widthValue = ((Number) width).intValue();
        int heightValue = ((Number) height).intValue();
        fragment.previewSizeSubject.onNext(new Size(widthValue, heightValue));
        return Unit.INSTANCE;
    }
}
