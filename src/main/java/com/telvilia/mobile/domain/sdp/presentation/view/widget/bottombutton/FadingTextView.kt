/*
 * Rotates a text view through a list of strings by fading each one in, holding it, fading it out
 * and moving to the next. setTexts copies the list, sizes the view to the widest entry and calls
 * reset, which shows index 0. The fade-in end listener posts restartRunnable after a hold delay;
 * the runnable starts the fade-out, and the fade-out end listener advances the index and calls
 * showCurrentText again, closing the loop. The running flag, set on attach and cleared on detach,
 * gates every animation start through the startAnimation override. restartPending makes the first
 * hold after a reset longer.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.domain.sdp.presentation.view.util.DisplayUtil

class FadingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    /**
     * Owned copy of the rotating texts; only setTexts replaces its contents.
     */
    private val texts: MutableList<CharSequence> = ArrayList()
    private var fadeOutAnimation: Animation? = null
    private var fadeInAnimation: Animation? = null
    private var animationDisabled = false
    /**
     * While false, the startAnimation override drops every request and the fade-out end listener
     * does not advance, so the cycle stalls.
     */
    private var running = false
    /**
     * Set by reset and consumed at the next fade-in end, selecting startTimeOut (2000 ms) over
     * timeOut (1000 ms).
     */
    private var restartPending = false
    private var currentIndex = 0
    private var timeOut = 1_000L
    private var startTimeOut = 2_000L
    /**
     * Applied to both fades, so a normal cycle per text is 400 ms in + 1000 ms hold + 400 ms out =
     * 1800 ms.
     */
    private var duration: Long = 400
    /**
     * Posted from the fade-in end listener; removed again by cancelAnimation.
     */
    private val restartRunnable = Runnable {
        startAnimation(fadeOutAnimation)
    }

    init {
        init()
    }

    @Suppress("DEPRECATION", "LeakingThis")
    private fun init() {
        fadeInAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in).apply {
            this.duration = this@FadingTextView.duration
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // The first text after a reset stays visible longer
                    postDelayed(restartRunnable, if (restartPending) startTimeOut else timeOut)
                    // Cleared only after the delay is chosen, so just the first hold after a reset
                    // uses the longer value.
                    restartPending = false
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        fadeOutAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out).apply {
            this.duration = this@FadingTextView.duration
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    if (running) {
                        // Wraps around; with three texts, index 2 goes back to 0.
                        currentIndex = if (currentIndex == texts.size - 1) 0 else currentIndex + 1
                        showCurrentText()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }

    /**
     * Lays out each text at screen width, reads its first line's width and makes the widest one
     * the minimum width. For example, widths 120.7 and 98.2 give 120, because toInt truncates.
     * This keeps the view from shrinking or growing as texts change.
     */
    private fun updateMinWidth() {
        var maxWidth = 0
        for (text in texts) {
            val width = StaticLayout(text, paint, DisplayUtil.getScreenWidth(context), Layout.Alignment.ALIGN_NORMAL, 0.0f, 0.0f, false).getLineWidth(0)
            maxWidth = maxOf(maxWidth, width.toInt())
        }
        minWidth = maxWidth
    }

    fun getTexts(): List<CharSequence> {
        return texts
    }

    fun stop() {
        // Cleared before cancelAnimation, so any fade-out end callback that follows does not
        // advance the index.
        running = false
        cancelAnimation()
    }

    /**
     * Leaves running as it is; when the view is not running, the text is set but no fade starts.
     */
    fun reset() {
        cancelAnimation()
        currentIndex = 0
        restartPending = true
        showCurrentText()
    }

    fun start() {
        running = true
        showCurrentText()
    }

    /**
     * Edit mode or an empty list leaves the current text unchanged. A single text is shown without
     * any animation, so no cycle begins.
     */
    fun showCurrentText() {
        if (isInEditMode || texts.isEmpty()) return
        if (texts.size == 1) {
            text = texts[0]
        } else {
            text = texts[currentIndex]
            startAnimation(fadeInAnimation)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    fun cancelAnimation() {
        removeCallbacks(restartRunnable)
        animation?.cancel()
    }

    fun setTexts(texts: List<CharSequence>) {
        this.texts.clear()
        this.texts.addAll(texts)
        updateMinWidth()
        reset()
    }

    /**
     * Every fade in the cycle passes through here, including those from the listeners and from
     * restartRunnable.
     */
    override fun startAnimation(animation: Animation?) {
        if (running && !animationDisabled) {
            super.startAnimation(animation)
        }
    }

    companion object {
        const val MILLISECONDS = 1
        const val SECONDS = 2
        const val MINUTES = 3
        const val DEFAULT_TIME_OUT: Long = 1_000
        const val DEFAULT_START_TIME_OUT: Long = 2_000
    }
}
