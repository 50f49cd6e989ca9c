/*
 * Reads the date column as a long from the binder's cursor on each invocation; nothing is cached,
 * so moving the cursor changes the result.
 */
package app.camera.editor;

import d6.r.b.Function0;
import d6.r.c.Lambda;

public final class LongColumnReader extends Lambda implements Function0<Long> {
    public final CursorColumnBinder binder;

    public LongColumnReader(CursorColumnBinder binder) {
        super(0);
        this.binder = binder;
    }

    @Override
    public Long invoke() {
        CursorColumnBinder cursorColumnBinder = this.binder;
        return cursorColumnBinder.cursor.getLong(cursorColumnBinder.dateColumn);
    }
}
