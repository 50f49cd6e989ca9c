/*
 * Holds the views of a plain notification row without a footer. They are looked up once by id when
 * the holder is created, so binding code can reuse them each time the row is recycled.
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

public final class NotiViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout layout;
    public final ImageView thumbnail;
    public final UserProfileImageView profile;
    public final TextView message;

    public NotiViewHolder(View view) {
        super(view);
        this.layout = view.findViewById(ResourceIds.layout_noti_default);
        // Stores the ImageView inside the RoundedImageView rather than the wrapper; if the layout
        // lacks that id, this line throws a NullPointerException.
        this.thumbnail = ((RoundedImageView) view.findViewById(ResourceIds.layout_noti_default_thumbnail)).getImageView();
        this.profile = view.findViewById(ResourceIds.layout_noti_default_profile);
        this.message = view.findViewById(ResourceIds.layout_noti_default_message);
    }
}
