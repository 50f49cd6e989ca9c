/*
 * Builds the content URI of one image by appending the long from the binder's idColumn to the
 * external images collection URI. For an id of 42 the result is that collection URI followed by
 * "/42". The cursor is read each time this is invoked, not when the provider is built.
 */
package app.content.page;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageUriProvider extends Lambda implements Function0<Uri> {
    public final CursorBinder binder;

    @Override
    public final Uri invoke() {
        Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                binder.cursor.getLong(binder.idColumn));
        Intrinsics.b(withAppendedId,
                "ContentUris.withAppended\u2026                        )");
        return withAppendedId;
    }

    public ImageUriProvider(CursorBinder cursorBinder) {
        super(0);
        this.binder = cursorBinder;
    }
}
