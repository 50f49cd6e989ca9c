/*
 * Holds the views of one hot-community card; they are looked up once when the holder is created,
 * and every bind reuses them. memberAdapter is the only mutable field. CommunityHotAdapter
 * replaces it on every bind and MemberSpacingDecoration reads it to find the last avatar, so it
 * stays unset until the first bind.
 */
package app.community.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import io.venti.presentation.common.widget.RoundedImageView;

public final class CommunityHotViewHolder extends RecyclerView.ViewHolder {
    public MemberAdapter memberAdapter;
    public final ImageView coverImage;
    public final RoundedImageView profileImage;
    public final TextView descView;
    public final TextView nameView;
    public final RecyclerView membersView;
    public final TextView membersSuffixView;

    public CommunityHotViewHolder(View view) {
        super(view);
        this.coverImage = (ImageView) view.findViewById(ResourceIds.vh_community_hot_cover);
        this.profileImage = (RoundedImageView) view.findViewById(ResourceIds.vh_community_hot_profile);
        this.descView = (TextView) view.findViewById(ResourceIds.vh_community_hot_desc);
        this.nameView = (TextView) view.findViewById(ResourceIds.vh_community_hot_name);
        this.membersView = (RecyclerView) view.findViewById(ResourceIds.vh_community_hot_members_rv);
        this.membersSuffixView = (TextView) view.findViewById(ResourceIds.vh_community_hot_members_suffix);
    }
}
