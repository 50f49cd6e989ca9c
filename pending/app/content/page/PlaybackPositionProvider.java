/*
 * Returns the long in the binder's positionColumn of the cursor's current row, boxed and read
 * fresh on each call; CursorBinder gives it to the item as its date.
 */
package app.content.page;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaybackPositionProvider extends Lambda implements Function0<Long> {
    public final CursorBinder binder;

    @Override
    public final Long invoke() {
        return binder.cursor.getLong(binder.positionColumn);
    }

    public PlaybackPositionProvider(CursorBinder cursorBinder) {
        super(0);
        this.binder = cursorBinder;
    }
}
