/*
 * Click listener bound to one list row that, on any click of the row, passes the row's ContentMeta
 * and the holder's cover ImageView to the adapter's itemClicked callback.
 */
package app.content.page;

import android.view.View;
import android.widget.ImageView;
import io.venti.data.content.ContentMeta;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ContentClickListener implements View.OnClickListener {
   public final ContentListAdapter.ContentViewHolder holder;
   public final Function2 onItemClick;
   public final ContentMeta meta;

   public ContentClickListener(ContentListAdapter.ContentViewHolder holder, Function2 onItemClick, ContentMeta meta) {
      this.holder = holder;
      this.onItemClick = onItemClick;
      this.meta = meta;
   }

   @Override
   public final void onClick(View v) {
      Function2 onItemClick = this.onItemClick;
      ContentMeta meta = this.meta;
      ImageView cover = this.holder.coverImage;
      // Throws if the holder's cover view is null, so the callback only ever receives a non-null
      // image view.
      Intrinsics.checkExpressionValueIsNotNull(cover, "ivCover");
      onItemClick.invoke(meta, cover);
   }
}
