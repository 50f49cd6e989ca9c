/*
 * Holds the child views of one notice row, looked up once when the holder is created so later use
 * does not repeat findViewById. Each id comes from ResourceIds and each result is cast to its
 * widget type. A layout missing one of these ids leaves that field null, and a view of the wrong
 * type throws ClassCastException during construction.
 */
package app.community.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import io.venti.presentation.user.CommunityUserNameView;
import io.venti.presentation.user.UserProfileImageView;

public final class NoticeViewerHolder extends RecyclerView.ViewHolder {

    public final TextView descriptionView;

    public final UserProfileImageView profileImageView;

    public final CommunityUserNameView nicknameView;

    public final TextView createdAtView;

    public final ImageView moreView;

    public NoticeViewerHolder(View view) {
        super(view);
        this.descriptionView = (TextView) view.findViewById(ResourceIds.vh_notice_viewer_description);
        this.profileImageView = (UserProfileImageView) view.findViewById(ResourceIds.vh_notice_viewer_profile);
        this.nicknameView = (CommunityUserNameView) view.findViewById(ResourceIds.vh_notice_viewer_nickname);
        this.createdAtView = (TextView) view.findViewById(ResourceIds.vh_notice_viewer_createdAt);
        this.moreView = (ImageView) view.findViewById(ResourceIds.vh_notice_viewer_more);
    }
}
