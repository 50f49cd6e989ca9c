/*
 * Holds the ConstraintLayout of a MORE row, found by the vh_reply_more id when the holder is
 * built. findViewById gives null if the inflated view has no such id.
 */
package app.reply;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;

public final class ReplyMoreViewHolder extends RecyclerView.ViewHolder {
	public final ConstraintLayout moreLayout;

	public ReplyMoreViewHolder(View view) {
		super(view);

		ConstraintLayout constraintLayout = (ConstraintLayout)view.findViewById(ResourceIds.vh_reply_more);
		this.moreLayout = (ConstraintLayout)view.findViewById(ResourceIds.vh_reply_more);
	}
}
