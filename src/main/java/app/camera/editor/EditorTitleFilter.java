/*
 * Lets an event through only when CommunityEditorFragment.isDoneEnabled is true for the fragment.
 * Apart from a null check, the event's value is ignored. A null value throws an exception rather
 * than returning false.
 */
package app.camera.editor;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class EditorTitleFilter<T> implements Predicate<Object> {
    public final CommunityEditorFragment fragment;

    public EditorTitleFilter(CommunityEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(Object obj) {
        if (obj != null) {
            CommunityEditorFragment communityEditorFragment = this.fragment;
            return CommunityEditorFragment.isDoneEnabled(communityEditorFragment);
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
