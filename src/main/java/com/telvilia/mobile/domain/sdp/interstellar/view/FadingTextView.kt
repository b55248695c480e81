/*
 * Cycles through a list of texts in one TextView, fading each in, holding it, then fading it out
 * before showing the next. The fade-in end listener schedules fadeOutRunnable, and the fade-out
 * end listener advances currentIndex and calls showCurrentText, so the two animations drive the
 * loop between them. The running flag, set by start on attach and cleared on detach, gates every
 * startAnimation call. The minimum width is fixed to the widest text so the view keeps its size
 * while the text changes.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.domain.sdp.common.util.DisplayUtil

class FadingTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * The setter copies the values into the existing backing list instead of replacing it, then
     * re-measures the width and restarts from the first text.
     */
    var texts: List<CharSequence> = ArrayList()
        set(values) {
            val list = field as MutableList<CharSequence>
            list.clear()
            list.addAll(values)
            updateMinWidth()
            reset()
        }

    private var inAnimation: Animation? = null
    private var outAnimation: Animation? = null

    private var timeOut: Long = DEFAULT_TIME_OUT
    private var startTimeOut: Long = DEFAULT_START_TIME_OUT
    private var animationDuration: Long = 400
    private var running: Boolean = false
    private var currentIndex: Int = 0
    private var paused: Boolean = false

    /**
     * Marks the first hold after reset, which then lasts startTimeOut instead of timeOut.
     */
    private var resetPending: Boolean = false

    //region ANIMATION

    init {
        createAnimations()
    }

    private val fadeOutRunnable: Runnable = Runnable {
        startAnimation(outAnimation)
    }

    private fun createAnimations() {
        run {
            val a1 = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
            a1.duration = animationDuration
            a1.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    // With the defaults, the text is held for 2000 ms after a reset and for 1000
                    // ms otherwise before it fades out.
                    postDelayed(
                            fadeOutRunnable,
                            if (resetPending) startTimeOut else timeOut
                    )
                    resetPending = false
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })
            inAnimation = a1
        }

        run {
            val a2 = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
            a2.duration = animationDuration
            a2.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    if (running) {
                        // Wraps to 0 after the last text, so with 3 texts the indices run 0, 1, 2,
                        // 0.
                        currentIndex = if (currentIndex == texts.size - 1) 0 else currentIndex + 1
                        showCurrentText()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationStart(animation: Animation) {
                }
            })
            outAnimation = a2
        }
    }

    override fun startAnimation(animation: Animation?) {
        // While not running or paused, no animation starts, which also breaks the fade loop
        // because neither end listener fires.
        if (!running || paused) {
            return
        }

        super.startAnimation(animation)
    }

    //endregion

    //region GEOMETRY

    private fun updateMinWidth() {
        val maxTextWidth = DisplayUtil.getScreenWidth(context)

        // Lays each text out at screen width and keeps the widest first line; first-line widths of
        // 80 and 120 px give a minimum width of 120. Lines after the first are not measured.
        val w = texts.fold(0) { acc, text ->
            StaticLayout(text, paint, maxTextWidth, Layout.Alignment.ALIGN_NORMAL, 0f, 0f, false)
                    .getLineWidth(0).toInt().coerceAtLeast(acc)
        }

        minWidth = w
    }

    //endregion

    //region EVENTS

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    //endregion

    //region BUSINESS LOGIC

    fun showCurrentText() {
        if (isInEditMode || texts.isEmpty()) {
            return
        }

        // A single text is shown without animation, so no fade-out is scheduled and the view stays
        // static.
        if (texts.size == 1) {
            text = texts[0]
            return
        }

        text = texts[currentIndex]
        startAnimation(inAnimation)
    }

    fun start() {
        running = true
        showCurrentText()
    }

    fun stopAnimation() {
        // Clearing running first stops the fade-out end listener from advancing to the next text.
        running = false
        cancelAnimation()
    }

    fun cancelAnimation() {
        // Drops any pending fade-out before cancelling whatever animation is currently attached to
        // the view.
        removeCallbacks(fadeOutRunnable)
        val animation = animation
        animation?.cancel()
    }

    fun reset() {
        cancelAnimation()
        currentIndex = 0
        // The pending flag makes the first hold after the restart use the longer start timeout.
        resetPending = true
        showCurrentText()
    }

    //endregion

    companion object {
        /**
         * Hold times in milliseconds between the end of a fade-in and the start of the fade-out.
         */
        const val DEFAULT_TIME_OUT = 1000L
        const val DEFAULT_START_TIME_OUT = 2000L

        const val MILLISECONDS = 1
        const val SECONDS = 2
        const val MINUTES = 3
    }
}
