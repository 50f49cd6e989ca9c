/*
 * Draws a strip of bitmaps side by side along the top edge, each one starting where the previous
 * one's width ended. setBitmaps swaps the list and invalidates, so onDraw repaints it.
 */
package io.venti.presentation.editor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Iterator;
import java.util.List;

public final class TimeLineView extends View {
    public final float thumbSize;
    public List<Bitmap> bitmaps;

    public TimeLineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Resources resources = context.getResources();
        // 40 dp in pixels, for example 120 px at density 3, read through getThumbSize.
        this.thumbSize = TypedValue.applyDimension(1, 40.0f, resources.getDisplayMetrics());
    }

    public final float getThumbSize() {
        return this.thumbSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = 0.0f;
        List<Bitmap> bitmaps = this.bitmaps;
        // A null list draws nothing. For example, widths 120 and 90 put the second bitmap at x 120
        // and a third at x 210.
        if (bitmaps != null) {
            Iterator<Bitmap> iterator = bitmaps.iterator();
            while (iterator.hasNext()) {
                Bitmap next = iterator.next();
                canvas.drawBitmap(next, left, 0.0f, null);
                left += (float) next.getWidth();
            }
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
    }

    public final void setBitmaps(List<Bitmap> list) {
        this.bitmaps = list;
        invalidate();
    }
}
