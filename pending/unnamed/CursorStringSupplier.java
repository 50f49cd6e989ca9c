/*
 * Supplies one string column from the current row of a MediaCursorColumns cursor as a no-argument
 * Kotlin function. The variant chosen at construction fixes which column index is read on each
 * call. Each result goes through a non-null check, so a SQL NULL in that column throws rather than
 * being returned.
 */
package unnamed;

import app.core.ui.media.MediaCursorColumns;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CursorStringSupplier extends Lambda implements Function0<String> {
    public final int variant;
    public final Object target;

    @Override
    public final String invoke() {
        // Variant 0 reads nameCol, 1 reads pathCol and 2 reads mimeTypeCol. Any other value throws
        // a NullPointerException on the first call.
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                String path = ((MediaCursorColumns) this.target).cursor.getString(((MediaCursorColumns) this.target).pathCol);
                Intrinsics.checkExpressionValueIsNotNull(path, "cursor.getString(pathCol)");
                return path;
            } else if (i == 2) {
                String mimeType = ((MediaCursorColumns) this.target).cursor.getString(((MediaCursorColumns) this.target).mimeTypeCol);
                Intrinsics.checkExpressionValueIsNotNull(mimeType, "cursor.getString(mimeTypeCol)");
                return mimeType;
            } else {
                throw null;
            }
        } else {
            String name = ((MediaCursorColumns) this.target).cursor.getString(((MediaCursorColumns) this.target).nameCol);
            Intrinsics.checkExpressionValueIsNotNull(name, "cursor.getString(nameCol)");
            return name;
        }
    }

    public CursorStringSupplier(int i, Object obj) {
        // super(0) records an arity of zero for the Kotlin function type.
        super(0);
        this.variant = i;
        this.target = obj;
    }
}
