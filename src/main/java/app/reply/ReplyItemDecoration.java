/*
 * Adds vertical spacing to reply rows: 4dp above any row whose adapter item has type MORE and 10dp
 * below the last row, with all other offsets zero. The row type is read from the fragment's
 * replyAdapter items by adapter position, so spacing follows the adapter's data rather than the
 * order of child views.
 */
package app.reply;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.paging.EnumItemAdapter;
import app.paging.TypedItem;

public final class ReplyItemDecoration extends RecyclerView.ItemDecoration {
  public final ReplyFragment fragment;

  public ReplyItemDecoration(final ReplyFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override public void getItemOffsets(
      final Rect outRect, final View view, final RecyclerView parent,
      final RecyclerView.State state) {
    ReplyItemType type = null;
    if (outRect == null) throw new NullPointerException("outRect");
    if (state == null) throw new NullPointerException("state");
    ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    int top = 0;
    // Reset first because RecyclerView reuses outRect across calls; left and right stay 0 and
    // bottom starts at 0.
    outRect.set(0, 0, 0, 0);
    // getOrNull tolerates positions outside the items, such as -1 for a view being removed,
    // leaving type null so no top space is added.
    final int position = parent.getChildAdapterPosition(view);
    final EnumItemAdapter adapter = fragment.replyAdapter;
    if (adapter != null) {
      final TypedItem typedItem = (TypedItem) kotlin.collections.CollectionsKt.getOrNull(adapter.items, position);
      if (typedItem != null) {
        type = (ReplyItemType) typedItem.getType();
      }
    }
    // Extra space above the "more" row.
    if (type == ReplyItemType.MORE) {
      final Context context = fragment.requireContext();
      final Resources res = context.getResources();
      // Converts dp to pixels with the display density and truncates: 4dp at density 2.75 gives
      // 11px.
      top = (int) TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP, 4f, res.getDisplayMetrics());
    }
    outRect.top = top;
    final EnumItemAdapter lastAdapter = fragment.replyAdapter;
    final int bottom;
    // Extra space below the last item.
    if (position == (lastAdapter != null ? lastAdapter.getItemCount() : 1) - 1) {
      final Context context = fragment.requireContext();
      final Resources res = context.getResources();
      bottom = (int) TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics());
    } else {
      // Keeps the 0 set by the reset above.
      bottom = outRect.bottom;
    }
    outRect.bottom = bottom;
  }
}
