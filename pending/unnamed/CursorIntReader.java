/*
 * Reads an int from the MediaCursorBinder's cursor at its current row each time invoke runs. Kind
 * 0 reads durationColumn, kind 1 reads dateColumn, and other kinds throw.
 */
package unnamed;

import app.camera.editor.MediaCursorBinder;

import d6.r.b.Function0;
import d6.r.c.Lambda;

// Reads an int column of the current cursor row; kind selects the column.
public final class CursorIntReader extends Lambda implements Function0<Integer> {
    public final int kind;
    public final Object binder;

    public CursorIntReader(int i, Object obj) {
        super(0);
        this.kind = i;
        this.binder = obj;
    }

    @Override
    public final Integer invoke() {
        int i2 = this.kind;
        if (i2 != 0) {
            if (i2 == 1) {
                // Nothing here moves the cursor, so the caller must position it on the wanted row
                // before invoking.
                return Integer.valueOf(((MediaCursorBinder) this.binder).cursor.getInt(((MediaCursorBinder) this.binder).dateColumn));
            }
            throw null;
        }
        return Integer.valueOf(((MediaCursorBinder) this.binder).cursor.getInt(((MediaCursorBinder) this.binder).durationColumn));
    }
}
