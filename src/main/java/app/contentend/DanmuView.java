/*
 * FrameLayout that inflates layout_danmu_unit into itself and starts INVISIBLE, so it keeps its
 * layout space until shown. findCachedViewById memoizes findViewById lookups in a map created on
 * first use.
 */
package app.contentend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import io.venti.R;

import java.util.HashMap;

public final class DanmuView extends FrameLayout {
  public HashMap views;

  public View findCachedViewById(int id) {
    if (this.views==null) {
      this.views = new HashMap();
    }
    View view = (View)this.views.get(id);
    // A miss is stored as null but still reads back as null, so that id is searched again on the
    // next call.
    if (view==null) {
      view = this.findViewById(id);
      this.views.put(id, view);
    }
    return view;
  }

  // Default-arguments constructor: bit 4 of mask drops defStyleAttr, attrs is never passed on.
  public DanmuView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
    super(context, null, (mask & 4) != 0 ? 0 : defStyleAttr);
    int attrsDefaulted = mask & 2;
    LayoutInflater.from(context).inflate(R.layout.layout_danmu_unit, this, true);
    // 4 is View.INVISIBLE.
    this.setVisibility(4);
  }
}
