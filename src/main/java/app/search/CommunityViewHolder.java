/*
 * Holds the title, member-count and cover views of one community row. They are looked up once in
 * the constructor, so binding does not search the view tree again. A missing id leaves its field
 * null.
 */
package app.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;

public final class CommunityViewHolder extends RecyclerView.ViewHolder {
    public final ImageView coverView;
    public final TextView membersView;
    public final TextView titleView;

    public CommunityViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(ResourceIds.vh_community_title);
        this.membersView = (TextView) view.findViewById(ResourceIds.vh_community_members);
        this.coverView = (ImageView) view.findViewById(ResourceIds.vh_community_cover);
    }
}
