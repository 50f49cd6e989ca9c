/*
 * Pulls member-strip items leftward with negative left offsets so each overlaps the one before it.
 * For each child, getItemOffsets finds its adapter position, skips the last position of the
 * fragment's member adapter, and picks 34dp for the others-count item or 14dp for any other item.
 */
package app.community.contentbook;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.paging.EnumItemAdapter;
import app.paging.TypedItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentBookItemDecoration extends RecyclerView.ItemDecoration {
  public final ContentBookFragment contentBookFragment;

  public ContentBookItemDecoration(ContentBookFragment contentBookFragment) {
    this.contentBookFragment = contentBookFragment;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    EnumItemAdapter adapter;
    List items;
    if (outRect == null) {
      Intrinsics.checkParameterIsNotNull(null, "outRect");
      throw null;
    } else if (state == null) {
      Intrinsics.checkParameterIsNotNull(null, "state");
      throw null;
    } else {
      int currentPosition = parent.getChildAdapterPosition(view);
      EnumItemAdapter countAdapter = this.contentBookFragment.memberAdapter;
      // With no adapter the count is 0 and lastPosition is -1; 5 items give lastPosition 4, so
      // positions 0 to 3 are shifted and 4 keeps offset 0.
      int lastPosition = (countAdapter != null ? countAdapter.getItemCount() : 0) - 1;
      if (!(currentPosition == lastPosition || (adapter = this.contentBookFragment.memberAdapter) == null || (items = adapter.items) == null)) {
        TypedItem item = (TypedItem) items.get(currentPosition);
        if (item != null) {
          if (item instanceof ContentBookOthersItem) {
            Context context = this.contentBookFragment.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            Resources resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            // Unit 1 is density-independent pixels; at density 2.0, 34dp becomes 68px and left
            // becomes -68. Only the left edge is set.
            outRect.left = ((int) TypedValue.applyDimension(1, 34.0f, resources.getDisplayMetrics())) * -1;
            return;
          }
          Context context2 = this.contentBookFragment.requireContext();
          Intrinsics.checkExpressionValueIsNotNull(context2, "requireContext()");
          Resources resources2 = context2.getResources();
          Intrinsics.checkExpressionValueIsNotNull(resources2, "context.resources");
          // Every non-others item gets 14dp, e.g. -28px at density 2.0; the return above keeps the
          // others item from being overwritten with this value.
          outRect.left = ((int) TypedValue.applyDimension(1, 14.0f, resources2.getDisplayMetrics())) * -1;
        }
      }
    }
  }
}
