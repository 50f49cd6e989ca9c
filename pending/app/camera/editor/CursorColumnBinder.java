/*
 * Attaches lazy column readers to a media item, so its fields are pulled from a shared Cursor only
 * when they are asked for. The binder holds the cursor and six column indices. Each supplier it
 * creates keeps a reference back to the binder and reads the cursor's current row at call time, so
 * the cursor must still be open and on the intended row then.
 */
package app.camera.editor;

import android.database.Cursor;

import app.media.BasicMediaItem;
import app.media.MediaItemBase;
import d6.Unit;
import d6.r.b.Function1;
import d6.r.c.Intrinsics;
import d6.r.c.Lambda;
import unnamed.MediaCursorStringSupplier;

public final class CursorColumnBinder extends Lambda implements Function1<BasicMediaItem, Unit> {
    public final Cursor cursor;
    public final int nameColumn;
    public final int idColumn;
    public final int mimeTypeColumn;
    public final int pathColumn;
    public final int dateColumn;
    public final int sizeColumn;

    public CursorColumnBinder(Cursor cursor, int nameColumn, int idColumn, int mimeTypeColumn, int pathColumn, int dateColumn, int sizeColumn) {
        super(1);
        this.cursor = cursor;
        this.nameColumn = nameColumn;
        this.idColumn = idColumn;
        this.mimeTypeColumn = mimeTypeColumn;
        this.pathColumn = pathColumn;
        this.dateColumn = dateColumn;
        this.sizeColumn = sizeColumn;
    }

    @Override
    public Unit c(BasicMediaItem receiver) {
        MediaItemBase mediaItemBase = receiver;
        if (mediaItemBase != null) {
            // Name, MIME type and path use the same supplier class, told apart only by the first
            // argument 0, 1 and 2.
            mediaItemBase.setName(new MediaCursorStringSupplier(0, this));
            mediaItemBase.setUri(new MediaUriProvider(this));
            mediaItemBase.setMimeType(new MediaCursorStringSupplier(1, this));
            mediaItemBase.setPath(new MediaCursorStringSupplier(2, this));
            mediaItemBase.setDate(new LongColumnReader(this));
            mediaItemBase.setSize(new IntColumnReader(this));
            return Unit.a;
        }
        Intrinsics.g("$receiver");
        throw null;
    }
}
