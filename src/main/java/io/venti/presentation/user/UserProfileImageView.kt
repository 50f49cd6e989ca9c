/*
 * Shows a round profile picture inside a border ring. The constructor reads styled attributes and
 * sets a uniform padding equal to the border width, plus a colorful or plain background shape.
 * loadProfile then draws a circle-cropped image through Glide inside that padding, so the
 * background shows around the image as the ring. The other instance methods and the companion
 * functions forward to loadProfile under different names. The companion versions choose default
 * values from a bit mask.
 */
package io.venti.presentation.user

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestManager
import io.venti.R
import app.ApiUrls
import app.constant.ImageFilter

class UserProfileImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {

    /**
     * Mirrors the colorful attribute and is set only once, in init.
     */
    var colorful = false
    /**
     * Border width in pixels; loadProfile also uses it as the default padding.
     */
    var borderWidth = 0

    init {
        scaleType = ScaleType.CENTER_CROP
        val array = context.obtainStyledAttributes(attrs, R.styleable.UserProfileImageView, 0, 0)

        // The fallback is 0.5dp converted to pixels and then truncated by toInt. At density 1.0 it
        // becomes 0 and no ring shows; at density 3.0, 1.5 becomes 1.
        borderWidth = array.getDimension(R.styleable.UserProfileImageView_borderWidth,
            TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            0.5f, context.resources.displayMetrics)).toInt()
        setPadding(borderWidth, borderWidth, borderWidth, borderWidth)

        when (array.getBoolean(R.styleable.UserProfileImageView_colorful, false)) {
            true -> {
                colorful = true
                background = ContextCompat.getDrawable(context, R.drawable.shape_profile_colorful_background)
            }
            else -> {
                colorful = false
                background = ContextCompat.getDrawable(context, R.drawable.shape_profile_background)
            }
        }

        // Only the plain shape is recoloured; the colorful shape keeps its drawable's own colours.
        // The cast requires shape_profile_background to inflate to a GradientDrawable, otherwise
        // it throws.
        if (!colorful) {
            // background color attribute of the plain shape
            val color = array.getColor(0, 0x0C000000)
            (background as GradientDrawable).setColor(color)
        }
        // Called after the last read, because a recycled TypedArray must not be read again.
        array.recycle()
    }


    /**
     * Padding is applied on every call, so each image can thicken or thin its ring. A padding of 0
     * lets the image cover the whole background.
     */
    fun loadProfile(requestManager: RequestManager, profilePath: String, padding: Int = borderWidth, thumbnailType: ImageFilter = ImageFilter.NONE) {
        setPadding(padding, padding, padding, padding)
        // Combines the path and the filter into the address that Glide loads.
        val target = ApiUrls.urlHelper.toUrlWithType(profilePath, thumbnailType)
        // into(this) binds the request to this view, so a later load on the same view replaces the
        // earlier one.
        requestManager.load(target)
            .circleCrop()
            .into(this)
    }

    /** MemberAdapter's name for [loadProfile]. */
    fun load(requestManager: RequestManager, profilePath: String, padding: Int, thumbnailType: ImageFilter) =
        loadProfile(requestManager, profilePath, padding, thumbnailType)

    /** MyProfileBindConsumer's name for [loadProfile]. */
    fun loadProfileImage(requestManager: RequestManager, profilePath: String, padding: Int, thumbnailType: ImageFilter) =
        loadProfile(requestManager, profilePath, padding, thumbnailType)

    /** UserProfileInfoConsumer's name for [loadProfile]. */
    fun loadImage(requestManager: RequestManager, profilePath: String, padding: Int, thumbnailType: ImageFilter) =
        loadProfile(requestManager, profilePath, padding, thumbnailType)

    /**
     * These are static entry points for Java callers, which cannot use Kotlin default arguments.
     * For example, mask 12 with padding 3 loads with borderWidth and ImageFilter.NONE. Mask 0 with
     * padding 3 and a null thumbnail type keeps padding 3 but still falls back to NONE.
     */
    companion object {
        /** ContentPageConsumer's name for {@link #loadProfileWithDefaults}. */
        @JvmStatic
        fun loadProfileImage(view: UserProfileImageView, requestManager: RequestManager, profilePath: String, padding: Int, thumbnailType: ImageFilter?, mask: Int) =
            loadProfileWithDefaults(view, requestManager, profilePath, padding, thumbnailType, mask)

        /** R8's loadProfile$default: bit 4 leaves the padding at borderWidth, bit 8 the thumbnail type at NONE. */
        @JvmStatic
        fun loadProfileWithDefaults(view: UserProfileImageView, requestManager: RequestManager, profilePath: String, padding: Int, thumbnailType: ImageFilter?, mask: Int) =
            view.loadProfile(requestManager, profilePath, if (mask and 4 != 0) view.borderWidth else padding, if (mask and 8 != 0 || thumbnailType == null) ImageFilter.NONE else thumbnailType)

        /** ContentListAdapter's name for [loadProfileWithDefaults]. */
        @JvmStatic
        fun `loadProfileWithDefaults$default`(view: UserProfileImageView, requestManager: RequestManager, profilePath: String, padding: Int, thumbnailType: ImageFilter?, mask: Int) =
            loadProfileWithDefaults(view, requestManager, profilePath, padding, thumbnailType, mask)
    }
}
