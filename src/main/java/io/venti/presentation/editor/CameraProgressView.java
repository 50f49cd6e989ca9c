/*
 * A recording progress bar inside a rounded frame. The frame adds one ProgressBar2 that fills it,
 * and that bar draws a background track, a filled part for the progress fraction and a thin marker
 * at each fraction in ticks. progress and ticks are public fields read only in onDraw, so code
 * that changes them must invalidate the bar before the change shows.
 */
package io.venti.presentation.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.quarkworks.roundedframelayout.RoundedFrameLayout;

import java.util.ArrayList;
import java.util.Iterator;

public final class CameraProgressView extends RoundedFrameLayout {
    public final ProgressBar2 progressView;

    public final class ProgressBar2 extends View {
        public final Paint backgroundPaint;
        /**
         * progress is a fraction of the inner width: 0 draws no fill and 1 fills the whole track.
         */
        public float progress;
        public final Paint progressPaint;
        /**
         * Each tick is a fraction from 0 to 1 along the bar, in the same units as progress.
         */
        public final ArrayList<Float> ticks = new ArrayList<>();
        public final Paint tickPaint;

        public ProgressBar2(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            Paint paint = new Paint();
            paint.setColor(855638016);
            paint.setAntiAlias(true);
            this.backgroundPaint = paint;
            Paint paint2 = new Paint();
            paint2.setColor((int) 4282691299L);
            paint2.setAntiAlias(true);
            this.progressPaint = paint2;
            Paint paint3 = new Paint();
            paint3.setColor((int) 4294967295L);
            paint3.setAntiAlias(true);
            this.tickPaint = paint3;
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The track's right edge is the measured width minus both paddings, so the track spans
            // from the left padding to that point.
            RectF rectF = new RectF((float) getPaddingLeft(), 0.0f, (float) (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), ((float) getMeasuredHeight()) + 0.0f);
            canvas.drawRect(rectF, this.backgroundPaint);
            // Example: a 1000px bar with no padding and progress 0.25 fills from 0 to 250px.
            RectF rectF2 = new RectF((float) getPaddingLeft(), 0.0f, ((float) (getMeasuredWidth() - getPaddingLeft() - getPaddingRight())) * this.progress, ((float) getMeasuredHeight()) + 0.0f);
            canvas.drawRect(rectF2, this.progressPaint);
            // Each tick is a 2dp wide marker at its fraction of the bar width.
            Iterator<Float> it = this.ticks.iterator();
            while (it.hasNext()) {
                float floatValue = (it.next()).floatValue();
                // A tick's left edge is not shifted by the left padding. With a 1000px inner width
                // and a tick at 0.5, a density of 2 draws the marker from 500 to 504px.
                float f = ((float) (getMeasuredWidth() - getPaddingLeft() - getPaddingRight())) * floatValue;
                RectF rectF3 = new RectF(f, 0.0f, TypedValue.applyDimension(1, 2.0f, getContext().getResources().getDisplayMetrics()) + f, ((float) getMeasuredHeight()) + 0.0f);
                canvas.drawRect(rectF3, this.tickPaint);
            }
        }

        // Empties the bar for a new recording: no progress and no pause ticks.
        public final void reset() {
            this.progress = 0.0f;
            this.ticks.clear();
            // invalidate is needed because the fields alone do not trigger a redraw.
            invalidate();
        }
    }

    public CameraProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        ProgressBar2 progressBar = new ProgressBar2(context, attributeSet);
        // -1 is MATCH_PARENT in both directions, so the bar covers the whole rounded frame.
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.progressView = progressBar;
        addView(this.progressView);
    }
}
