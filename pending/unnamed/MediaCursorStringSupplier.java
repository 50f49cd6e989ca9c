/*
 * Supplies one string from the current row of a CursorColumnBinder's cursor each time invoke runs.
 * The column is fixed by kind at construction. The row is wherever the cursor is positioned at
 * call time, so the caller must move the cursor to the wanted row before invoking.
 */
package unnamed;

import app.camera.editor.CursorColumnBinder;

import d6.r.b.a;
import d6.r.c.g;
import d6.r.c.h;

public final class MediaCursorStringSupplier extends h implements a<String> {
    // selects which cursor column this instance reads
    public final int kind;
    public final Object owner;

    public MediaCursorStringSupplier(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reads the nameCol index, 1 reads pathCol and 2 reads mimeTypeCol. Any other kind
        // throws a NullPointerException before the cursor is read.
        int i = this.kind;
        if (i == 0) {
            CursorColumnBinder cursorColumnBinder = (CursorColumnBinder) this.owner;
            String string = cursorColumnBinder.cursor.getString(cursorColumnBinder.nameCol);
            g.b(string, "cursor.getString(nameCol)");
            return string;
        } else if (i == 1) {
            CursorColumnBinder cursorColumnBinder2 = (CursorColumnBinder) this.owner;
            String string2 = cursorColumnBinder2.cursor.getString(cursorColumnBinder2.pathCol);
            g.b(string2, "cursor.getString(pathCol)");
            return string2;
        } else if (i == 2) {
            CursorColumnBinder cursorColumnBinder3 = (CursorColumnBinder) this.owner;
            String string3 = cursorColumnBinder3.cursor.getString(cursorColumnBinder3.mimeTypeCol);
            g.b(string3, "cursor.getString(mimeTypeCol)");
            return string3;
        } else {
            throw null;
        }
    }
}
