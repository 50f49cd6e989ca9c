/*
 * Holds the six views of one YouTube list row. Each view is looked up once by id when the holder
 * is created, so binding can reuse them without searching again.
 */
package app.presentation.youtube;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;

public final class YoutubeViewHolder extends RecyclerView.ViewHolder {
    public final TextView channelTitleView;
    public final TextView dateTimeView;
    public final TextView playtimeView;
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final TextView viewCountView;

    public YoutubeViewHolder(View view) {
        super(view);
        // findViewById returns null for an id the row layout lacks, and that field then stays
        // null.
        this.thumbnailView = (ImageView) view.findViewById(ResourceIds.vh_youtube_thumbnail);
        this.playtimeView = (TextView) view.findViewById(ResourceIds.vh_youtube_playtime);
        this.titleView = (TextView) view.findViewById(ResourceIds.vh_youtube_title);
        this.channelTitleView = (TextView) view.findViewById(ResourceIds.vh_youtube_channel_title);
        this.viewCountView = (TextView) view.findViewById(ResourceIds.vh_youtube_viewcount);
        this.dateTimeView = (TextView) view.findViewById(ResourceIds.vh_youtube_datetime);
    }
}
