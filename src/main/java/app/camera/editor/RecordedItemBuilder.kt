/*
 * Fills a VideoMediaItem through a receiver block, then copies its fields into a new VideoItem.
 * binder is an extension declared inside RecordedItemBuilder, so it can only be called where the
 * builder is the receiver, such as inside the block given to buildMediaItem.
 */
package app.camera.editor

import android.content.ContentUris
import android.database.Cursor
import android.provider.MediaStore
import app.media.VideoItem
import app.media.VideoMediaItem

/**
 * Builds the VideoItem that the effect editor receives for a recorded clip, from a VideoMediaItem
 * filled inside [block].
 */
fun buildMediaItem(block: RecordedItemBuilder.() -> Unit): VideoItem {
    val item = RecordedItemBuilder().apply(block).item
    // Width and height are each passed twice in the VideoItem argument list.
    return VideoItem(item.name, item.uri, item.path, item.mimeType, item.date, item.width, item.height, item.duration, item.width, item.height, item.size)
}

class RecordedItemBuilder {
    val item = VideoMediaItem()

    /** Reads the cursor's current row into the item; the duration comes from the file itself. */
    fun Cursor.binder(nameColumn: Int, idColumn: Int, pathColumn: Int, mimeTypeColumn: Int, dateColumn: Int, widthColumn: Int, heightColumn: Int, duration: Long) {
        val cursor = this
        // Null name, path and mime type columns become empty strings.
        item.setName { cursor.getString(nameColumn) ?: "" }
        // The uri is built from the row id under the external video content uri.
        item.setUri { ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idColumn)) }
        item.setPath { cursor.getString(pathColumn) ?: "" }
        item.setMimeType { cursor.getString(mimeTypeColumn) ?: "" }
        item.setDate { cursor.getLong(dateColumn) }
        item.setWidth { cursor.getInt(widthColumn) }
        item.setHeight { cursor.getInt(heightColumn) }
        item.setDuration { duration }
    }
}
