/*
 * Reads one int from the current row of the binder's cursor on every call, so the result follows
 * whatever row the cursor points at then: kind 0 reads heightColumn, kind 1 mimeTypeColumn and
 * kind 2 typeColumn.
 */
package unnamed;

import app.camera.editor.CursorColumnBinder2;

// Reads an int column of the binder's cursor; kind selects the column.
public final class UserCountProvider extends d6.r.c.h implements d6.r.b.a<Integer> {
    public final int kind;
    public final Object owner;

    public UserCountProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CursorColumnBinder2 cursorColumnBinder2 = (CursorColumnBinder2) this.owner;
                return Integer.valueOf(cursorColumnBinder2.cursor.getInt(cursorColumnBinder2.heightColumn));
            case 1:
                CursorColumnBinder2 cursorColumnBinder22 = (CursorColumnBinder2) this.owner;
                return Integer.valueOf(cursorColumnBinder22.cursor.getInt(cursorColumnBinder22.mimeTypeColumn));
            case 2:
                CursorColumnBinder2 cursorColumnBinder23 = (CursorColumnBinder2) this.owner;
                return Integer.valueOf(cursorColumnBinder23.cursor.getInt(cursorColumnBinder23.typeColumn));
            // Any other kind throws a NullPointerException, since throw null has no exception
            // object to throw.
            default:
                throw null;
        }
    }
}
