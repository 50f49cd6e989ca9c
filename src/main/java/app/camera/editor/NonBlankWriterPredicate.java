/*
 * Lets an incoming text through only when it is not blank and the editor's writer view is still
 * blank. This keeps the text from overwriting what the user has typed.
 */
package app.camera.editor;

import app.ResourceIds;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import io.venti.presentation.editor.ContentEditorFragment;
import io.venti.presentation.editor.ContentEditorWriter;

public final class NonBlankWriterPredicate implements Predicate<String> {
    public final ContentEditorFragment fragment;

    public NonBlankWriterPredicate(ContentEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(String text) {
        if (text == null) {
            Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        } else if (!kotlin.text.StringsKt.isBlank(text)) {
            ContentEditorWriter writer = (ContentEditorWriter) fragment.findCachedView(ResourceIds.fr_content_editor_writer);
            Intrinsics.checkExpressionValueIsNotNull(writer, "fr_content_editor_writer");
            // If getText() returns null, String.valueOf gives "null", which is not blank, so the
            // text is rejected. For example, text "hi" with an empty writer passes, and with
            // writer text "x" it does not.
            if (kotlin.text.StringsKt.isBlank(String.valueOf(writer.getText()))) {
                return true;
            }
        }
        return false;
    }
}
