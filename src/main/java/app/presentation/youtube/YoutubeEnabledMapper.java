/*
 * Maps the table of editor fragment flags onto the flag for YOUTUBE_EDITOR alone.
 */
package app.presentation.youtube;

import app.camera.editor.EditorFragmentType;
import kotlin.jvm.internal.Intrinsics;
import io.venti.presentation.editor.youtube.YoutubeEditorFragment;

import java.util.HashMap;

public final class YoutubeEnabledMapper implements io.reactivex.functions.Function<HashMap<EditorFragmentType, Boolean>, Boolean> {
    public final YoutubeEditorFragment fragment;

    public YoutubeEnabledMapper(YoutubeEditorFragment youtubeEditorFragment) {
        this.fragment = youtubeEditorFragment;
    }

    @Override
    public Boolean apply(HashMap<EditorFragmentType, Boolean> hashMap) {
        if (hashMap != null) {
            EditorFragmentType editorFragmentType = EditorFragmentType.YOUTUBE_EDITOR;
            // A missing key yields false, while a key present with a null value throws. A null map
            // fails the not-null check before any lookup.
            if (hashMap.containsKey(editorFragmentType)) {
                Boolean bool = hashMap.get(editorFragmentType);
                if (bool != null) {
                    return bool;
                }
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        }
        return false;
    }
}
