/*
 * Shows the device's videos in a three-column grid and lets the user pick them. The fragment asks
 * the media picker view model to reload videos and renders each emitted list through MediaAdapter
 * on the main thread. Taps on cells go to viewModel.toggleSelection. The title bar's close and
 * right-hand actions go to listener classes, and the right-hand one is throttled.
 */
package app.camera.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.ImageItem
import app.media.MediaItem
import app.paging.GenericListAdapter
import io.venti.R
import io.venti.presentation.common.widget.TitleBar
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The gallery page of the content editor's media source book: the device's videos in a grid (the media
 * picker's view model, paged as the list nears its end); a tap picks an item, and the title bar's action
 * opens the effect editor with it.
 */
open class GalleryPickerFragment : app.common.ui.BaseFragment() {

    lateinit var contentEditorViewModel: PublishViewModel

    /**
     * Assigned from outside. onViewCreated reads it, so it must be set before then, or Kotlin
     * throws for an uninitialized lateinit.
     */
    lateinit var viewModel: MediaPickerViewModel

    @Inject
    lateinit var requestManager: com.bumptech.glide.RequestManager

    @JvmField
    var adapter: GenericListAdapter<*, *>? = null

    private var viewCache: HashMap<Int, View>? = null

    companion object {
        /** Images over 5 MB can't be used, as in the media picker; videos always pass. */
        @JvmStatic
        fun isMediaValid(fragment: GalleryPickerFragment, item: MediaItem): Boolean {
            // Example: a 6 MB image (6,291,456 bytes) exceeds 5,242,880 and fails; a video passes
            // whatever its size.
            return !(item is ImageItem && item.size > 5 * 1024 * 1024)
        }

        /** The media picker's toast for an image over 5 MB. */
        @JvmStatic
        fun onInvalidMedia(fragment: GalleryPickerFragment, item: MediaItem) {
            val context = fragment.requireContext()
            val view = k3.d.b.a.a.X(context, R.layout.toast_white, null, "LayoutInflater.from(cont…layout.toast_white, null)")
            val toast = k3.d.b.a.a.c(view.findViewById<TextView>(R.id.toast_common_text), "textView",
                context.getString(R.string.fail_photos_5mb), context, view, 0)
            k3.d.b.a.a.G(k3.d.b.a.a.b(context, "context.resources", 1, 30.0f).toInt(), 0, toast, 87, 0)
        }
    }

    fun findCachedViewById(id: Int): View? {
        // The cache map is created on the first lookup.
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        // A hit comes from the map; otherwise the view is looked up and cached only when found. A
        // lookup before the view exists returns null and caches nothing.
        return cache[id] ?: view?.findViewById<View>(id)?.also { cache[id] = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gallery_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val titleBar = view.findViewById<TitleBar>(R.id.fr_media_pick_title_bar)
        titleBar.leftClick.setOnClickListener(CloseEditorClickListener(this))
        // Clicks are throttled to one per 500 ms as in the media picker, so a double tap cannot navigate twice.
        k3.i.a.d.e.o.r.x(titleBar.rightTv).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(MediaSelectionConsumer<Any>(this))

        adapter = MediaAdapter(requestManager = requestManager, itemClickListener = { item -> viewModel.toggleSelection(item) })
        val rvMedia = view.findViewById<RecyclerView>(R.id.fr_media_pick_rv)
        // The source book's tab row covers the page's bottom by the height it assigned.
        rvMedia.setPadding(0, 0, 0, arguments?.getInt("key_assigned_height") ?: 0)
        rvMedia.layoutManager = GridLayoutManager(context, 3)
        rvMedia.adapter = adapter
        rvMedia.addOnScrollListener(VideoScrollListener(this))

        // Lists arrive on the main thread because they feed the RecyclerView adapter, and the
        // subscription is in place before the reload below is requested.
        viewModel.imageItems.toObservable(this).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(MediaListConsumer<Any>(this))
        viewModel.reloadMedia(MediaPickerType.Video)
    }

    override fun onCloseRequested() {
        // Clears the cached views, so later lookups go back to the view hierarchy.
        viewCache?.clear()
    }
}
