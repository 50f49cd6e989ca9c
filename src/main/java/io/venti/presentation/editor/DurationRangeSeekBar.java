/*
 * Draws a trimming timeline with a start thumb, an end thumb and a playback cursor, and turns
 * touches and step calls into positions on a 0..maxProgress scale that maps linearly onto
 * totalDurationMills. startPosition and endPosition are the shared state: onTouchEvent (through
 * handleDrag), the step methods and setTotalDurationMills write them; onDraw reads them to place
 * the thumbs, and the time getters convert them back to milliseconds. Dragging and stepping clamp
 * moves against minDurationMills and maxDurationMills, report through OnRangeChangeListener and
 * request a redraw. onTouchEvent hit-tests the thumb bounds that onDraw sets, so a thumb can be
 * grabbed only after a draw has placed it.
 */
package io.venti.presentation.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.resources.Styleable;

import kotlin.jvm.internal.Intrinsics;

import io.venti.R;

import java.util.ArrayList;
import java.util.List;

public final class DurationRangeSeekBar extends View {
    
    public long initialEndMills;

    public long initialStartMills;

    public boolean isDragging;

    /**
     * The drawable grabbed on the last ACTION_DOWN: startThumb, endThumb or cursorThumb, or null
     * when the touch hit none of them. handleDrag picks its branch by this value.
     */
    public Drawable draggedThumb;

    public final Drawable startThumb;

    public final Drawable endThumb;

    public final Drawable cursorThumb;

    public long totalDurationMills;

    public long maxDurationMills;

    public long minDurationMills;

    public boolean showEdges;

    public boolean showSelection;

    /**
     * Resolution of the position scale. With 100000 units over a 60000 ms duration, one unit is
     * 0.6 ms.
     */
    public final int maxProgress;

    /**
     * Start and end of the selection in position units, from 0 to maxProgress. They are not
     * pixels; onDraw scales them by getAvailableWidth.
     */
    public int startPosition;

    public int endPosition;

    /**
     * Fill drawn over the parts of the bar outside the selection.
     */
    public int highlightColor;

    /**
     * Playback position shown by the cursor. onDraw never draws it left of startPosition.
     */
    public long currentTimeMills;

    /**
     * Listeners are notified in list order; callers register by adding to the list from
     * getListeners.
     */
    public final List<OnRangeChangeListener> listeners;

    /**
     * Bar height in pixels, 40dp converted with the display density.
     */
    public float barHeight;

    public final Paint borderPaint;

    public final Paint fillPaint;

    public DurationRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        highlightColor = -2147483648;
        showEdges = true;

        // Each drawable is required. A null from getDrawable reaches Intrinsics.throwNpe in the
        // matching else branch, which throws NullPointerException, so the final fields are set
        // only on the success path.
        Drawable start = context.getDrawable(R.drawable.ic_left_thumb);
        if (start != null) {
            startThumb = start;
            Drawable end = context.getDrawable(R.drawable.ic_right_thumb);
            if (end != null) {
                endThumb = end;
                Drawable cursor = context.getDrawable(R.drawable.shape_loading_bar);
                if (cursor != null) {
                    cursorThumb = cursor;
                    TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.DurationRangeSeekBar, 0, 0);
                    // Attribute index 1 switches the top and bottom edge lines (default on); index
                    // 0 switches the selection fill (default off).
                    showEdges = ta.getBoolean(1, true);
                    showSelection = ta.getBoolean(0, false);
                    ta.recycle();
                    totalDurationMills = 60000;
                    maxDurationMills = 60000;
                    minDurationMills = 2000;
                    maxProgress = 100000;
                    // Runs after the duration fields are set, because getMaxThumbWidth reads them.
                    // With 60000 ms for both, the selection starts at the full 100000 units.
                    endPosition = getMaxThumbWidth();
                    barHeight = 1 * context.getResources().getDisplayMetrics().density * 40.0f;
                    listeners = new ArrayList<>();
                    fillPaint = new Paint();
                    fillPaint.setStyle(Paint.Style.FILL);
                    borderPaint = new Paint();
                    borderPaint.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.timelineBorder));
                    borderPaint.setAntiAlias(true);
                    Paint cursorPaint = new Paint();
                    cursorPaint.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.timelineCursor));
                    cursorPaint.setAntiAlias(true);
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Pixel width of the track between the thumbs: view width minus both paddings minus two thumb
     * widths. A 1080 px view with no padding and 40 px thumbs gives 1000 px.
     */
    private final float getAvailableWidth() {
        return ((float) getWidth() - getPaddingLeft() - getPaddingRight()) - (getThumbWidth() * 2.0f);
    }

    /**
     * Returns maxDurationMills as position units, the largest allowed gap between startPosition
     * and endPosition. 30000 ms of 60000 ms gives 50000.
     */
    private final int getMaxThumbWidth() {
        return (int) (((float) maxDurationMills / ((float) totalDurationMills)) * ((float) maxProgress));
    }

    /**
     * Both thumbs are sized by endThumb's intrinsic width.
     */
    private final float getThumbWidth() {
        return endThumb.getIntrinsicWidth() * 1.0f;
    }

    /**
     * Moves the start by one second. With 60000 ms, one step is (int) 1666.67 = 1666 units, and
     * the minimum gap of 2000 ms is 3333 units. Forward stops 3333 units before the end; backward
     * stops at 0. The end is then pulled in when the range would exceed the maximum duration. The
     * position argument of notifyListeners is only read for the cursor.
     */
    public final void stepStart(boolean forward) {
        startPosition = forward ? Math.min(startPosition + ((int) ((1000.0f / totalDurationMills) * maxProgress)), endPosition - ((int) ((((float) minDurationMills) / totalDurationMills) * maxProgress))) : Math.max(startPosition - ((int) ((1000.0f / totalDurationMills) * maxProgress)), 0);
        endPosition = Math.min(endPosition, startPosition + getMaxThumbWidth());
        notifyListeners(endPosition, startThumb, false);
        invalidate();
    }

    /**
     * Moves the end by one second. Forward is capped by a pixel-derived edge; backward stops one
     * minimum gap after the start. Afterwards the start is pushed forward if the range would
     * exceed the maximum duration.
     */
    public final void stepEnd(boolean forward) {
        endPosition = forward ? Math.min(endPosition + ((int) ((1000.0f / totalDurationMills) * maxProgress)), (int) ((maxProgress * (((float) getWidth() - getPaddingLeft()) - getThumbWidth())) / getAvailableWidth())) : Math.max(endPosition - ((int) ((1000.0f / totalDurationMills) * maxProgress)), startPosition + ((int) ((((float) minDurationMills) / totalDurationMills) * maxProgress)));
        // That edge lies past maxProgress, as the thumbs take part of the width, so the end is held at maxProgress.
        endPosition = Math.min(endPosition, maxProgress);
        startPosition = Math.max(startPosition, endPosition - getMaxThumbWidth());
        notifyListeners(endPosition, endThumb, false);
        invalidate();
    }

    /**
     * Dispatches by identity of the thumb: start and end moves pass both times read from the
     * fields, and cursor moves convert position to milliseconds. A thumb matching none of the
     * three calls nothing. heavy is true from handleDrag and false from the step methods.
     */
    public final void notifyListeners(int position, Drawable thumb, boolean heavy) {
        for (OnRangeChangeListener listener : listeners) {
            if (Intrinsics.areEqual(thumb, startThumb)) {
                listener.onStartThumbMoved(getStartTimeMills(), getEndTimeMills(), isDragging, heavy);
            } else if (Intrinsics.areEqual(thumb, endThumb)) {
                listener.onEndThumbMoved(getStartTimeMills(), getEndTimeMills(), isDragging, heavy);
            } else if (Intrinsics.areEqual(thumb, cursorThumb)) {
                listener.onCursorMoved((long) ((position / ((float) maxProgress)) * totalDurationMills), isDragging);
            }
        }
    }

    /**
     * Converts the touch x to position units by removing the left padding and one thumb width,
     * then scaling by maxProgress / getAvailableWidth. With a 1000 px track, x = 250 gives 25000.
     */
    public void handleDrag(MotionEvent event) {
        int min;
        int max;
        if (Intrinsics.areEqual(draggedThumb, startThumb)) {
            float x = (event.getX() - getPaddingLeft()) - getThumbWidth();
            // A touch left of the track puts the start at 0. Otherwise the start stays at least
            // one minimum gap before the end and no lower than 0.
            min = x > 0 ? Math.max(Math.min((int) ((maxProgress * x) / getAvailableWidth()), endPosition - ((int) ((((float) minDurationMills) / totalDurationMills) * maxProgress))), 0) : 0;
            notifyListeners(min, startThumb, true);
            startPosition = min;
            // Dragging the start right can shrink the range only; this pulls the end in when the
            // range would exceed maxDurationMills.
            endPosition = Math.min(startPosition + getMaxThumbWidth(), endPosition);
        } else if (Intrinsics.areEqual(draggedThumb, endThumb)) {
            float x = (event.getX() - getPaddingLeft()) - getThumbWidth();
            // A touch left of the track leaves the end unchanged. Otherwise the end stays between
            // one minimum gap after the start and maxProgress.
            max = x > 0 ? Math.min(Math.max((int) ((maxProgress * x) / getAvailableWidth()), startPosition + ((int) ((((float) minDurationMills) / totalDurationMills) * maxProgress))), maxProgress) : endPosition;
            notifyListeners(max, endThumb, true);
            endPosition = max;
            // Drags the start along behind the end so the range never exceeds maxDurationMills.
            startPosition = Math.max(startPosition, endPosition - getMaxThumbWidth());
        } else if (Intrinsics.areEqual(draggedThumb, cursorThumb)) {
            float x = (event.getX() - getPaddingLeft()) - getThumbWidth();
            max = (int) ((maxProgress * x) / getAvailableWidth());
            // Keep the cursor inside the selected range
            if (max > endPosition) {
                max = endPosition;
            } else if (max < startPosition) {
                max = startPosition;
            }
            // Writes the clamped cursor time before notifying, and setCurrentTimeMills also
            // invalidates.
            setCurrentTimeMills((long) ((max / ((float) maxProgress)) * totalDurationMills));
            notifyListeners(max, cursorThumb, true);
        }
        invalidate();
    }

    public long getCurrentTimeMills() {
        return currentTimeMills;
    }

    public long getEndTimeMills() {
        // Position to time: endPosition 50000 of 100000 over 60000 ms gives 30000 ms. The float
        // math truncates toward zero.
        return (long) ((endPosition / ((float) maxProgress)) * totalDurationMills);
    }

    public long getInitialEndMills() {
        return initialEndMills;
    }

    public long getInitialStartMills() {
        return initialStartMills;
    }

    public List<OnRangeChangeListener> getListeners() {
        return listeners;
    }

    public long getMaxDurationMills() {
        return maxDurationMills;
    }

    public long getMinDurationMills() {
        return minDurationMills;
    }

    public long getStartTimeMills() {
        return (long) ((startPosition / ((float) maxProgress)) * totalDurationMills);
    }

    public long getTotalDurationMills() {
        return totalDurationMills;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float f;
        super.onDraw(canvas);
        // Color 0 makes this background rectangle transparent.
        fillPaint.setColor(0);
        f = (getMeasuredHeight() - barHeight) * 0.5f;
        canvas.drawRect(getPaddingLeft(), f, getPaddingLeft() + (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), f + barHeight, fillPaint);
        fillPaint.setColor(highlightColor);
        f = (getMeasuredHeight() - barHeight) * 0.5f;
        // The two highlighted rectangles cover the bar outside the thumbs, and they use the thumb
        // bounds as they stand when this draw begins.
        canvas.drawRect(getPaddingLeft(), f, startThumb.getBounds().right, f + barHeight, fillPaint);
        canvas.drawRect(endThumb.getBounds().left, f, getPaddingLeft() + (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), f + barHeight, fillPaint);
        // The start thumb sits left of startX and the end thumb right of endX, so one thumb width
        // is added to clear the start thumb and the track between them spans exactly
        // getAvailableWidth.
        int startX = (int) (getPaddingLeft() + (startPosition / ((float) maxProgress) * getAvailableWidth())) + ((int) getThumbWidth());
        int startY = (int) ((getMeasuredHeight() - startThumb.getIntrinsicHeight()) * 0.5f);
        // Thumbs are centered vertically, with the top clamped to 0 and the bottom to the view
        // height when the drawable is taller than the view.
        int top = startY < 0 ? 0 : startY;
        startThumb.setBounds(startX - ((int) getThumbWidth()), top, startX, Math.min(top + startThumb.getIntrinsicHeight(), getMeasuredHeight()));
        startThumb.draw(canvas);
        int endX = (int) (getPaddingLeft() + (endPosition / ((float) maxProgress) * getAvailableWidth())) + ((int) getThumbWidth());
        endThumb.setBounds(endX, top, endX + ((int) getThumbWidth()), Math.min(top + endThumb.getIntrinsicHeight(), getMeasuredHeight()));
        endThumb.draw(canvas);
        if (showEdges) {
            int left = (int) (getPaddingLeft() + (startPosition / ((float) maxProgress) * getAvailableWidth())) + ((int) getThumbWidth());
            // Edge lines are 2dp thick, inset 4dp from the top and bottom of the view, and span
            // the selection between the thumbs.
            int top2 = (int) TypedValue.applyDimension(1, 4.0f, getContext().getResources().getDisplayMetrics());
            int bottom = getMeasuredHeight() - (int) TypedValue.applyDimension(1, 4.0f, getContext().getResources().getDisplayMetrics());
            int right = (int) (getPaddingLeft() + (endPosition / ((float) maxProgress) * getAvailableWidth())) + ((int) getThumbWidth());
            Rect topLine = new Rect(left, top2, right, ((int) TypedValue.applyDimension(1, 2.0f, getContext().getResources().getDisplayMetrics())) + top2);
            Rect bottomLine = new Rect(left, bottom - ((int) TypedValue.applyDimension(1, 2.0f, getContext().getResources().getDisplayMetrics())), right, bottom);
            canvas.drawRect(topLine, borderPaint);
            canvas.drawRect(bottomLine, borderPaint);
        }
        if (showSelection) {
            int left = (int) (getPaddingLeft() + (startPosition / ((float) maxProgress) * getAvailableWidth())) + ((int) getThumbWidth());
            f = (getMeasuredHeight() - barHeight) * 0.5f;
            int right = (int) (getPaddingLeft() + (endPosition / ((float) maxProgress) * getAvailableWidth())) + ((int) getThumbWidth());
            fillPaint.setColor(0xFF1D62A1);
            canvas.drawRect((float) left, f, (float) right, f + barHeight, fillPaint);
        }
        // The cursor is 3dp wide, spans the full height and is drawn no further left than the
        // start thumb.
        int progress = (int) ((currentTimeMills / ((float) totalDurationMills)) * maxProgress);
        int cursorX = (int) (getPaddingLeft() + ((Math.max(progress, startPosition) / ((float) maxProgress)) * getAvailableWidth())) + ((int) getThumbWidth());
        cursorThumb.setBounds(cursorX, 0, cursorX + ((int) TypedValue.applyDimension(1, 3.0f, getContext().getResources().getDisplayMetrics())), getMeasuredHeight());
        cursorThumb.draw(canvas);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        // Action codes are MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel. Every action,
        // handled or not, returns true, so the view keeps receiving the gesture.
        switch (event.getAction()) {
            case 0:
                Drawable drawable;
                RectF startThumbRect = new RectF(startThumb.getBounds());
                RectF endThumbRect = new RectF(endThumb.getBounds());
                // Widen the cursor's touch area on both sides
                Rect rect = cursorThumb.copyBounds();
                rect.left -= (int) TypedValue.applyDimension(1, 5.0f, getContext().getResources().getDisplayMetrics());
                rect.right += (int) TypedValue.applyDimension(1, 5.0f, getContext().getResources().getDisplayMetrics());
                RectF cursorRect = new RectF(rect);
                // Hit testing checks the start thumb, then the end thumb, then the cursor, so
                // where areas overlap the earlier one wins. Only thumb touches fire the touched
                // callbacks.
                if (startThumbRect.contains(event.getX(), event.getY())) {
                    for (OnRangeChangeListener listener : listeners) {
                        listener.onStartTouched(getStartTimeMills());
                    }
                    drawable = startThumb;
                } else if (endThumbRect.contains(event.getX(), event.getY())) {
                    for (OnRangeChangeListener listener2 : listeners) {
                        listener2.onEndTouched(getEndTimeMills());
                    }
                    drawable = endThumb;
                } else {
                    drawable = cursorRect.contains(event.getX(), event.getY()) ? cursorThumb : null;
                }
                draggedThumb = drawable;
                if (drawable != null) {
                    isDragging = true;
                    handleDrag(event);
                }
                break;
            case 1:
            case 3:
                if (isDragging) {
                    // isDragging is cleared before the last handleDrag, so listeners receive
                    // dragging = false for the release position.
                    isDragging = false;
                    handleDrag(event);
                }
                break;
            case 2:
                if (isDragging) {
                    handleDrag(event);
                }
                break;
            default:
                return true;
        }
        return true;
    }

    public void setCurrentTimeMills(long value) {
        currentTimeMills = value;
        invalidate();
    }

    public void setInitialEndMills(long value) {
        initialEndMills = value;
    }

    public void setInitialStartMills(long value) {
        initialStartMills = value;
    }

    public void setMaxDurationMills(long value) {
        // Capped at the current total, so totalDurationMills should be set first. The positions
        // are not re-clamped here.
        maxDurationMills = Math.min(totalDurationMills, value);
        invalidate();
    }

    public void setMinDurationMills(long value) {
        minDurationMills = value;
    }

    /**
     * Rebuilds both positions from the initial times, so setInitialStartMills and
     * setInitialEndMills must come first. With total 30000, initialStart 5000 and initialEnd 0:
     * start = 16666 units and end = min(maxDurationMills, 30000) / 30000 = 100000 units. An
     * initialEnd of 0 means the longest allowed range.
     */
    public void setTotalDurationMills(long value) {
        totalDurationMills = value;
        startPosition = (int) ((((float) initialStartMills) / ((float) totalDurationMills)) * maxProgress);
        endPosition = (int) ((initialEndMills == 0 ? ((float) Math.min(maxDurationMills, totalDurationMills)) / ((float) totalDurationMills) : ((float) Math.min(initialEndMills, totalDurationMills)) / ((float) totalDurationMills)) * maxProgress);
    }

    public interface OnRangeChangeListener {
        void onEndThumbMoved(long startMills, long endMills, boolean dragging, boolean heavy);

        void onEndTouched(long endMills);

        void onStartThumbMoved(long startMills, long endMills, boolean dragging, boolean heavy);

        void onStartTouched(long startMills);

        /**
         * The call site passes isDragging as the second argument.
         */
        void onCursorMoved(long value, boolean heavy);
    }
}
