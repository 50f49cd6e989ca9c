/*
 * Fills a BasicMediaItem from the current row of a Cursor by handing it functions that produce
 * values, not the values themselves. Name, MIME type and path come from
 * ContentCursorStringSupplier instances, the URI comes from ImageUriProvider and the date from
 * PlaybackPositionProvider. The last two read the cursor through this object only when they are
 * invoked. So the cursor must still be open and on the intended row whenever the item later asks
 * for those values.
 */
package app.content.page;

import android.database.Cursor;
import app.media.BasicMediaItem;
import app.media.MediaItemBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ContentCursorStringSupplier;

public final class CursorBinder extends Lambda implements Function1<BasicMediaItem, Unit> {
    /**
     * The suppliers read the cursor through these column indices: ImageUriProvider uses idColumn
     * and PlaybackPositionProvider uses positionColumn.
     */
    public final Cursor cursor;
    public final int idColumn;
    public final int indexColumn;
    public final int positionColumn;
    public final int titleColumn;
    public final int typeColumn;

    @Override
    public final Unit invoke(BasicMediaItem basicMediaItem) {
        MediaItemBase mediaItem = basicMediaItem;
        if (mediaItem != null) {
            mediaItem.setName(new ContentCursorStringSupplier(0, this));
            mediaItem.setUri(new ImageUriProvider(this));
            mediaItem.setMimeType(new ContentCursorStringSupplier(1, this));
            mediaItem.setPath(new ContentCursorStringSupplier(2, this));
            mediaItem.setDate(new PlaybackPositionProvider(this));
            return Unit.INSTANCE;
        }
        // A null item never returns normally, because the statement after this always throws.
        Intrinsics.g("$receiver");
        throw null;
    }

    public CursorBinder(Cursor cursor, int titleColumn, int idColumn, int typeColumn, int indexColumn, int positionColumn) {
        super(1);
        this.cursor = cursor;
        this.titleColumn = titleColumn;
        this.idColumn = idColumn;
        this.typeColumn = typeColumn;
        this.indexColumn = indexColumn;
        this.positionColumn = positionColumn;
    }
}
