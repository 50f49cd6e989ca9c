/*
 * On each animation frame, blends the stroke color of the ImageView's drawable one channel at a
 * time from startColor to endColor. It also resizes the view's layout width and height linearly
 * between the start and end sizes. The drawable must be a GradientDrawable or the cast throws. The
 * new stroke color and size are written back to the view, and then a layout pass is requested.
 * willChangeBounds reports true because the view's size changes.
 */
package app.presentation.animation

import android.graphics.drawable.GradientDrawable
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import app.format.AppLogger

class ColorResizeAnimation(
    private val imageView: ImageView,
    private val startColor: Int,
    private val endColor: Int,
    private val strokeWidth: Int,
    private val startWidth: Int,
    private val endWidth: Int,
    private val startHeight: Int,
    private val endHeight: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // Color gradient
        val anStartColor: Int = startColor
        val anEndColor: Int = endColor
        val originalA: Int = anStartColor shr 24
        val a: Int = interpolate(originalA, anEndColor shr 24, interpolatedTime) and 0xff
        val originalR: Int = (anStartColor shr 16) and 0xff
        // Each 8-bit channel is interpolated separately and masked to 0..255; e.g. red 0x20 (32)
        // to 0x80 (128) at time 0.5 gives 96*0.5+32 = 80 = 0x50.
        val r: Int = interpolate(originalR, (anEndColor shr 16) and 0xff, interpolatedTime) and 0xff
        val originalG: Int = (anStartColor shr 8) and 0xff
        val g: Int = interpolate(originalG, (anEndColor shr 8) and 0xff, interpolatedTime) and 0xff
        val originalB: Int = (anStartColor shr 0) and 0xff
        val b: Int = interpolate(originalB, (anEndColor shr 0) and 0xff, interpolatedTime) and 0xff

        // The channels are packed back into one ARGB int in alpha, red, green, blue order.
        val currentColor: Int = (a shl 24) or (r shl 16) or (g shl 8) or b

        val gradientDrawable = imageView.drawable as GradientDrawable
        // The stroke width stays fixed; only its color changes from frame to frame.
        gradientDrawable.setStroke(strokeWidth, currentColor)

        // calculate new width and height
        val newWidth = startWidth + (endWidth - startWidth) * interpolatedTime
        // Example: startHeight 100, endHeight 200, time 0.25 gives 125.0, which is truncated to an
        // Int when it is written below.
        val newHeight = startHeight + (endHeight - startHeight) * interpolatedTime

        AppLogger.log("newColor: ${Integer.toHexString(currentColor)}")

        // The existing layoutParams object is changed in place; this alone does not relayout the
        // view.
        imageView.layoutParams.width = newWidth.toInt()
        imageView.layoutParams.height = newHeight.toInt()

        // reset drawable and request layout
        imageView.setImageDrawable(gradientDrawable)
        // Without this call the changed width and height would not be applied until some other
        // layout pass.
        imageView.requestLayout()
    }

    // linear interpolation between two values
    fun interpolate(start: Int, end: Int, fraction: Float): Int {
        // toInt truncates toward zero: start 10, end 20, fraction 0.35 gives 13.5, which becomes
        // 13.
        return ((end - start) * fraction + start).toInt()
    }

    /**
     * Returning true tells the animation framework that this animation changes the view's bounds.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }
}
