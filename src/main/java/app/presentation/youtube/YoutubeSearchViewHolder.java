/*
 * Row holder for a search result that looks up its thumbnail, title, channel title and playtime
 * views once, when it is created, so binding code can reuse them.
 */
package app.presentation.youtube;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;

public final class YoutubeSearchViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final TextView channelTitleView;
    public final TextView playtimeView;

    /**
     * Each id must exist in the row layout passed in, or the matching field is null.
     */
    public YoutubeSearchViewHolder(View view) {
        super(view);
        this.thumbnailView = (ImageView) view.findViewById(ResourceIds.vh_youtube_search_thumbnail);
        this.titleView = (TextView) view.findViewById(ResourceIds.vh_youtube_search_title);
        this.channelTitleView = (TextView) view.findViewById(ResourceIds.vh_youtube_search_channel_title);
        this.playtimeView = (TextView) view.findViewById(ResourceIds.vh_youtube_search_playtime);
    }
}
