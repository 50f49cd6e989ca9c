/*
 * Builds a video's content URI on demand. It reads the long at the binder's idColumn from the
 * binder's cursor and appends it to the external video media URI. The result depends on which row
 * the cursor is on when invoke runs, not when this provider was created.
 */
package app.camera.editor;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

public final class VideoContentUriProvider extends d6.r.c.h implements d6.r.b.a<Uri> {
    public final MediaCursorBinder binder;

    public VideoContentUriProvider(MediaCursorBinder binder) {
        super(0);
        this.binder = binder;
    }

    @Override
    public Object invoke() {
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        MediaCursorBinder mediaCursorBinder = this.binder;
        Uri contentUri = ContentUris.withAppendedId(uri, mediaCursorBinder.cursor.getLong(mediaCursorBinder.idColumn));
        d6.r.c.g.b(contentUri, "ContentUris.withAppended\u2026                        )");
        return contentUri;
    }
}
