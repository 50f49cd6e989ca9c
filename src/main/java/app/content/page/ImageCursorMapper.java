/*
 * Turns a media cursor into a list with one entry per row, each row read through FileCursorCoder
 * and passed to k3.k.b.c.f.d.a.w, then logs and returns the list.
 */
package app.content.page;

import android.database.Cursor;

import app.format.AppLogger;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImageCursorMapper<T, R> implements Function<T, R> {
    public static final ImageCursorMapper INSTANCE = new ImageCursorMapper<>();

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        if (cursor != null) {
            ArrayList arrayList = new ArrayList();
            // An empty cursor skips the loop and yields an empty list, which is still logged and
            // returned.
            if (cursor.moveToFirst()) {
                // Column indexes are resolved once before iterating; getColumnIndex gives -1 for a
                // column the cursor lacks.
                int columnIndex = cursor.getColumnIndex("_id");
                int columnIndex2 = cursor.getColumnIndex("_data");
                int columnIndex3 = cursor.getColumnIndex("_display_name");
                int columnIndex4 = cursor.getColumnIndex("date_added");
                int columnIndex5 = cursor.getColumnIndex("mime_type");
                do {
                    // FileCursorCoder takes the indexes in the order display name, id, data, mime
                    // type, date added, which differs from the lookup order above.
                    arrayList.add(k3.k.b.c.f.d.a.w(new FileCursorCoder(cursor, columnIndex3, columnIndex, columnIndex2, columnIndex5, columnIndex4)));
                } while (cursor.moveToNext());
            }
            AppLogger.log("query image items: " + arrayList);
            return arrayList;
        }
        Intrinsics.checkParameterIsNotNull(null, "cursor");
        throw null;
    }
}
