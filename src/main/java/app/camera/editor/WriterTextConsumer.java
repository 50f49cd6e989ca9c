/*
 * Writes each emitted string into the editor's writer view and moves the cursor to its end.
 */
package app.camera.editor;

import app.ResourceIds;

import io.reactivex.functions.Consumer;

import io.venti.presentation.editor.ContentEditorFragment;
import io.venti.presentation.editor.ContentEditorWriter;

public final class WriterTextConsumer implements Consumer<String> {
    public final ContentEditorFragment fragment;

    public WriterTextConsumer(ContentEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String text) {
        ((ContentEditorWriter) fragment.findCachedView(ResourceIds.fr_content_editor_writer)).setText(text);
        ((ContentEditorWriter) fragment.findCachedView(ResourceIds.fr_content_editor_writer)).setSelection(text.length());
    }
}
