/*
 * Holds the views of a default notification row. They are looked up once when the holder is
 * created, so binding code can reach the root layout, profile image, message and footer directly.
 */
package app.noti.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import io.venti.presentation.user.UserProfileImageView;

public final class NotiDefaultViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView footerText;
    public final TextView messageText;
    public final UserProfileImageView profileImage;
    public final ConstraintLayout root;

    public NotiDefaultViewHolder2(View view){
        super(view);
        // Each cast assumes the layout uses these view types, and a different type throws
        // ClassCastException. An id missing from the layout leaves its field null.
        this.root = (ConstraintLayout) view.findViewById(ResourceIds.layout_noti_default);
        this.profileImage = (UserProfileImageView) view.findViewById(ResourceIds.layout_noti_default_profile);
        this.messageText = (TextView) view.findViewById(ResourceIds.layout_noti_default_message);
        this.footerText = (TextView) view.findViewById(ResourceIds.layout_noti_default_footer);
    }
}
