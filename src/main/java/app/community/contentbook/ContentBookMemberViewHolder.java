/*
 * Holds the avatar view of one member-strip cell.
 */
package app.community.contentbook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;

import io.venti.presentation.user.UserProfileImageView;

public final class ContentBookMemberViewHolder extends RecyclerView.ViewHolder {
  public final UserProfileImageView profileImageView;

  public ContentBookMemberViewHolder(View view) {
    super(view);
    // Looked up once when the holder is created, so each bind reuses the same view.
    this.profileImageView = (UserProfileImageView) view.findViewById(ResourceIds.vh_content_book_member_profile);
  }

  // The member strip's bind (ContentBookMemberAdapter): the member's avatar with the view's own border.
  public final void bind(com.bumptech.glide.RequestManager requestManager, io.venti.data.community.CommunityUserInfo info) {
    // Only the image path comes from the member; the other arguments are the same for every cell.
    UserProfileImageView.loadProfileWithDefaults(this.profileImageView, requestManager, info.getUserProfileImagePath(), 0, null, 12);
  }
}
