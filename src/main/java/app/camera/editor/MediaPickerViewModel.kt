/*
 * Queries the device's images or videos from MediaStore on an IO thread and keeps them as a list
 * of selectable items that the picker fragment reads and changes. reloadMedia resets paging state
 * and replaces the list, loadMore appends only items with unseen URIs, and each change is pushed
 * through imageItems. Video queries page by remembering the date of the last item returned and
 * asking next time only for older rows, and an empty page ends paging. The contentResolver must be
 * set before any load, and loadMore skips while another load is running.
 */
package app.camera.editor

import android.app.Application
import android.content.ContentResolver
import android.content.ContentUris
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import app.media.ImageItem
import app.media.MediaItem
import app.media.VideoItem
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * View model that loads the device's images and videos for the media picker.
 */
class MediaPickerViewModel(
    application: Application
) : AndroidViewModel(application) {

    /**
     * Must be assigned before reloadMedia or loadMore runs, because the queries read it inside
     * their callables and reading a lateinit before assignment throws.
     */
    lateinit var contentResolver: ContentResolver
    internal val imageItems = app.lifecycle.SafeLiveData<List<SelectableMediaItem>>()
    internal val loadingState = app.lifecycle.SafeLiveData<Boolean>()
    /**
     * Atomic because it is set on the IO scheduler and read by loadMore on the caller's thread.
     */
    internal val loading = AtomicBoolean(false)
    /**
     * Paging bound for video queries, holding the DATE_ADDED of the last item in the previous
     * page; Long.MAX_VALUE lets the first query's date filter match every row.
     */
    private var lastDateAdded = Long.MAX_VALUE
    /**
     * Turns false once a video query returns no playable items, and only reloadMedia sets it back.
     */
    private var hasMore = true
    /**
     * Mutated in place by toggleSelection and loadMore and replaced by reloadMedia; the fragment
     * also reads and resets it directly.
     */
    var items = ArrayList<SelectableMediaItem>()

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Resets paging, runs one query for the type and replaces items with fresh unpicked wrappers.
     * No observeOn is applied, so the list is emitted on the IO thread. If the resolver returns a
     * null cursor, the Maybe completes empty and the list is left as it was, while doOnEvent still
     * clears both loading flags.
     */
    internal fun reloadMedia(pickType: MediaPickerType, update: Boolean = false) {
        lastDateAdded = Long.MAX_VALUE
        hasMore = true
        disposables.add(
            (when(pickType){
                MediaPickerType.Image -> queryImages()
                MediaPickerType.Video -> queryVideos()
                else -> queryVideos()
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe { loading.set(true);loadingState.dispatchValue(true) }
                .doOnEvent { _, _ -> loading.set(false);loadingState.dispatchValue(false) }
                .subscribe { list ->
                    items = ArrayList(list.map {
                        SelectableMediaItem(
                            it,
                            false
                        )
                    })

                    // Every wrapper was just created unpicked, so with update set the all-check
                    // always holds on a non-empty list; for example, items [A, B] end with A
                    // picked.
                    if (update && items.isNotEmpty() && items.all { it.isPicked.not() }) {
                        items.first().isPicked = true
                    }

                    imageItems.emit(items)
                }
        )
    }

    /**
     * Runs only when no load is active and the last page was not empty, and delivers its results
     * on the main thread.
     */
    fun loadMore(pickType: MediaPickerType) {
        if (!loading.get() && hasMore) {
            disposables.add(
                (when(pickType){
                    MediaPickerType.Image -> queryImages()
                    MediaPickerType.Video -> queryVideos()
                    else -> queryVideos()
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnSubscribe { loading.set(true) }
                    .doOnEvent { _, _ -> loading.set(false) }
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { list ->
                        // Only append media that is not already in the list.
                        val newItems = list.map {
                            SelectableMediaItem(
                                it,
                                false
                            )
                        }.filter { newItem ->
                            items.none { it.mediaItem.uri == newItem.mediaItem.uri }
                        }

                        // With A and B already listed and a page returning B and C, only C arrives
                        // here, so repeated pages do not add duplicate cells.
                        items.addAll(newItems)
                        imageItems.emit(items)
                    }
            )
        }
    }

    /** EditorScrollListener's name for [loadMore]. */
    fun loadNextPage(pickType: MediaPickerType) = loadMore(pickType)

    /**
     * Runs synchronously on the calling thread because no scheduler is given. The target is
     * matched by equality, and if it is absent nothing changes or is emitted.
     */
    fun toggleSelection(selectableMediaItem: SelectableMediaItem) {
        disposables.add(
            io.reactivex.Single.fromCallable {
                val target = items.firstOrNull { target -> target == selectableMediaItem }
                target?.let {
                    // The loop clears every pick, the target included, so the flip below always
                    // leaves the target picked and exactly one item picked afterwards.
                    items.forEach { item ->
                        if (item.isPicked) {
                            item.isPicked = false
                        }
                    }

                    target.isPicked = !target.isPicked
                    imageItems.emit(items)
                }
            }.subscribe()
        )
    }

    /**
     * Returns a new list of the picked items in list order, which is empty when nothing is picked.
     */
    fun getSelectedItems(): List<SelectableMediaItem> {
        val selectedItems = mutableListOf<SelectableMediaItem>()
        for (item in items) {
            if (item.isPicked) {
                selectedItems += item
            }
        }

        return selectedItems
    }

    /**
     * Fetches every image with a positive size, newest first by DATE_ADDED. lastDateAdded is not
     * part of this selection, so each call returns the whole set.
     */
    private fun queryImages(): io.reactivex.Maybe<List<MediaItem>> {
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.SIZE
        )

        val selection = "${MediaStore.Images.Media.SIZE} > 0"
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

        return io.reactivex.Maybe.fromCallable {
            contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                null,
                sortOrder
            )
        }.map { cursor ->
            val imageItems = mutableListOf<MediaItem>()
            if (cursor.moveToFirst()) {
                val idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                val dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                val nameColumn = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                val dateColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
                val mimeTypeCol = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)
                val sizeColumn = cursor.getColumnIndex(MediaStore.Images.Media.SIZE)

                do {
                    val mimeType = cursor.getString(mimeTypeCol)

                    // GIF rows are skipped; in a Kotlin do-while, continue jumps to the loop
                    // condition, so moveToNext still advances the cursor.
                    if (mimeType.contains("image/gif")) {
                        continue
                    }

                    imageItems += run {
                        ImageItem(
                            cursor.getString(nameColumn),
                            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idColumn)),
                            cursor.getString(dataColumn),
                            cursor.getString(mimeTypeCol),
                            cursor.getLong(dateColumn),
                            cursor.getInt(sizeColumn)
                        )
                    }

                } while (cursor.moveToNext())
            }

            // With descending order the last kept item is the oldest, so its date is recorded; an
            // empty result keeps the previous value.
            lastDateAdded = imageItems.lastOrNull()?.date ?: lastDateAdded

            cursor.close()
            imageItems
        }
    }

    /**
     * Fetches video rows with a positive size that were added before lastDateAdded. No sort order
     * is passed, so the resolver decides the row order and therefore which date ends up as the
     * next bound.
     */
    private fun queryVideos(): io.reactivex.Maybe<List<MediaItem>> {
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.SIZE
        )

        val selection =
            "${MediaStore.Video.Media.SIZE} > 0 and ${MediaStore.Video.Media.DATE_ADDED} < $lastDateAdded"

        return io.reactivex.Maybe.fromCallable {
            val cursor = contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                null,
                null
            )

            cursor
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map { cursor ->
                val videoItems = mutableListOf<MediaItem>()
                if (cursor.moveToFirst()) {
                    val idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                    val dataColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
                    val nameColumn = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
                    val dateColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)
                    val typeColumn = cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE)
                    val widthColumn = cursor.getColumnIndex(MediaStore.Video.Media.WIDTH)
                    val heightColumn = cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT)
                    val sizeColumn = cursor.getColumnIndex(MediaStore.Video.Media.SIZE)

                    do {
                        val mimeType = cursor.getString(typeColumn)

                        // Only rows whose MIME type is exactly video/mp4 become items; all other
                        // rows are skipped.
                        if (mimeType != "video/mp4") {
                            continue
                        }

                        // The duration is read for each video by opening its content URI, and the
                        // retriever is released before the next row. A value of "12000" gives
                        // 12000 ms, and a missing duration becomes 0 ms.
                        val metaRetriever = MediaMetadataRetriever()
                        val videoUri: Uri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            cursor.getLong(idColumn)
                        )

                        metaRetriever.setDataSource(getApplication(), videoUri)
                        val durationMs =
                            metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                ?.toLong() ?: 0L
                        metaRetriever.release()

                        videoItems += run {
                            VideoItem(
                                cursor.getString(nameColumn),
                                videoUri,
                                cursor.getString(dataColumn),
                                cursor.getString(typeColumn),
                                cursor.getLong(dateColumn),
                                cursor.getInt(widthColumn),
                                cursor.getInt(heightColumn),
                                durationMs,
                                0, 0, cursor.getInt(sizeColumn)
                            )
                        }

                    } while (cursor.moveToNext())
                }

                // A page with no mp4 items ends paging, even if the query matched other rows.
                // Otherwise the date of the last kept item becomes the bound for the next query.
                if (videoItems.isNotEmpty()) {
                    lastDateAdded = videoItems.lastOrNull()?.date ?: lastDateAdded
                } else {
                    hasMore = false
                }

                cursor.close()

                videoItems
            }
    }
}
