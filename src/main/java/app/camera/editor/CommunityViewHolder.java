/*
 * Holds the views of one community chooser row. They are looked up once by id in the constructor,
 * so binding code reads fields instead of searching the row each time. The static create method
 * builds a holder from the view it gets for the row layout and the given parent.
 */
package app.camera.editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import io.venti.R;
import io.venti.presentation.common.widget.RoundedImageView;
import io.venti.presentation.community.communityview.CommunityNameView;

public final class CommunityViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout rootLayout;
    public final CommunityNameView nameView;
    public final RoundedImageView coverImage;
    public final ImageView joinIcon;
    public final TextView postsText;
    /**
     * A TextView, not an ImageView like joinIcon.
     */
    public final TextView checkedIcon;

    public CommunityViewHolder(View view) {
        super(view);
        // findViewById returns null for an id that is absent from the layout, and that null is
        // stored in the field unchanged.
        this.rootLayout = (ConstraintLayout) view.findViewById(ResourceIds.vh_community_chooser_layout);
        this.nameView = (CommunityNameView) view.findViewById(ResourceIds.vh_community_chooser_name);
        this.coverImage = (RoundedImageView) view.findViewById(ResourceIds.vh_community_chooser_cover);
        this.joinIcon = (ImageView) view.findViewById(ResourceIds.vh_community_chooser_join);
        this.postsText = (TextView) view.findViewById(ResourceIds.vh_community_chooser_posts);
        this.checkedIcon = (TextView) view.findViewById(ResourceIds.vh_community_chooser_checked);
    }

    public static final CommunityViewHolder create(ViewGroup viewGroup) {
        View view = k3.d.b.a.a.Y(viewGroup, R.layout.viewholder_community_chooser_dialog, viewGroup, false);
        // A null view fails this check with an exception that names view.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new CommunityViewHolder(view);
    }
}
