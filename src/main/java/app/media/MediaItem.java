/*
 * Read-only view of a media entry's name, uri, date and size, shared by the image and video items.
 */
package app.media;

import android.net.Uri;

public interface MediaItem {
    long getDate();

    String getName();

    int getSize();

    Uri getUri();
}
