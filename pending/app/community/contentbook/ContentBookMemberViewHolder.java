package app.community.contentbook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;

import io.venti.presentation.user.UserProfileImageView;

/**
 * Holds the avatar view of a member item.
 */
public final class ContentBookMemberViewHolder extends RecyclerView.ViewHolder {
  public final UserProfileImageView profileImageView;

  public ContentBookMemberViewHolder(View view) {
    super(view);
    this.profileImageView = (UserProfileImageView) view.findViewById(ResourceIds.vh_content_book_member_profile);
  }
}
