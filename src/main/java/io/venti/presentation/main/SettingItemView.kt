/*
 * Inflates a settings-row layout into this ConstraintLayout and sets it up from XML attributes: a
 * name with optional colour and pixel size, an optional leading icon, and a top and a bottom
 * divider. Every attribute is read from the TypedArray and the array is recycled before any child
 * view is changed, so all later steps use only the local copies.
 */
package io.venti.presentation.main

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ResourceIds
import app.resources.Styleable as Styleables
import io.venti.R

class SettingItemView : ConstraintLayout {
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        LayoutInflater.from(context).inflate(R.layout.layout_setting_item, this, true)

        // Attributes are read by position in the Styleables.SettingItemView array rather than by
        // name, so these indices must keep matching that array's order: 3 is the name, 0 the icon.
        context.obtainStyledAttributes(attributeSet, Styleables.SettingItemView, 0, 0).apply {
            val name = getText(3)
            val nameColor = getColorStateList(4)
            // When the size attribute is absent, -1 is returned here.
            val nameSize = getDimensionPixelSize(5, -1)
            // Both dividers default to true, so they show unless the XML sets the attribute to
            // false.
            val topDivider = getBoolean(2, true)
            val ic = getDrawable(0)
            val bottomDivider = getBoolean(1, true)
            recycle()

            name?.run {
                findViewById<TextView>(ResourceIds.layout_setting_item_name).text = name
            }
            nameColor?.run {
                findViewById<TextView>(ResourceIds.layout_setting_item_name).setTextColor(this)
            }
            findViewById<TextView>(ResourceIds.layout_setting_item_name).setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize.toFloat())

            // The icon decides the layout: with no drawable the icon view is removed and the
            // name's left margin is zeroed, and with a drawable the icon is shown.
            if (ic == null) {
                // Without an icon the name starts at the left edge
                (findViewById<TextView>(ResourceIds.layout_setting_item_name).layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0
                findViewById<ImageView>(ResourceIds.layout_setting_item_ic).visibility = GONE
            } else {
                findViewById<ImageView>(ResourceIds.layout_setting_item_ic).apply {
                    visibility = VISIBLE
                    setImageDrawable(ic)
                }
            }

            findViewById<View>(ResourceIds.layout_setting_item_top_divider).apply {
                // INVISIBLE rather than GONE keeps the divider's space, so the row keeps the same
                // height whether or not a divider shows.
                visibility = if (topDivider) VISIBLE else INVISIBLE
            }

            findViewById<View>(ResourceIds.layout_setting_item_bottom_divider).apply {
                visibility = if (bottomDivider) VISIBLE else INVISIBLE
            }
        }
    }
}
