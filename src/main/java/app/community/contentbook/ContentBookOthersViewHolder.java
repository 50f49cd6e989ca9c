package app.community.contentbook;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;

/**
 * Holds the text view of the "others" item.
 */
public final class ContentBookOthersViewHolder extends RecyclerView.ViewHolder {
  public final TextView othersTextView;

  public ContentBookOthersViewHolder(View view) {
    super(view);
    this.othersTextView = (TextView) view.findViewById(ResourceIds.vh_content_book_others);
  }

  // The member strip's bind (ContentBookMemberAdapter): how many members the strip leaves out, e.g. "+12".
  public final void bind(int otherCount) {
    this.othersTextView.setText("+" + otherCount);
  }
}
