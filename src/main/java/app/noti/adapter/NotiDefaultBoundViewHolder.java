/*
 * Holds the views of one default-style notification row. It finds them once by id in the item
 * view, so binding code reads fields instead of searching the tree each time. It uses the same ids
 * as NotiDefaultViewHolder.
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

public final class NotiDefaultBoundViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout layout;
    public final ImageView thumbnail;
    public final UserProfileImageView profile;
    public final TextView message;
    public final TextView footer;

    public NotiDefaultBoundViewHolder( View view ) {
        super( view );
        this.layout = (ConstraintLayout) view.findViewById( ResourceIds.layout_noti_default );
        // thumbnail keeps the ImageView inside the RoundedImageView, not the wrapper itself. If
        // that id is missing, getImageView throws a NullPointerException; a missing id for any
        // other field just leaves that field null.
        RoundedImageView roundedImageView = ( RoundedImageView ) view.findViewById( ResourceIds.layout_noti_default_thumbnail );
        ImageView imageView = roundedImageView.getImageView();
        this.thumbnail = imageView;
        this.profile = (UserProfileImageView) view.findViewById( ResourceIds.layout_noti_default_profile );
        this.message = (TextView) view.findViewById( ResourceIds.layout_noti_default_message );
        this.footer = (TextView) view.findViewById( ResourceIds.layout_noti_default_footer );
    }
}
