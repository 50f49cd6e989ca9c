/*
 * Holds the views of a notification row that has a thumbnail: the root, profile image, message,
 * footer and thumbnail image. All are found once when the holder is built.
 */
package app.noti.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import io.venti.presentation.common.widget.RoundedImageView;
import io.venti.presentation.user.UserProfileImageView;

public final class NotiThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final TextView footerText;
    public final TextView messageText;
    public final UserProfileImageView profileImage;
    public final ConstraintLayout root;
    public final ImageView thumbnail;

    public NotiThumbnailViewHolder(View view){
        super(view);
        // Uses the same ids as the default row, so this layout reuses those ids for the shared
        // views.
        this.root = (ConstraintLayout) view.findViewById(ResourceIds.layout_noti_default);
        View thumbnailView = view.findViewById(ResourceIds.layout_noti_default_thumbnail);
        // The field holds the ImageView inside the RoundedImageView wrapper, so images go into
        // that inner view. The view at this id must be a RoundedImageView, or the cast throws.
        this.thumbnail= ((RoundedImageView)thumbnailView).getImageView();
        View profileView = view.findViewById(ResourceIds.layout_noti_default_profile);
        this.profileImage = (UserProfileImageView) profileView;
        this.messageText = (TextView)view.findViewById(ResourceIds.layout_noti_default_message);
        this.footerText = (TextView)view.findViewById(ResourceIds.layout_noti_default_footer);
    }
}
