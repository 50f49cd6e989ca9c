/*
 * Supplies a long on each call: kind 0 reads widthColumn from the cursor's current row, while kind
 * 1 returns the binder's dateAddedColumn field as it stands, without touching the cursor.
 */
package unnamed;

import app.camera.editor.CursorColumnBinder2;

// Supplies a long value of the binder; kind selects which one.
public final class UserLongProvider extends d6.r.c.h implements d6.r.b.a<Long> {
    public final int kind;
    public final Object owner;

    public UserLongProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            CursorColumnBinder2 cursorColumnBinder2 = (CursorColumnBinder2) this.owner;
            return Long.valueOf(cursorColumnBinder2.cursor.getLong(cursorColumnBinder2.widthColumn));
        } else if (i == 1) {
            return ((CursorColumnBinder2) this.owner).dateAddedColumn;
        } else {
            // Other kinds throw a NullPointerException.
            throw null;
        }
    }
}
