/*
 * Returns a string from the MediaCursorBinder's cursor at its current row on each invoke. Kind 0
 * reads nameCol, kind 1 reads pathCol, kind 2 reads mimeTypeCol, and any other kind throws. Each
 * branch passes the value it read to Intrinsics.b, with a label naming the expression, before
 * returning it.
 */
package unnamed;

import app.camera.editor.MediaCursorBinder;

import d6.r.b.Function0;
import d6.r.c.Intrinsics;
import d6.r.c.Lambda;

// Reads a string column of the current cursor row; kind selects name, path or mime type.
public final class CursorStringReader extends Lambda implements Function0<String> {
    public final int kind;
    public final Object binder;

    public CursorStringReader(int i, Object obj) {
        super(0);
        this.kind = i;
        this.binder = obj;
    }

    @Override
    public final String invoke() {
        int i2 = this.kind;
        if (i2 == 0) {
            // The cursor is not moved here, so the row read is whatever position the caller left
            // it at.
            String string = ((MediaCursorBinder) this.binder).cursor.getString(((MediaCursorBinder) this.binder).nameCol);
            Intrinsics.b(string, "cursor.getString(nameCol)");
            return string;
        } else if (i2 == 1) {
            String string2 = ((MediaCursorBinder) this.binder).cursor.getString(((MediaCursorBinder) this.binder).pathCol);
            Intrinsics.b(string2, "cursor.getString(pathCol)");
            return string2;
        } else if (i2 == 2) {
            String string3 = ((MediaCursorBinder) this.binder).cursor.getString(((MediaCursorBinder) this.binder).mimeTypeCol);
            Intrinsics.b(string3, "cursor.getString(mimeTypeCol)");
            return string3;
        } else {
            throw null;
        }
    }
}
