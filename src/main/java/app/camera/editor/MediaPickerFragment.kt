/*
 * Lets the user pick an image or video from the device in a three-column grid, then passes the
 * pick on. The fragment takes its view model from the hosting activity and asks it to reload media
 * for the picker type in its arguments. It renders each emitted list into the adapter and shows an
 * empty view when the list is empty. A tap on an unpicked cell changes the selection. A tap on a
 * picked cell, or on the title bar's right button, checks the image size before finishing or, for
 * images, handing the picked paths to the helper's target and opening the filter screen.
 */
package app.camera.editor

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.amplitude.api.Amplitude
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.TaggedFragmentFactory
import app.media.ImageItem
import app.media.MediaItem
import app.format.AppLogger
import io.venti.R
import io.venti.presentation.common.widget.TitleBar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Shows the device's media in a grid and lets the user pick an item.
 */
class MediaPickerFragment : app.common.ui.BaseFragment() {

    /**
     * Assigned in onViewCreated from the hosting activity, so every handler below relies on the
     * view having been created first; reading this lateinit before then throws.
     */
    private lateinit var mediaPickerViewModel: MediaPickerViewModel

    @Inject
    lateinit var requestManager: com.bumptech.glide.RequestManager

    @Inject
    lateinit var mediaPickerHelper: MediaPickerHelper

    private var mediaAdapter: MediaAdapter? = null

    /**
     * A tap on an item that is already picked acts as a confirm and finishes the activity only if
     * checkItemSize accepts the item; a tap on any other item goes to the view model's selection
     * instead.
     */
    private val itemClickHandler: (SelectableMediaItem) -> Unit = { selectableMediaItem ->
        if (selectableMediaItem.isPicked) {
            if(checkItemSize(selectableMediaItem.mediaItem)) {
                activity?.finish()
            }
        } else {
            mediaPickerViewModel.toggleSelection(selectableMediaItem)
        }

        AppLogger.log("item click: ${selectableMediaItem.mediaItem.name}")
    }

    /**
     * Empties the shared item list before leaving so a later reload does not start from stale
     * picks, then returns false.
     */
    override fun handlesBackPress(): Boolean {
        mediaPickerViewModel.items = ArrayList()

        return false
    }

    /**
     * Rejects images larger than 5 * 1024 * 1024 = 5,242,880 bytes with a custom toast and returns
     * false; every other item, videos included, passes. The toast sits at the bottom, 30 dp up,
     * scaled by screen density, so at density 2.0 the offset is 60 px.
     */
    private fun checkItemSize(item: MediaItem): Boolean {
        if(item is ImageItem && item.size > 5 * 1024 * 1024) {
            val context = requireContext()
            val tip = requireContext().getString(R.string.fail_photos_5mb)
            val view = LayoutInflater.from(context).inflate(R.layout.toast_white, null)
            val tv: TextView = view.findViewById(R.id.toast_common_text)
            tv.text = tip
            val integerNum = 30
            Toast(context).also {
                it.view = view
                it.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, (integerNum * context.resources.displayMetrics.density).toInt())
            }.show()

            return false
        }
        return true
    }

    fun getViewModel() = mediaPickerViewModel

    private fun logEvent(eventName: String) {
        Amplitude.getInstance().g(eventName, null, null, null, null, System.currentTimeMillis(), false)
    }

    /**
     * Reads the picker type from the fragment arguments; if the argument is missing, casting null
     * to this non-null type throws.
     */
    fun getPickerType(): MediaPickerType {
        return arguments?.getSerializable("key_media_picker_type") as MediaPickerType
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_media_picker, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.window?.let { window ->
            window.statusBarColor = 0xFFF5F5F5.toInt()
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // The cast ties this fragment to MediaPickerActivity, and the assignment must come before
        // reloadMedia and before any click handler touches the view model.
        mediaPickerViewModel = (requireActivity() as io.venti.presentation.editor.MediaPickerActivity).mediaPickerViewModel
        mediaPickerViewModel.reloadMedia(getPickerType())

        when (getPickerType()) {
            MediaPickerType.Image -> {
                view.findViewById<TitleBar>(R.id.fr_media_pick_title_bar).title.text = requireContext().getString(R.string.create_community_image_title)
            }
            MediaPickerType.Video -> {
                view.findViewById<TitleBar>(R.id.fr_media_pick_title_bar).title.text = requireContext().getString(R.string.album_title)
            }
        }
        mediaAdapter = MediaAdapter(requestManager = requestManager, itemClickListener = itemClickHandler)
        val rvMedia = view.findViewById<RecyclerView>(R.id.fr_media_pick_rv)
        rvMedia.layoutManager = GridLayoutManager(context, 3)
        rvMedia.adapter = mediaAdapter

        val rvScrollListener = EditorScrollListener(this)
        rvMedia.addOnScrollListener(rvScrollListener)

        val titleBar = view.findViewById<TitleBar>(R.id.fr_media_pick_title_bar)
        titleBar.leftClick.setOnClickListener {
            logEvent("photo_album_close")
            when (getPickerType()) {
                MediaPickerType.Image -> logEvent("x_album_click")
                MediaPickerType.Video -> logEvent("x_flower_album_click")
            }
            mediaPickerViewModel.items = ArrayList()
            activity?.finish()
        }
        // Only the first emission in each 500 ms window passes, so rapid taps on the right
        // title-bar button run the confirm step once; the step stops early when nothing is picked
        // or the picked image fails the size check.
        k3.i.a.d.e.o.r.x(titleBar.rightTv).throttleFirst(500L, TimeUnit.MILLISECONDS).doOnNext o@{ _ ->
            logEvent("photo_finish_view")
            when (getPickerType()) {
                MediaPickerType.Image -> logEvent("ok_album_click")
                MediaPickerType.Video -> logEvent("ok_flower_album_click")
            }

            val item = mediaPickerViewModel.items.firstOrNull { item -> item.isPicked }?.mediaItem
            item?.let {
                val isNext = checkItemSize(item)
                if (!isNext) {
                    return@o
                }
            } ?: return@o

            if (getPickerType() == MediaPickerType.Image && mediaPickerViewModel.getSelectedItems().firstOrNull()?.mediaItem is ImageItem) {
                // toCollection adds the picked paths into the target's existing mediaPath
                // collection rather than replacing it.
                val targetFragment = mediaPickerHelper.getToBeFiltered()
                mediaPickerViewModel.getSelectedItems().map {
                    (it.mediaItem as ImageItem).path
                }.toCollection(targetFragment.mediaPath)

                mediaPickerViewModel.items = ArrayList()
                targetFragment.fragmentResult = ResultParcel(
                    100,
                    mediaPickerViewModel.getSelectedItems()
                )

                z5.a.b.a.a.z(this).navigate(R.id.action_to_filter)
            } else {
                // Video pickers, and image pickers whose first selected item is not an ImageItem,
                // simply finish the activity.
                activity?.finish()
            }
        }.subscribe()

        // Each emitted list is handled on the main thread because the view model can emit from a
        // background thread; an empty list shows the empty view and a non-empty one hides it.
        mediaPickerViewModel.imageItems.toObservable(this).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext { data ->
            val emptyView = requireView().findViewById<View>(R.id.fr_media_pick_manager_empty)
            emptyView.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
            mediaAdapter?.setItems(data)
        }.subscribe()

        mediaPickerViewModel.loadingState.toObservable(this).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext { }.subscribe()
    }
}
