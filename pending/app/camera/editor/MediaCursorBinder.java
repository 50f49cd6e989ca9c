/*
 * Binds a VideoMediaItem to a row of a media cursor by giving each setter a reader object that
 * keeps a reference to this binder, not a value already read. VideoContentUriProvider, for
 * example, reads the id column only when it is invoked. The cursor's position at that moment
 * therefore decides the URI it returns.
 */
package app.camera.editor;

import android.database.Cursor;

import app.media.VideoMediaItem;

import unnamed.CursorIntReader;
import unnamed.CursorLongReader;
import unnamed.CursorStringReader;

public final class MediaCursorBinder extends d6.r.c.h implements d6.r.b.l<VideoMediaItem, d6.m> {
    public final Cursor cursor;
    public final int nameColumn;
    public final int idColumn;
    public final int mimeTypeColumn;
    public final int pathColumn;
    public final int dateColumn;
    public final int widthColumn;
    public final int heightColumn;
    public final long rowId;

    @Override
    public d6.m c(VideoMediaItem videoMediaItem) {
        VideoMediaItem item = videoMediaItem;
        // A null receiver fails with an exception before any setter runs.
        if (item == null) {
            d6.r.c.g.g("$receiver");
            throw null;
        }
        // Readers of the same class differ only by their first argument. CursorStringReader 0, 1
        // and 2 go to name, MIME type and path, CursorLongReader 0 and 1 to date and duration, and
        // CursorIntReader 0 and 1 to width and height.
        item.setName(new CursorStringReader(0, this));
        item.setUri(new VideoContentUriProvider(this));
        item.setMimeType(new CursorStringReader(1, this));
        item.setPath(new CursorStringReader(2, this));
        item.setDate(new CursorLongReader(0, this));
        item.setWidth(new CursorIntReader(0, this));
        item.setHeight(new CursorIntReader(1, this));
        item.setDuration(new CursorLongReader(1, this));
        return d6.m.a;
    }

    public MediaCursorBinder(Cursor cursor, int nameColumn, int idColumn, int mimeTypeColumn, int pathColumn, int dateColumn, int widthColumn, int heightColumn, long rowId) {
        super(1);
        this.cursor = cursor;
        this.nameColumn = nameColumn;
        this.idColumn = idColumn;
        this.mimeTypeColumn = mimeTypeColumn;
        this.pathColumn = pathColumn;
        this.dateColumn = dateColumn;
        this.widthColumn = widthColumn;
        this.heightColumn = heightColumn;
        this.rowId = rowId;
    }
}
