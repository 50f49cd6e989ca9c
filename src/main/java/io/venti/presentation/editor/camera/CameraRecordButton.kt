/*
 * Animates a record button. startRecording swaps in a start drawable and runs a one-shot
 * ColorResizeAnimation on the line view, which changes its colour and grows it from the contract
 * size to the expand size. It then hands off to two ResizeAnimations that restart each other for
 * as long as the recording flag stays true. stopRecording clears that flag, cancels the loop and
 * runs a reverse ColorResizeAnimation from the line's current size back to the contract size,
 * timed by how far the line is expanded. play and stop are aliases, so both name pairs drive the
 * same state.
 */
package io.venti.presentation.editor.camera

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.common.ui.AnimationEndListener
import app.common.ui.ResizeAnimation
import app.presentation.animation.ColorResizeAnimation
import io.venti.R

/**
 * Takes the two-argument constructor that layout inflation calls, and passes 0 as the default
 * style attribute.
 */
class CameraRecordButton(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {
    /**
     * Attaches the inflated layout to this view, so every findViewById below finds the button and
     * line children; it must run before either recording method.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_camera_record, this, true)
    }

    /**
     * Read by the animation end listeners: once it is false, neither loop animation starts the
     * other again.
     */
    private var recording = false
    /**
     * Both stay null until the first startRecording builds them.
     */
    private var contractAnimation: ResizeAnimation? = null
    private var expandAnimation: ResizeAnimation? = null

    /**
     * Converts 70dp to whole pixels, for example 140 px at density 2; it and getLineExpandSize are
     * recomputed on each call.
     */
    private fun getLineContractSize(): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        70f,
        context.resources.displayMetrics
    )
        .toInt()

    private fun getLineExpandSize(): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        90f,
        context.resources.displayMetrics
    )
        .toInt()

    fun startRecording() {
        recording = true

        val startDrawable = ContextCompat.getDrawable(context, R.drawable.avd_video_record_button_start) as AnimatedVectorDrawable
        findViewById<ImageView>(R.id.layout_camera_record_button).setImageDrawable(startDrawable)

        // Each ResizeAnimation gets the same four sizes as the other in reverse order, so one
        // undoes the other's change; both run for 600 ms.
        contractAnimation = ResizeAnimation(
            findViewById(R.id.layout_camera_record_line),
            getLineContractSize(),
            getLineContractSize(),
            getLineExpandSize(),
            getLineExpandSize()
        ).apply {
            duration = 600
            interpolator = AccelerateDecelerateInterpolator()
        }

        expandAnimation = ResizeAnimation(
            findViewById(R.id.layout_camera_record_line),
            getLineExpandSize(),
            getLineExpandSize(),
            getLineContractSize(),
            getLineContractSize()
        ).apply {
            duration = 600
            interpolator = AccelerateDecelerateInterpolator()
        }

        // The two resize animations restart each other while recording, so the line keeps pulsing
        contractAnimation?.setAnimationListener(object : AnimationEndListener() {
            override fun onAnimationEnd(animation: Animation?) {
                if (recording) {
                    expandAnimation?.let {
                        findViewById<ImageView>(R.id.layout_camera_record_line).startAnimation(it)
                    }
                }
            }
        })

        expandAnimation?.setAnimationListener(object : AnimationEndListener() {
            override fun onAnimationEnd(animation: Animation?) {
                if (recording) {
                    contractAnimation?.let {
                        findViewById<ImageView>(R.id.layout_camera_record_line).startAnimation(it)
                    }
                }
            }
        })

        // Intro step: the colour goes from the first value to the second while the line grows from
        // the contract size to the expand size in both dimensions; the 3.5dp value is passed
        // through unchanged.
        val colorResizeAnimation = ColorResizeAnimation(
            findViewById(R.id.layout_camera_record_line),
            0xFFFFFFFF.toInt(),
            0xCCC93636.toInt(),
            TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.5f, context.resources.displayMetrics)
                .toInt(),
            getLineContractSize(),
            getLineExpandSize(),
            getLineContractSize(),
            getLineExpandSize()
        )
        colorResizeAnimation.duration = 600
        colorResizeAnimation.interpolator = AccelerateDecelerateInterpolator()
        // When the intro ends, this listener hands over to expandAnimation, which starts the
        // pulsing loop.
        colorResizeAnimation.setAnimationListener(object : AnimationEndListener() {
            override fun onAnimationEnd(animation: Animation?) {
                expandAnimation?.let {
                    findViewById<ImageView>(R.id.layout_camera_record_line).startAnimation(it)
                }
            }
        })

        // The drawable animation and the line's intro start together.
        startDrawable.start()
        findViewById<ImageView>(R.id.layout_camera_record_line).startAnimation(colorResizeAnimation)
    }

    /** startRecording under the name CameraStateConsumer calls. */
    fun play() = startRecording()

    /** stopRecording under the name CameraStateConsumer calls. */
    fun stop() = stopRecording()

    fun stopRecording() {
        // A second stop, or a stop without a start, returns here, so the shrink animation is not
        // started again.
        if (!recording) {
            return
        }
        recording = false

        val stopDrawable = ContextCompat.getDrawable(context, R.drawable.avd_video_record_button_stop) as AnimatedVectorDrawable
        findViewById<ImageView>(R.id.layout_camera_record_button).setImageDrawable(stopDrawable)

        // Cancelling both loop animations while recording is false keeps their listeners from
        // restarting each other.
        contractAnimation?.cancel()
        expandAnimation?.cancel()
        contractAnimation = null

        // Scale the shrink duration by how far the line is currently expanded
        val duration = ((findViewById<ImageView>(R.id.layout_camera_record_line).width.toFloat() - getLineContractSize()) / (getLineExpandSize() - getLineContractSize())) * 600

        // Worked duration: at density 1 the sizes are 70 and 90 px, so a current width of 80 px
        // gives (80-70)/(90-70)*600 = 300 ms, and a line already at 70 px gives 0 ms. This
        // animation shrinks from the current width and height to the contract size and swaps the
        // intro's colours.
        val colorResizeAnimation = ColorResizeAnimation(
            findViewById(R.id.layout_camera_record_line),
            0xCCC93636.toInt(),
            0xFFFFFFFF.toInt(),
            TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.5f, context.resources.displayMetrics)
                .toInt(),
            findViewById<ImageView>(R.id.layout_camera_record_line).width,
            getLineContractSize(),
            findViewById<ImageView>(R.id.layout_camera_record_line).height,
            getLineContractSize()
        )
        colorResizeAnimation.duration = duration.toLong()
        colorResizeAnimation.interpolator = AccelerateDecelerateInterpolator()

        findViewById<ImageView>(R.id.layout_camera_record_line).startAnimation(colorResizeAnimation)

        // The stop drawable starts after the line's shrink has been started.
        stopDrawable.start()
    }
}
