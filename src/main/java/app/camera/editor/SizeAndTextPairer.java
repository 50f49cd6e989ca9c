/*
 * Stateless shared BiFunction that combines a preview size and a text into a Kotlin Pair. A null
 * in either argument throws a parameter check naming it "a" or "b".
 */
package app.camera.editor;

import android.util.Size;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SizeAndTextPairer<T1, T2, R> implements BiFunction<Size, String, Pair<Size, String>> {
    public static final SizeAndTextPairer INSTANCE = new SizeAndTextPairer<>();

    @Override
    public Pair<Size, String> apply(Size size, String text) {
        if (size == null) {
            Intrinsics.checkParameterIsNotNull(null, "a");
            throw null;
        } else if (text != null) {
            return new Pair<>(size, text);
        } else {
            Intrinsics.checkParameterIsNotNull(null, "b");
            throw null;
        }
    }
}
