/*
 * Reads the cursor's current row into an ImageItem on every invoke, using column indexes fixed at
 * construction. It never moves the cursor, so the caller positions it and invokes once per row.
 */
package app.content.page;

import android.content.ContentUris;
import android.database.Cursor;

import app.media.ImageItem;

import kotlin.jvm.functions.Function0;

/**
 * Reads the cursor's current row into an image item, with the column indexes ImageCursorMapper looked up.
 */
public final class FileCursorCoder implements Function0<ImageItem> {
    public final Cursor cursor;
    public final int nameColumn;
    public final int idColumn;
    public final int dataColumn;
    public final int mimeColumn;
    public final int dateColumn;

    public FileCursorCoder(Cursor cursor, int nameColumn, int idColumn, int dataColumn, int mimeColumn, int dateColumn) {
        this.cursor = cursor;
        this.nameColumn = nameColumn;
        this.idColumn = idColumn;
        this.dataColumn = dataColumn;
        this.mimeColumn = mimeColumn;
        this.dateColumn = dateColumn;
    }

    @Override
    public ImageItem invoke() {
        // The uri is the image collection uri with the row's id appended, e.g. id 42 gives that
        // uri ending in /42; the last argument is always 0.
        return new ImageItem(cursor.getString(nameColumn),
                ContentUris.withAppendedId(CommunityViewModel.Companion.getImageContentUri(), cursor.getLong(idColumn)),
                cursor.getString(dataColumn), cursor.getString(mimeColumn), cursor.getLong(dateColumn), 0);
    }
}
