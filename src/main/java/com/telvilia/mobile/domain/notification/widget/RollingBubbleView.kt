/*
 * Cycles through a list of flex box items one at a time. The current bubble slides up out of view
 * while the next slides in from below. Two BubbleView children take turns: each roll binds the
 * first to the current item and the second to the next, then animates both. When the animation
 * ends, the first is hidden and the next roll is posted after the configured delay. Callers run
 * configure, then setData, then startRolling.
 */
package com.telvilia.mobile.domain.notification.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import com.telvilia.mobile.commonui.promotionheader.dto.RollingMethod
import com.telvilia.mobile.domain.notification.interfaces.model.LiteConfigurationFlexBoxVO
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class RollingBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RollingView(context, attrs) {

    private var rollingConfig = RollingConfig()
    private var measureCallback: ((Int, Int) -> Unit)? = null

    private val firstBubble = createBubble()
    private val secondBubble = createBubble()

    private var items: List<LiteConfigurationFlexBoxVO> = emptyList()

    private var currentIndex = 0

    private var cycleCount = 0

    private var interpolator: Interpolator = DecelerateInterpolator()

    init {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(firstBubble)
        addView(secondBubble)
    }

    override fun configure(
        rollingConfig: RollingConfig,
        onChange: (oldContentWidth: Int, newContentWidth: Int) -> Unit
    ) {
        this.rollingConfig = rollingConfig
        this.measureCallback = onChange
    }

    override fun setData(item: List<LiteConfigurationFlexBoxVO>) {
        // Both bubbles are hidden before cancelRolling. An end callback fired by the cancel then
        // finds the second bubble gone and posts no further roll.
        setGone(firstBubble)
        setGone(secondBubble)
        cancelRolling()
        lockedHeight = LayoutParams.WRAP_CONTENT
        layoutParams.height = LayoutParams.WRAP_CONTENT
        currentIndex = 0
        interpolator = createInterpolator(RollingMethod.EASE_OUT)
        // The list must not be empty. wrapIndex takes the index modulo items.size, and a size of 0
        // throws ArithmeticException.
        items = item
        firstBubble.bind(item[wrapIndex(currentIndex)])
        setVisible(firstBubble)
    }

    private var lockedHeight: Int = LayoutParams.WRAP_CONTENT

    private fun rollBubbles() {
        // Skips the roll when there is nothing to alternate, when rolling is off, when cycleCount
        // has passed rotationCount, or when the first bubble already has an animation that has
        // started or ended.
        if (items.size < 2
            || rollingConfig.disableRolling
            || cycleCount > rollingConfig.rotationCount
            || firstBubble.animation?.hasStarted() == true
            || firstBubble.animation?.hasEnded() == true
        ) return

        // lockedHeight only grows, starting from WRAP_CONTENT (-2). The first roll pins the height
        // to the measured one, and a shorter later item cannot shrink the view.
        if (lockedHeight < height) {
            lockedHeight = height
            layoutParams.height = lockedHeight
        }

        firstBubble.bind(items[wrapIndex(currentIndex)])
        setVisible(firstBubble)

        secondBubble.bind(items[wrapIndex(++currentIndex)])
        setVisible(secondBubble)

        post {
            measureCallback?.invoke(firstBubble.measuredWidth, secondBubble.measuredWidth)
        }

        // Both slides travel the height plus 2 dp. For example, a 30 px view at density 3 moves 36
        // px, so the outgoing bubble ends fully above and the incoming one starts fully below.
        val delta = dpToPixels(2, context).toFloat()

        val hideTopAnim = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, -(height + delta)
        ).apply {
            duration = rollingConfig.autoRollingDuration
        }
        firstBubble.startAnimation(hideTopAnim)

        val showTopAnim = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
            Animation.ABSOLUTE, height + delta, Animation.ABSOLUTE, 0f
        ).apply {
            duration = rollingConfig.autoRollingDuration
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    if (secondBubble.visibility == VISIBLE) {
                        setGone(firstBubble)
                        postDelayed(rollRunnable, rollingConfig.autoRollingDelay)
                    }
                }
            })
        }
        secondBubble.startAnimation(showTopAnim)
    }

    private val rollRunnable = Runnable { rollBubbles() }

    private fun createBubble(): BubbleView {
        return BubbleView(context).apply {
            setGone(this)
        }
    }

    private fun createInterpolator(method: RollingMethod): Interpolator {
        return when (method) {
            RollingMethod.EASE_OUT -> DecelerateInterpolator()
        }
    }

    /**
     * Maps the running index into the list. For example, with 3 items, indexes 3 and 4 become 0
     * and 1. Position 0 is reached twice per lap (once as the incoming item and once as the
     * outgoing one), and each time it adds to cycleCount.
     */
    private fun wrapIndex(index: Int): Int {
        val position = index % items.size
        if (position == 0) cycleCount++
        return position
    }

    private fun cancelRolling() {
        handler?.removeCallbacks(rollRunnable)
        firstBubble.animation?.cancel()
        secondBubble.animation?.cancel()
    }

    override fun startRolling() {
        postDelayed(rollRunnable, rollingConfig.autoRollingDelay)
    }

    override fun onDetachedFromWindow() {
        cancelRolling()
        super.onDetachedFromWindow()
    }
}
