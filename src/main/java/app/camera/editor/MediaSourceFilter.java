/*
 * Singleton predicate that passes only (EditorType, value) pairs whose type is not NONE, so NONE
 * pairs are filtered out. A null pair throws.
 */
package app.camera.editor;

import io.venti.presentation.editor.MediaSourceBookFragment;

public final class MediaSourceFilter<T> implements io.reactivex.functions.Predicate {
    public static final MediaSourceFilter instance = new MediaSourceFilter<>();

    @Override
    public boolean test(Object o) {
        kotlin.Pair pair = (kotlin.Pair) o;
        if (pair == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        }
        return (MediaSourceBookFragment.EditorType) pair.getFirst() != MediaSourceBookFragment.EditorType.NONE;
    }
}
