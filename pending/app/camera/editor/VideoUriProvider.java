/*
 * Turns the row id in a CursorColumnBinder2's cursor into a content URI under the external video
 * collection, reading the id when invoked rather than when built.
 */
package app.camera.editor;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import d6.r.b.Function0;
import d6.r.c.Intrinsics;
import d6.r.c.Lambda;

public final class VideoUriProvider extends Lambda implements Function0<Uri> {
    public final CursorColumnBinder2 binder;

    public VideoUriProvider(CursorColumnBinder2 cursorColumnBinder2) {
        super(0);
        this.binder = cursorColumnBinder2;
    }

    @Override
    public Uri invoke() {
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        CursorColumnBinder2 cursorColumnBinder2 = this.binder;
        // ContentUris.withAppendedId adds the id as the last path segment, so id 42 gives the
        // video collection URI followed by /42.
        Uri withAppendedId = ContentUris.withAppendedId(uri, cursorColumnBinder2.cursor.getLong(cursorColumnBinder2.idColumn));
        Intrinsics.b(withAppendedId, "ContentUris.withAppended\u2026                        )");
        return withAppendedId;
    }
}
