/*
 * Lets the user drag the ExoPlayer video frame inside the player and turn the whole player by 90
 * degrees. Touches go from onTouchEvent to a GestureDetectorCompat. Its GestureListener hands
 * scrolls to ScrollHandler and taps to TapHandler, which calls any tap callback set from outside.
 * Each offset is held three ways: the pixel value now applied, the saved base that a drag adds to,
 * and a ratio of half the frame's size. setTranslateRatio and every layout change turn the ratios
 * back into pixels, so the position follows resizes, while toggleRotation zeroes all three.
 */
package io.venti.presentation.editor;

import androidx.core.view.GestureDetectorCompat;
import io.venti.presentation.editor.ChildViewSequence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.format.AppLogger;

import com.google.android.exoplayer2.ui.PlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.FilteringSequence;

public final class EffectPlayerView extends PlayerView {
    /**
     * Offset as a fraction of half the frame width; for example, 250 px on a 1000 px wide frame is
     * 0.5. translateYRatio uses the same scale with the height.
     */
    public float translateXRatio;
    public float translateYRatio;
    /**
     * Set while the view is turned 90 degrees. It swaps which limit bounds each axis and inverts
     * the resize-mode test.
     */
    public boolean rotated;
    public boolean enableGesture = true;
    /**
     * Overrides for the content size used by the drag limits. A value of 0 means unset, and the
     * content frame's own measured size is used instead.
     */
    public int resizedContentFrameWidth;
    public int resizedContentFrameHeight;
    public Function0<Unit> externalTapCallback;
    public GestureDetectorCompat gestureDetector;
    /**
     * Offset at the end of the last drag or reset. Each new drag's total movement is added to it.
     */
    public float savedTranslateX;
    public float savedTranslateY;
    public float translateX;
    public float translateY;
    public final Function3<MotionEvent, Float, Float, Unit> scrollCallback;
    public final Function0<Unit> tapCallback;

    public EffectPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Both handlers are built before the detector because its listener holds them.
        scrollCallback = new ScrollHandler();
        tapCallback = new TapHandler();
        gestureDetector = new GestureDetectorCompat(context, new EffectPlayerView.GestureListener(scrollCallback, tapCallback));
        View aspectRatioContentFrameLayout = getAspectRatioLayout();
        aspectRatioContentFrameLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                // Re-apply the stored ratios to the new size of the layout
              translateX = getTranslateXRatio() * ((float) (i3 - i) / 2.0f);
                // The saved bases are reset too, so the next drag starts from the re-applied
                // position. For example, ratio 0.5 on a frame now 800 px wide gives 200 px.
                savedTranslateX = translateX;
                  translateY = getTranslateYRatio() * ((float) (i4 - i2) / 2.0f);
               savedTranslateY = translateY;
                View layout = getAspectRatioLayout();
                layout.setTranslationX(translateX);
                layout.setTranslationY(translateY);
                layout.invalidate();
            }
        });
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // With gestures off, no drag or tap is handled, but true is still returned, so the touch
        // is consumed anyway.
        if (this.enableGesture) {
            // On release, the current offset becomes the start of the next drag
            if (motionEvent.getAction() == 1) {
                if (!getRotated()) {
                    savedTranslateX = translateX;
                } else {
                    savedTranslateY = translateY;
                }
                // A drag moves both axes, so both offsets are kept.
                savedTranslateX = translateX;
                savedTranslateY = translateY;
            }
            gestureDetector.onTouchEvent(motionEvent);
        }
        return true;
    }

    /**
     * Moves the video inside its frame, clamped to the free space; the axes swap while rotated.
     */
    final class ScrollHandler extends Lambda<Unit> implements Function3<MotionEvent, Float, Float, Unit> {

        ScrollHandler() {
            super(3);
        }

        @Override
        public Unit invoke(MotionEvent event, Float dx, Float dy) {
            // dx and dy are the total movement since the finger went down. The new offset is
            // therefore the saved base plus that movement, not a step added to the current offset.
            float distanceX = dx;
            float distanceY = dy;
            View aspectRatioContentFrameLayout = getAspectRatioLayout();
            if (!getRotated()) {
                // When saved plus drag exceeds the limit in size, the limit is used with the
                // drag's sign. For example, with limit 100 and saved 80, a drag of 50 gives 100,
                // while a drag of 10 gives 90.
                float sign = distanceX < 0 ? -1.0f : 1.0f;
                translateX = getMaxTranslateX(EffectPlayerView.this) < Math.abs(savedTranslateX + distanceX)
                        ? getMaxTranslateX(EffectPlayerView.this) * sign : savedTranslateX + distanceX;
                translateXRatio = translateX / (getAspectRatioLayout().getWidth() / 2.0f);
                aspectRatioContentFrameLayout.setTranslationX(translateX);
            } else {
                // While rotated, vertical movement is bounded by getMaxTranslateX, which in that
                // state measures free space against the frame's height.
                float sign = distanceY < 0 ? -1.0f : 1.0f;
                translateY = getMaxTranslateX(EffectPlayerView.this) < Math.abs(savedTranslateY + distanceY)
                        ? getMaxTranslateX(EffectPlayerView.this) * sign : savedTranslateY + distanceY;
                translateYRatio = translateY / (getAspectRatioLayout().getHeight() / 2.0f);
                aspectRatioContentFrameLayout.setTranslationY(translateY);
            }
            // The second axis uses the same clamp, with getMaxTranslateY bounding vertical
            // movement when upright and horizontal movement while rotated.
            if (!getRotated()) {
                float sign = !(distanceY < 0) ? 1.0f : -1.0f;
                translateY = getMaxTranslateY(EffectPlayerView.this) < Math.abs(savedTranslateY + distanceY)
                        ? getMaxTranslateY(EffectPlayerView.this) * sign : distanceY + savedTranslateY;
                translateYRatio = translateY / (getAspectRatioLayout().getHeight() / 2.0f);
                aspectRatioContentFrameLayout.setTranslationY(translateY);
            } else {
                float sign = !(distanceX < 0) ? 1.0f : -1.0f;
                translateX = getMaxTranslateY(EffectPlayerView.this) < Math.abs(savedTranslateX + distanceX)
                        ? getMaxTranslateY(EffectPlayerView.this) * sign : distanceX + savedTranslateX;
                translateXRatio = translateX / (getAspectRatioLayout().getWidth() / 2.0f);
                aspectRatioContentFrameLayout.setTranslationX(translateX);
            }
            return Unit.INSTANCE;
        }
    }

    final class TapHandler extends Lambda<Unit> implements Function0<Unit> {

        TapHandler() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            // The callback is read on each tap, so setting or clearing it after construction takes
            // effect.
            Function0<Unit> externalTapCallback = getExternalTapCallback();
            if (externalTapCallback != null) {
                externalTapCallback.invoke();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Searches the player's children through ChildViewSequence and AspectRatioLayoutFilter again
     * on every call; nothing is stored.
     */
    private final View getAspectRatioLayout() {
        ChildViewSequence asSequence = new ChildViewSequence(this);
        return (View) k3.k.b.c.f.d.a.F(k3.k.b.c.f.d.a.B(asSequence, AspectRatioLayoutFilter.ASPECT_RATIO_FILTER));
    }

    /**
     * The first child that is a FrameLayout but not the AspectRatioFrameLayout.
     */
    private final View getContentFrameLayout() {
        // AspectRatioFrameLayout is itself a FrameLayout, so the first filter keeps it, and the
        // second filter, with sendWhen false, is what drops it.
        ChildViewSequence asSequence = new ChildViewSequence(this);
        ChildViewFilter filter = ChildViewFilter.FRAME_LAYOUT_FILTER;
        FilteringSequence frameLayouts = new FilteringSequence<>(asSequence, true, filter);
        return (View) k3.k.b.c.f.d.a.F(new FilteringSequence<>(frameLayouts, false, ChildViewFilter.ASPECT_RATIO_FILTER));
    }

    public static final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        public final Function0<Unit> tapCallback;
        public final Function3<MotionEvent, Float, Float, Unit> scrollCallback;

        public GestureListener(Function3<? super MotionEvent, ? super Float, ? super Float, Unit> qVar, Function0<Unit> aVar) {
            this.scrollCallback = (Function3<MotionEvent, Float, Float, Unit>) qVar;
            this.tapCallback = aVar;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float f, float f1) {
            // Passes the movement from the down event to the current event. The per-step distances
            // f and f1 are not used.
            scrollCallback.invoke(motionEvent1, Float.valueOf(motionEvent1.getX() - motionEvent.getX()), Float.valueOf(motionEvent1.getY() - motionEvent.getY()));
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            this.tapCallback.invoke();
            return true;
        }
    }

    /**
     * Converts ratios to pixels and makes them the drag base; for example, 0.5 and -0.25 on a
     * 1000x600 frame give 250 and -150 px. If the frame has no size yet, the pixels come out 0,
     * but the stored ratios are applied again on the next layout change.
     */
    public final void setTranslateRatio(float f, float f2) {
        translateXRatio = f;
        translateYRatio = f2;
        translateX = getAspectRatioLayout().getWidth() / 2.0f * translateXRatio;
        savedTranslateX = translateX;
        translateY = getAspectRatioLayout().getHeight() / 2.0f * translateYRatio;
        savedTranslateY = translateY;
        View aspectRatioContentFrameLayout = getAspectRatioLayout();
        aspectRatioContentFrameLayout.setTranslationX(translateX);
        aspectRatioContentFrameLayout.setTranslationY(translateY);
        aspectRatioContentFrameLayout.invalidate();
    }

    public final void updateResizeMode(float f) {
        AppLogger.log("videoRatio: " + f);
        // ExoPlayer resize mode 1 fixes the width and 2 fixes the height, and rotation inverts the
        // test. For example, ratio 2.0 picks 1 upright and 2 rotated, while 1.5 does the reverse.
        setResizeMode((!getRotated() ? f > 1.7777778f : !(f > 1.7777778f)) ? 1 : 2);
    }

    /**
     * Half the space between the frame and the content, floored to an int and never below 0.
     * Upright, a 1200 px wide frame with 1000 px wide content allows 100 px. Rotated, the frame's
     * height replaces its width.
     */
    public static final int getMaxTranslateX(EffectPlayerView effectPlayerView) {
        int i;
        int i2 = effectPlayerView.resizedContentFrameWidth;
        if (i2 == 0) {
            i2 = effectPlayerView.getContentFrameLayout().getWidth();
        }
        if (effectPlayerView.getRotated()) {
            i2 = (int) (((float) (effectPlayerView.getAspectRatioLayout().getHeight() - i2)) / 2.0f);
            if (i2 < 0) {
                return 0;
            }
            i = i2;
        } else {
            i = (int) (((float) (effectPlayerView.getAspectRatioLayout().getWidth() - i2)) / 2.0f);
            if (i < 0) {
                return 0;
            }
        }
        return i;
    }

    public final boolean getEnableGesture() {
        return this.enableGesture;
    }

    public final Function0<Unit> getExternalTapCallback() {
        return this.externalTapCallback;
    }

    /**
     * Vertical counterpart of getMaxTranslateX. It halves frame height minus content height, using
     * the frame's width instead while rotated, then floors the result and clamps it at 0.
     */
    public static final int getMaxTranslateY(EffectPlayerView effectPlayerView) {
        int i;
        int i2 = effectPlayerView.resizedContentFrameHeight;
        if (i2 == 0) {
            i2 = effectPlayerView.getContentFrameLayout().getHeight();
        }
        if (effectPlayerView.getRotated()) {
            i2 = (int) (((float) (effectPlayerView.getAspectRatioLayout().getWidth() - i2)) / 2.0f);
            if (i2 < 0) {
                return 0;
            }
            i = i2;
        } else {
            i = (int) (((float) (effectPlayerView.getAspectRatioLayout().getHeight() - i2)) / 2.0f);
            if (i < 0) {
                return 0;
            }
        }
        return i;
    }

    public final int getResizedContentFrameHeight() {
        return this.resizedContentFrameHeight;
    }

    public final int getResizedContentFrameWidth() {
        return this.resizedContentFrameWidth;
    }

    public final boolean getRotated() {
        return this.rotated;
    }

    public final float getTranslateXRatio() {
        return this.translateXRatio;
    }

    public final float getTranslateYRatio() {
        return this.translateYRatio;
    }

    public final void setEnableGesture(boolean z) {
        this.enableGesture = z;
    }

    public final void setExternalTapCallback(Function0<Unit> aVar) {
        this.externalTapCallback = aVar;
    }

    public final void setResizedContentFrameHeight(int i) {
        this.resizedContentFrameHeight = i;
    }

    public final void setResizedContentFrameWidth(int i) {
        this.resizedContentFrameWidth = i;
    }

    /**
     * Turns the whole view, not just the frame, and chooses the resize mode for the new
     * orientation from video ratio f. All offsets, bases and ratios are zeroed so a position from
     * the old orientation does not carry over.
     */
    public final void toggleRotation(float f) {
        if (this.rotated) {
            setRotation(0.0f);
            this.rotated = false;
        } else {
            setRotation(90.0f);
            this.rotated = true;
        }
        updateResizeMode(f);
        View aspectRatioContentFrameLayout = getAspectRatioLayout();
        aspectRatioContentFrameLayout.setTranslationX(0.0f);
        aspectRatioContentFrameLayout.setTranslationY(0.0f);
        savedTranslateX = 0.0f;
        translateX = 0.0f;
        translateXRatio = 0.0f;
        savedTranslateY = 0.0f;
        translateY = 0.0f;
        translateYRatio = 0.0f;
        invalidate();
        invalidate();
    }
}
