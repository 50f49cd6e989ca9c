/*
 * Keeps the title TextView of a community chooser row, found once at construction so each rebind
 * skips the view lookup.
 */
package app.camera.editor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;

public final class CommunityTitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public CommunityTitleViewHolder(View v) {
        super(v);
        this.titleView = v.findViewById(ResourceIds.vh_community_chooser_title);
    }
}
