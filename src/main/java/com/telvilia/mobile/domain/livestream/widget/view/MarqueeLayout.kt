/*
 * Lays out a single child that may be wider than the view and, once enabled, scrolls it
 * horizontally in a loop. onMeasure measures the child with unlimited width and records
 * overflowWidth when it does not fit. dispatchDraw then draws the child twice, shifted by a
 * fraction that a ValueAnimator drives from 0 to 1. A run starts only when canScroll passes: the
 * first waits marqueeDelay, and later runs wait marqueeInterval after the previous end. Detaching
 * or becoming invisible cancels the run and restores the initial delay.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

class MarqueeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * onMarqueeStart fires when a run begins. onMarqueeEnd fires only when a run finishes on its
     * own, because cancelAnimation removes the listener before cancelling.
     */
    interface MarqueeListener {
        fun onMarqueeStart(view: MarqueeLayout)
        fun onMarqueeEnd(view: MarqueeLayout)
    }

    /**
     * Drives scrollOffset from 0 to 1 once per run, and dispatchDraw scales that fraction by the
     * scroll distance.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f)

    private var marqueeEnabled = false
    var marqueeListener: MarqueeListener? = null
    /**
     * Milliseconds before the first run while useDelay is set; a value of zero or less starts the
     * run at once.
     */
    var marqueeDelay: Long = 3_000L
    /**
     * Milliseconds between the end of one run and the next. A negative value posts nothing after a
     * run, and dispatchDraw treats any value of 0 or less as start now.
     */
    var marqueeInterval: Long = 10_000L
    /**
     * Sets the run duration. With a scroll distance of 580 px at 400 px/s, a run lasts 580 * 1000
     * / 400 = 1450 ms. A value of 0 or less leaves the animator's previous duration.
     */
    var marqueeSpeedPixelPerSecond: Int = 400
    /**
     * Pixels added to the scroll distance, which also widens the spacing between the two drawn
     * copies of the child.
     */
    var marqueeMargin: Int = 80

    var gravity = Gravity.TOP or Gravity.LEFT
        set(value) {
            // Missing horizontal or vertical parts are filled with START and TOP. The value is
            // then compared again, so a value that equals the stored one once filled does not
            // request layout.
            var newGravity = value
            val oldGravity = field

            if (oldGravity != newGravity) {
                if (newGravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == 0) {
                    newGravity = newGravity or Gravity.START
                }
                if (newGravity and Gravity.VERTICAL_GRAVITY_MASK == 0) {
                    newGravity = newGravity or Gravity.TOP
                }
                if (oldGravity != newGravity) {
                    field = newGravity
                    requestLayout()
                }
            }
        }
    /**
     * Only read while animating, so a value left over after a run is never drawn.
     */
    private var scrollOffset = 0f
    /**
     * True until the first run starts, and again after a detach or hide, so the next start waits
     * marqueeDelay instead of marqueeInterval.
     */
    private var useDelay = true
    private var visible = true
    private var animating = false
    /**
     * Set while a delayed start is posted, so dispatchDraw does not start or schedule another run
     * in the meantime.
     */
    private var paused = false

    /**
     * A positive value replaces the measure spec size as the limit in onMeasure, even when it is
     * larger; -1 keeps the spec size.
     */
    var maxWidth = -1
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }
    var maxHeight = -1
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    private val contentRect = Rect()
    private val gravityRect = Rect()
    /**
     * Holds the child's whole measured width when it does not fit, and 0 otherwise or when there
     * is no visible child. A value of 0 makes canScroll false.
     */
    private var overflowWidth = 0
    private var availableWidth = 0

    /**
     * Posted by the delayed paths; it passes nodelay so the run starts once the delay ends instead
     * of posting again.
     */
    private val delayedStartRunnable = Runnable { startAnimation(true) }
    private val updateListener = ValueAnimator.AnimatorUpdateListener {
        applyAnimatedOffset(it)
    }
    private val animatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            marqueeListener?.onMarqueeStart(this@MarqueeLayout)
        }

        override fun onAnimationEnd(animation: Animator) {
            marqueeListener?.onMarqueeEnd(this@MarqueeLayout)
            cancelAnimation(false)
            scheduleNextInterval()
        }
    }

    init {
        // Indices 0, 1 and 2 follow the order of styleableAttrs, and these setters run during
        // construction and may request layout.
        val a = if (attrs != null) context.obtainStyledAttributes(attrs, styleableAttrs) else null
        if (a != null) {
            gravity = a.getInteger(0, gravity)
            maxWidth = a.getDimensionPixelSize(1, maxWidth)
            maxHeight = a.getDimensionPixelSize(2, maxHeight)
            a.recycle()
        }

        visible = visibility == View.VISIBLE
    }

    /**
     * Returns canScroll's answer, so false means nothing was started or posted. Listeners are
     * added on every start because cancelAnimation removes them after each run.
     */
    private fun startAnimation(nodelay: Boolean = false): Boolean {
        val canStart = canScroll()
        if (canStart) {
            val startDelyed = useDelay && marqueeDelay > 0L && !nodelay
            if (startDelyed) {
                paused = true
                removeCallbacks(delayedStartRunnable)
                postDelayed(delayedStartRunnable, marqueeDelay)
            } else {
                animator.addUpdateListener(updateListener)
                animator.addListener(animatorListener)
                if (marqueeSpeedPixelPerSecond > 0 && overflowWidth > 0) {
                    // The distance is the child's width plus marqueeMargin minus paddingLeft, e.g.
                    // 500 + 80 - 0 = 580 px. Multiplying by 1000L makes the division Long.
                    val moveDiff = (overflowWidth + marqueeMargin - paddingLeft)
                    val duration = (moveDiff * 1000L / marqueeSpeedPixelPerSecond)
                    animator.duration = duration
                }
                animator.start()
                // From here on, runs are spaced by marqueeInterval through scheduleNextInterval.
                useDelay = false
                animating = true
                paused = false
            }
        }
        return canStart
    }

    /**
     * Listeners are removed before cancel(), so the cancellation cannot reach onAnimationEnd and
     * schedule another run.
     */
    private fun cancelAnimation(removeCallbacks: Boolean): Boolean {
        return if (animating) {
            animator.removeUpdateListener(updateListener)
            animator.removeListener(animatorListener)
            animator.cancel()
            animating = false
            if (removeCallbacks) {
                removeCallbacks(delayedStartRunnable)
                true
            } else {
                true
            }
        } else {
            // The Boolean parameter shares its name with View.removeCallbacks; called with an
            // argument, the name resolves to the View method.
            removeCallbacks && removeCallbacks(
                delayedStartRunnable
            )
        }
    }

    /**
     * Runs after each natural end; paused keeps dispatchDraw from starting a run while this start
     * is posted.
     */
    private fun scheduleNextInterval() {
        val next = marqueeInterval
        val canStart = canScroll()
        if (next >= 0L && canStart) {
            paused = true
            removeCallbacks(delayedStartRunnable)
            postDelayed(delayedStartRunnable, next)
        }
    }

    private fun drawWithOffset(canvas: Canvas, offset: Float) {
        // A zero offset draws directly and skips saving the canvas.
        if (.0f == offset) {
            super.dispatchDraw(canvas)
        } else {
            // Saving and restoring keeps one copy's translation from carrying into the next draw.
            val savedCount = canvas.save()
            canvas.translate(-offset, .0f)
            super.dispatchDraw(canvas)
            canvas.restoreToCount(savedCount)
        }
    }

    private fun applyAnimatedOffset(valueAnimator: ValueAnimator) {
        val offset = valueAnimator.animatedValue as? Float ?: .0f
        if (offset != scrollOffset) {
            scrollOffset = offset
            invalidate()
        }
    }

    private fun canScroll(): Boolean {
        // isShown also covers ancestors, so a hidden child or a hidden parent blocks a start.
        return marqueeEnabled && !animating && overflowWidth > 0 && getChildAt(0)?.isShown == true
    }

    /**
     * May be called before measurement; if canScroll fails now, dispatchDraw retries after a later
     * draw.
     */
    fun enableMarquee() {
        if (!marqueeEnabled) {
            marqueeEnabled = true
        }
        startAnimation(false)
    }

    override fun addView(view: View, index: Int, params: LayoutParams) {
        // A second child throws IllegalStateException, because measurement, layout and drawing all
        // use only getChildAt(0).
        if (childCount > 0) {
            error("MarqueeLayout can host only one direct child")
        } else {
            super.addView(view, index, params)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (animating) {
            // The child is drawn twice so the content wraps around while scrolling
            val offsetPixels = (overflowWidth + marqueeMargin - paddingLeft).toFloat()
            // With a distance of 580 and scrollOffset 0.25, the first copy shifts 145 px left and
            // the second sits 435 px right, so the second copy reaches the first copy's start at
            // fraction 1.
            drawWithOffset(canvas, offsetPixels * scrollOffset)
            drawWithOffset(canvas, offsetPixels * (scrollOffset - 1f))
        } else {
            drawWithOffset(canvas, 0f)
        }

        // Drawing also starts runs: while enabled and idle, it calls startAnimation the first time
        // and scheduleNextInterval later, unless marqueeInterval is 0 or less.
        if (!marqueeEnabled || animating || paused) return

        if (useDelay || marqueeInterval <= 0L) {
            startAnimation(false)
        } else {
            scheduleNextInterval()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Resetting useDelay and paused makes the next attach wait marqueeDelay again and lets
        // dispatchDraw start runs.
        useDelay = true
        paused = false
        cancelAnimation(true)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        getChildAt(0)?.let { providedView ->
            val oldContentWidth = contentRect.width()
            val oldAvailableWidth = availableWidth

            // contentRect spans the child plus paddingRight rather than this view, so horizontal
            // gravity moves the child only within paddingRight. For example, CENTER with
            // paddingRight 20 starts the child 10 px after paddingLeft.
            availableWidth = right - left - paddingLeft - paddingRight
            contentRect.left = paddingLeft
            contentRect.right = paddingLeft + providedView.measuredWidth + paddingRight
            contentRect.top = paddingTop
            contentRect.bottom = bottom - top - paddingBottom

            Gravity.apply(
                gravity,
                providedView.measuredWidth,
                providedView.measuredHeight,
                contentRect,
                gravityRect,
                layoutDirection
            )
            providedView.layout(
                gravityRect.left,
                gravityRect.top,
                gravityRect.right,
                gravityRect.bottom
            )

            // A restart needs an earlier layout with nonzero widths, a changed width and a passing
            // canScroll, which rules out a run in progress. The restart clears any posted start
            // first.
            val oldItemsExists = oldContentWidth != 0 && oldAvailableWidth != 0
            val sizeChanges = oldItemsExists &&
                    (oldContentWidth != contentRect.width() || oldAvailableWidth != availableWidth)
            val marquessEnabled = canScroll()
            if (sizeChanges && marquessEnabled) {
                cancelAnimation(true)
                startAnimation(false)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wmode = MeasureSpec.getMode(widthMeasureSpec)
        val hmode = MeasureSpec.getMode(heightMeasureSpec)
        val wsize = MeasureSpec.getSize(widthMeasureSpec)
        val hsize = MeasureSpec.getSize(heightMeasureSpec)

        var wlimit = wsize
        var hlimit = hsize
        if (maxWidth > 0) {
            wlimit = maxWidth
        }
        if (maxHeight > 0) {
            hlimit = maxHeight
        }

        val providedView = getChildAt(0)
        // Reset on every measure, so a child that now fits, or has gone, no longer counts as
        // overflow.
        overflowWidth = 0
        if (providedView == null || providedView.visibility == GONE) {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(wlimit, wmode),
                MeasureSpec.makeMeasureSpec(hlimit, hmode)
            )
        } else {

            // The child may be wider than this layout; the excess is what gets scrolled
            measureChild(
                providedView,
                MeasureSpec.makeMeasureSpec(wlimit, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(hlimit, hmode)
            )

            val mw = providedView.measuredWidth + paddingLeft + paddingRight
            val mh = providedView.measuredHeight + paddingTop + paddingBottom

            // The comparison includes padding, so a 500 px child with 10 px of padding on each
            // side overflows a 510 px limit.
            if (mw > wlimit) {
                overflowWidth = providedView.measuredWidth
            }

            // The size is clamped to the limit and then raised to the suggested minimum, so the
            // minimum wins when it exceeds the limit.
            setMeasuredDimension(
                mw.coerceAtMost(wlimit).coerceAtLeast(suggestedMinimumWidth),
                mh.coerceAtMost(hlimit).coerceAtLeast(suggestedMinimumHeight)
            )
        }
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // Showing again takes the normal delayed start path, while hiding cancels the run and
        // clears the posted start, just like a detach.
        if (visible != isVisible) {
            visible = isVisible
            if (isVisible) {
                startAnimation()
            } else {
                useDelay = true
                paused = false
                cancelAnimation(true)
            }
        }
    }

    companion object {
        private val styleableAttrs = intArrayOf(
            android.R.attr.gravity, android.R.attr.maxWidth, android.R.attr.maxHeight
        )
    }
}
