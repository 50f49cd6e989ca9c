/*
 * Finds the count text and the container view of a look row once, when the holder is created, so
 * binding code can reuse them instead of searching the item view each time.
 */
package app.reply;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;

public final class ReplyLookViewHolder extends RecyclerView.ViewHolder {
   public final TextView lookCountView;
   public final ConstraintLayout lookView;

   public ReplyLookViewHolder(View itemView) {
      super(itemView);
      this.lookCountView = (TextView) itemView.findViewById(ResourceIds.vh_reply_look_count);
      this.lookView = (ConstraintLayout) itemView.findViewById(ResourceIds.vh_reply_look);
   }
}
