/*
 * Reads the size column as an int from the binder's cursor each time it is invoked, so the value
 * follows whichever row the cursor is on.
 */
package app.camera.editor;

import d6.r.b.Function0;
import d6.r.c.Lambda;

public final class IntColumnReader extends Lambda implements Function0<Integer> {
    public final CursorColumnBinder binder;

    public IntColumnReader(CursorColumnBinder binder) {
        super(0);
        this.binder = binder;
    }

    @Override
    public Integer invoke() {
        CursorColumnBinder cursorColumnBinder = this.binder;
        return cursorColumnBinder.cursor.getInt(cursorColumnBinder.sizeColumn);
    }
}
