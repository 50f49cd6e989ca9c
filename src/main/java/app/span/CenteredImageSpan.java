/*
 * Image span whose drawable is centered on the middle of the text line. getSize stretches the line
 * metrics so the drawable fits around that middle, and draw shifts the canvas there before
 * drawing. Both use the paint's font metrics, so they agree on where the middle is.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable, 0);
    }

    // Centers the drawable vertically on the middle of the text line.
    @Override
    public int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Rect bounds = getDrawable().getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            int i3 = fontMetricsInt2.descent;
            int i4 = fontMetricsInt2.ascent;
            int i5 = bounds.bottom - bounds.top;
            // For example, ascent -20, descent 6 and a 30 px drawable give i6 = 13, top -22 and
            // bottom 8. The span is then centered at -7, halfway between ascent and descent.
            int i6 = (i3 - i4) / 2;
            int i7 = (i6 + i4) - (i5 / 2);
            fontMetricsInt.ascent = i7;
            fontMetricsInt.top = i7;
            int i8 = i6 + i4 + (i5 / 2);
            fontMetricsInt.bottom = i8;
            fontMetricsInt.descent = i8;
        }
        // The width is bounds.right, which equals the drawable's width only when its left bound is
        // 0.
        return bounds.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The y offset is baseline plus descent, minus half the text height, minus half the
        // drawable height. With the numbers above that is baseline - 22, the same top that getSize
        // reserved.
        canvas.translate(f, (float) (((i4 + fontMetricsInt.descent) - ((fontMetricsInt.descent - fontMetricsInt.ascent) / 2)) - ((drawable.getBounds().bottom - drawable.getBounds().top) / 2)));
        drawable.draw(canvas);
        canvas.restore();
    }

    public CenteredImageSpan(Drawable drawable, int i) {
        super(drawable, i);
    }
}
