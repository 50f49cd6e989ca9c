/*
 * Builds a title bar by inflating a fixed layout into this ConstraintLayout and then applying
 * styled attributes, read by numeric index, to its title, subtitle, side images and side text
 * labels. The child views are not cached: each accessor property runs findViewById on every read,
 * so the inflate call has to come before any of them is used. Text, subtitle and image values are
 * applied only when their attribute is present. Margins, sizes and colors are always written,
 * falling back to zero, the dp defaults or black.
 */
package io.venti.presentation.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import io.venti.R

class TitleBar(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    init {
        // Passing this as the root attaches the layout's children directly to the title bar, which
        // is the hierarchy the findViewById getters below search.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this)
        // Indices follow the attribute order of the TitleBar styleable
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, 0, 0)

        val leftImgRes = a.getDrawable(0)

        val leftImgStartMargin =
            a.getDimensionPixelSize(1, 0)

        val rightImgRes = a.getDrawable(2)
        val rightImgEndMargin =
            a.getDimensionPixelSize(3, 0)

        val title = a.getString(13)
        // The 17dp default is turned into whole pixels with the screen density, for example 17 ×
        // 2.75 = 46.75, truncated to 46 px.
        val titleSize = a.getDimensionPixelSize(15,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17f, context.resources.displayMetrics).toInt())
        val titleColor =
            a.getColor(14, Color.BLACK)
        val subTitle = a.getString(4)

        val leftTxt = a.getString(5)
        val leftTitleTxtColor =
            a.getColor(6, Color.BLACK)
        val leftTxtStartMargin =
            a.getDimensionPixelSize(7, 0)
        val leftTextSize =
            a.getDimensionPixelSize(8,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, context.resources.displayMetrics).toInt())

        val rightTxt = a.getString(9)
        val rightTextColor =
            a.getColor(10, Color.BLACK)
        val rightTxtEndMargin =
            a.getDimensionPixelSize(11, 0)
        val rightTextSize =
            a.getDimensionPixelSize(12,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, context.resources.displayMetrics).toInt())
        a.recycle()

        // this.title reaches the TextView property, because the local title string declared above
        // shadows it.
        title?.let { this.title.text = it }
        // Sizes are already in pixels, so they are set in PX units; setting them as sp would apply
        // the density a second time.
        this.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
        this.title.setTextColor(titleColor)

        subTitle?.let { findViewById<TextView>(R.id.layout_title_bar_sub_title).text = it }

        leftImgRes?.let { drawableLeft.setImageDrawable(it) }
        // The cast relies on the child's params being margin params, which ConstraintLayout's
        // LayoutParams are; a zero margin is written even when no attribute was given.
        drawableLeft.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                leftImgStartMargin
        }

        rightImgRes?.let { drawableRight.setImageDrawable(it) }
        drawableRight.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).marginEnd = rightImgEndMargin
        }

        // The label is made visible only when text is supplied; otherwise it keeps the visibility
        // its layout declares.
        leftTxt?.let {
            leftTv.text = it
            leftTv.visibility = View.VISIBLE
        }
        leftTv.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).marginStart = leftTxtStartMargin
        }
        leftTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize.toFloat())
        leftTv.setTextColor(leftTitleTxtColor)

        rightTxt?.let {
            rightTv.text = it
            rightTv.visibility = View.VISIBLE
        }
        rightTv.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).marginEnd = rightTxtEndMargin
        }
        rightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize.toFloat())
        rightTv.setTextColor(rightTextColor)
    }

    val leftClick: View get() = findViewById(R.id.layout_title_bar_left_iv_click)

    val rightClick: View get() = findViewById(R.id.layout_title_bar_right_iv_click)

    val title: TextView get() = findViewById(R.id.layout_title_bar_title)

    val leftTv: TextView get() = findViewById(R.id.layout_title_bar_left_tv)

    val rightTv: TextView get() = findViewById(R.id.layout_title_bar_right_tv)

    val drawableLeft: ImageView get() = findViewById(R.id.layout_title_bar_left_iv)

    val drawableRight: ImageView get() = findViewById(R.id.layout_title_bar_right_iv)

    /**
     * Lets callers replace the right label color taken from the attributes after construction.
     */
    fun setRightTextColor(@ColorInt color: Int) {
        rightTv.setTextColor(color)
    }
}
