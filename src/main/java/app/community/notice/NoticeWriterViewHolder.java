/*
 * Holds the views of one writer row in the notice list, looking up the profile image once at
 * construction so later binding reuses the field instead of searching the view again.
 */
package app.community.notice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;

import io.venti.presentation.user.UserProfileImageView;

public final class NoticeWriterViewHolder extends RecyclerView.ViewHolder {
    public final UserProfileImageView profileImage;

    public NoticeWriterViewHolder(View view) {
        super(view);
        this.profileImage = (UserProfileImageView) view.findViewById(ResourceIds.vh_notice_writer_profile);
        TextView description = (TextView) view.findViewById(ResourceIds.vh_notice_writer_description);
    }
}
