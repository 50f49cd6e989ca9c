/*
 * Binds SelectableMediaItem lists into grid cells. Each bind loads the item's uri into the
 * thumbnail with Glide, shows the overlay view when isPicked is true, and installs a
 * ClickDispatcher that holds that item and the listener.
 */
package app.camera.editor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.paging.GenericListAdapter
import com.bumptech.glide.RequestManager
import io.venti.R

/**
 * Grid adapter of the media picker: one thumbnail per item, dimmed while the item is picked. A tap
 * goes to itemClickListener with the item the cell was bound with.
 */
class MediaAdapter(
    private val requestManager: RequestManager,
    private val itemClickListener: (SelectableMediaItem) -> Unit
) : GenericListAdapter<SelectableMediaItem, MediaAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both child views are found once per holder, not on every bind.
         */
        val thumb: ImageView = view.findViewById(R.id.viewholder_media_pick_thumb)
        val selected: View = view.findViewById(R.id.viewholder_media_pick_selected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewholder_media_pick, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        requestManager.load(item.mediaItem.uri).into(holder.thumb)
        holder.selected.visibility = if (item.isPicked) View.VISIBLE else View.GONE
        // A new dispatcher is set on every bind, so a recycled cell never reports the item it
        // showed before.
        holder.itemView.setOnClickListener(ClickDispatcher(itemClickListener, item))
    }
}
