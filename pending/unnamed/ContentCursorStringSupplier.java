/*
 * Reads one string column from the current row of a CursorBinder's cursor each time invoke is
 * called. Kind picks which column-index field is used when the instance is built. The row is
 * whatever the cursor points at when invoke runs, not when the instance was created.
 */
package unnamed;

import app.content.page.CursorBinder;

import d6.r.b.a;
import d6.r.c.g;
import d6.r.c.h;

public final class ContentCursorStringSupplier extends h implements a<String> {
    // selects which cursor column this instance reads
    public final int kind;
    public final Object owner;

    public ContentCursorStringSupplier(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Kind 0 reads nameCol, 1 reads pathCol and 2 reads mimeTypeCol. Any other kind throws a
        // NullPointerException without touching the cursor.
        if (i == 0) {
            CursorBinder cursorBinder = (CursorBinder) this.owner;
            String string = cursorBinder.cursor.getString(cursorBinder.nameCol);
            g.b(string, "cursor.getString(nameCol)");
            return string;
        } else if (i == 1) {
            CursorBinder cursorBinder2 = (CursorBinder) this.owner;
            String string2 = cursorBinder2.cursor.getString(cursorBinder2.pathCol);
            g.b(string2, "cursor.getString(pathCol)");
            return string2;
        } else if (i == 2) {
            CursorBinder cursorBinder3 = (CursorBinder) this.owner;
            String string3 = cursorBinder3.cursor.getString(cursorBinder3.mimeTypeCol);
            g.b(string3, "cursor.getString(mimeTypeCol)");
            return string3;
        } else {
            throw null;
        }
    }
}
