/*
 * Maps a HashMap keyed by EditorFragmentType to the Boolean stored under CONTENT_EDITOR. For
 * example, a map holding CONTENT_EDITOR to true gives TRUE, and an empty map gives FALSE.
 */
package app.camera.editor;

import io.venti.presentation.editor.ContentEditorFragment;

import java.util.HashMap;

public final class ContentEditorFlagMapper implements io.reactivex.functions.Function<Object, Object> {
    public final ContentEditorFragment fragment;

    public ContentEditorFlagMapper(ContentEditorFragment contentEditorFragment) {
        this.fragment = contentEditorFragment;
    }

    @Override
    public Object apply(Object obj) {
        HashMap hashMap = (HashMap) obj;
        EditorFragmentType type = EditorFragmentType.CONTENT_EDITOR;
        if (hashMap != null) {
            // A null fragment makes the mapping throw even though no fragment member is read.
            if (this.fragment == null) {
                throw null;
            }
            Boolean bool;
            // An absent key gives FALSE, but a key that is present with a null value throws a
            // NullPointerException.
            if (hashMap.containsKey(type)) {
                if (this.fragment == null) {
                    throw null;
                }
                Object value = hashMap.get(type);
                if (value == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                bool = (Boolean) value;
            } else {
                bool = Boolean.FALSE;
            }
            return bool;
        }
        // A null map is rejected with an exception.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
