/*
 * Holds the four views of one user list row, looked up once by id when the holder is created so
 * later binding reuses them without further lookups.
 */
package app.profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import io.venti.presentation.user.CommunityUserNameView;
import io.venti.presentation.user.UserProfileImageView;

public final class CommunityUserViewHolder extends RecyclerView.ViewHolder {
    public final CommunityUserNameView nicknameView;
    public final UserProfileImageView profileImageView;
    public final TextView rightButton;
    public final TextView usernameView;

    public CommunityUserViewHolder(View view) {
        // Each cast assumes the id names a view of the declared type; a different type fails with
        // ClassCastException here.
        super(view);
        this.nicknameView = (CommunityUserNameView) view.findViewById(ResourceIds.vh_user_list_nickname);
        this.usernameView = (TextView) view.findViewById(ResourceIds.vh_user_list_username);
        this.rightButton = (TextView) view.findViewById(ResourceIds.vh_user_right_button);
        this.profileImageView = (UserProfileImageView) view.findViewById(ResourceIds.vh_user_list_profile);
    }
}
