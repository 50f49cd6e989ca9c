/*
 * RxJava mapping step that reads the entry for the fragment's pageType from a map of flags. For
 * example, a map holding true for that key gives true, and a map without the key gives FALSE. A
 * key that maps to null throws a NullPointerException, and a null map ends in throw null.
 */
package app.camera.editor;

import io.venti.presentation.editor.EffectEditorFragment;

import java.util.HashMap;

public final class EffectEditorFlagMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final EffectEditorFragment fragment;

    public EffectEditorFlagMapper(EffectEditorFragment effectEditorFragment) {
        this.fragment = effectEditorFragment;
    }

    @Override
    public Object apply(Object obj) {
        HashMap hashMap = (HashMap) obj;
        if (hashMap != null) {
            Boolean bool;
            // containsKey is checked first so that an absent key is told apart from a key mapped
            // to null.
            if (hashMap.containsKey(this.fragment.pageType)) {
                Object value = hashMap.get(this.fragment.pageType);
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
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
