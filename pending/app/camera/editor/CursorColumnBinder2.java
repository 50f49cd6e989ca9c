/*
 * Attaches value suppliers to a VideoMediaItem for one row of a media Cursor. The binder holds the
 * cursor together with the column values it was built with. When c is called with an item, it
 * installs one supplier per field, and each supplier is given this binder.
 */
package app.camera.editor;

import android.database.Cursor;

import app.media.VideoMediaItem;
import unnamed.CursorStringSupplier;
import unnamed.UserCountProvider;
import unnamed.UserLongProvider;

public final class CursorColumnBinder2 extends d6.r.c.h implements d6.r.b.l<VideoMediaItem, d6.m> {
    public final Cursor cursor;
    public final int $idColumn;
    public final int $titleColumn;
    public final int $subtitleColumn;
    public final int $durationColumn;
    public final int $widthColumn;
    public final int $heightColumn;
    public final int $mimeTypeColumn;
    /**
     * This is a long, while every other column value here is an int.
     */
    public final long $dateAddedColumn;
    public final int $typeColumn;

    /**
     * The arguments are stored in order: i goes to $idColumn through i8 to $typeColumn, and the
     * long l goes to $dateAddedColumn.
     */
    public CursorColumnBinder2(Cursor cursor, int i, int i2, int i3, int i4, int i5, int i6, int i7, long l, int i8) {
        super(1);
        this.cursor = cursor;
        this.$idColumn = i;
        this.$titleColumn = i2;
        this.$subtitleColumn = i3;
        this.$durationColumn = i4;
        this.$widthColumn = i5;
        this.$heightColumn = i6;
        this.$mimeTypeColumn = i7;
        this.$dateAddedColumn = l;
        this.$typeColumn = i8;
    }

    @Override
    public Object c(Object obj) {
        VideoMediaItem videoMediaItem = (VideoMediaItem) obj;
        if (videoMediaItem != null) {
            videoMediaItem.setName(new CursorStringSupplier(0, this));
            videoMediaItem.setUri(new VideoUriProvider(this));
            videoMediaItem.setMimeType(new CursorStringSupplier(1, this));
            videoMediaItem.setPath(new CursorStringSupplier(2, this));
            videoMediaItem.setDate(new UserLongProvider(0, this));
            videoMediaItem.setWidth(new UserCountProvider(0, this));
            videoMediaItem.setHeight(new UserCountProvider(1, this));
            videoMediaItem.setDuration(new UserLongProvider(1, this));
            videoMediaItem.setSize(new UserCountProvider(2, this));
            return d6.m.a;
        }
        d6.r.c.g.g("$receiver");
        throw null;
    }
}
