/*
 * Supplies a long for the binder on each invoke. Kind 0 reads heightColumn from the cursor's
 * current row, kind 1 returns the binder's rowId field without touching the cursor, and other
 * kinds throw.
 */
package unnamed;

import app.camera.editor.MediaCursorBinder;

import d6.r.b.Function0;
import d6.r.c.Lambda;

// Reads a long value for the current cursor row; kind selects the source.
public final class CursorLongReader extends Lambda implements Function0<Long> {
    public final int kind;
    public final Object binder;

    public CursorLongReader(int i, Object obj) {
        super(0);
        this.kind = i;
        this.binder = obj;
    }

    @Override
    public final Long invoke() {
        int i2 = this.kind;
        if (i2 != 0) {
            if (i2 == 1) {
                // This value comes from a field rather than the cursor, so it does not change when
                // the cursor position changes.
                return Long.valueOf(((MediaCursorBinder) this.binder).rowId);
            }
            throw null;
        }
        return Long.valueOf(((MediaCursorBinder) this.binder).cursor.getLong(((MediaCursorBinder) this.binder).heightColumn));
    }
}
