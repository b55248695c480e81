/*
 * Rotates through a list of flex-box items using two stacked BubbleViews in a FrameLayout. The
 * front bubble shows the current item, the back one is bound to the next item at alpha 0, and a
 * cross-fade swaps them. setData resets state and shows the first item, setConfig supplies timing,
 * a rotation limit and a width listener, and startRolling schedules the first step. Each step then
 * reschedules itself from the cross-fade's end action until rolling is disabled, there are fewer
 * than two items, or the cycle limit is passed. The isAnimating flag keeps steps from overlapping,
 * and stopRolling clears pending steps and fades on detach and before every rebind.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.header

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.promotionheader.dto.RollingMethod
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference
import com.telvilia.mobile.domain.notification.interfaces.model.LiteConfigurationFlexBoxVO
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CrossFadeRollingBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RollingView(context, attrs) {
    /**
     * When this is set, a click on either bubble clears the stored discovery-bubble exposure count
     * and the last exposure timestamp.
     */
    var homeSharedPreference: HomeSharedPreference? = null

    private var rollingConfig = RollingConfig()
    private var items: List<LiteConfigurationFlexBoxVO> = emptyList()
    private var interpolator: Interpolator = DecelerateInterpolator()
    /**
     * Index of the item the front bubble shows on the next step. It only grows and is reduced
     * through wrapIndex.
     */
    private var currentIndex = 0
    /**
     * Counts how many times wrapIndex returned index 0, and is compared with rotationCount to stop
     * rolling. Neither setData nor setDataImageOnly resets it.
     */
    private var cycleCount = 0
    private var isAnimating = false
    private var dataImage: ImageVO? = null

    /**
     * Holds the largest size seen while rolling. WRAP_CONTENT is -2, so any measured size replaces
     * it.
     */
    private var maxWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    private var maxHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    private var onChangeListener: ((frontWidth: Int, backWidth: Int) -> Unit)? = null

    /**
     * startRolling posts this single instance, and each cross-fade posts it again. stopRolling
     * removes it by the same reference.
     */
    private val rollingRunnable: Runnable =
        Runnable {
            showNextBubble()
        }

    private val frontBubble = createBubble()
    private val backBubble = createBubble()

    private fun createBubble(): BubbleView {
        val bubble = BubbleView(context)

        bubble.setGone()
        return bubble
    }

    /**
     * EASE_OUT is the only method and maps to a decelerate curve.
     */
    private fun createInterpolator(method: RollingMethod): Interpolator {
        return when (method) {
            RollingMethod.EASE_OUT -> DecelerateInterpolator()
        }
    }

    /**
     * With three items, 0, 3 and 6 all map to 0 and each one increments cycleCount, while 1 and 4
     * do not.
     */
    private fun wrapIndex(i: Int): Int {
        val index = i % items.size

        if (index == 0) cycleCount++

        return index
    }

    private fun showNextBubble() {
        // Returns without rescheduling, so rolling stays stopped until startRolling posts the
        // runnable again.
        if (items.size < 2 || rollingConfig.disableRolling || cycleCount > rollingConfig.rotationCount) {
            return
        }

        // Prevents a step from starting during a running cross-fade. The flag is cleared in the
        // back fade's end action or in stopRolling.
        if (isAnimating) return

        if (maxWidth < width) {
            maxWidth = width
            layoutParams.width = maxWidth
        }

        // Keeps the container at the tallest height reached so far during rolling.
        if (maxHeight < height) {
            maxHeight = height
            layoutParams.height = maxHeight
        }

        // Trace with three items after setData: the first step shows item 0 in front and 1 behind,
        // the next 1 and 2, then 2 and 0, then 0 and 1. Index 0 is produced once as the back item
        // and again as the front item on the following step, so cycleCount rises by two for each
        // full rotation.
        val frontBubbleIndex = wrapIndex(currentIndex)
        val frontData = items[frontBubbleIndex]
        // The front bubble is rebound to the item the back bubble showed at full alpha on the
        // previous step, so the visible content does not change at this point.
        frontBubble.apply {
            applyEndTagPadding(frontData)
            bind(frontData, dataImage) {
                clearExposureStats()
            }
            alpha = 1f
            setVisible()
        }

        currentIndex++

        val backBubbleIndex = wrapIndex(currentIndex)
        val nextData = items[backBubbleIndex]
        backBubble.apply {
            applyEndTagPadding(nextData)
            bind(nextData, dataImage) {
                clearExposureStats()
            }
            alpha = 0f
            setVisible()
        }

        // The width depends on whether the front item has an end tag. Assigning layoutParams back
        // applies the change.
        layoutParams.width = if (frontData.endTag != null) {
            LayoutParams.MATCH_PARENT
        } else {
            LayoutParams.WRAP_CONTENT
        }
        layoutParams = layoutParams

        // Posted so the listener receives measured widths after the layout pass caused by the
        // rebinding above.
        post {
            onChangeListener?.invoke(
                frontBubble.measuredWidth,
                backBubble.measuredWidth,
            )
        }

        isAnimating = true

        // Both fades use autoRollingDuration. Only the back fade's end action hides the front
        // bubble, clears isAnimating and schedules the next step, and it schedules only while the
        // back bubble is still visible.
        val crossFade = {
            frontBubble
                .animate()
                .alpha(0f)
                .setDuration(rollingConfig.autoRollingDuration)
                .start()

            backBubble
                .animate()
                .alpha(1f)
                .setDuration(rollingConfig.autoRollingDuration)
                .withEndAction {
                    frontBubble.setGone()
                    isAnimating = false
                    if (backBubble.visibility == VISIBLE) {
                        postDelayed(
                            rollingRunnable,
                            rollingConfig.autoRollingDelay,
                        )
                    }
                }
                .start()
        }

        // A visible end tag fades out first, then the bubbles cross-fade.
        if (frontBubble.isEndTagVisible()) {
            // A visible end tag adds 170 ms to this step before the cross-fade starts.
            frontBubble.fadeOut(170L) {
                crossFade()
            }
        } else {
            crossFade()
        }
    }

    /**
     * Cancelling the fades does not run their end actions, so isAnimating is reset here by hand
     * and no further step is scheduled.
     */
    private fun stopRolling() {
        handler?.removeCallbacks(rollingRunnable)
        frontBubble.animate().cancel()
        backBubble.animate().cancel()
        isAnimating = false
    }

    /**
     * bind 전에 gone 처리와 cancel 을 해준다.
     */
    override fun setData(
        item: List<LiteConfigurationFlexBoxVO>,
        image: ImageVO?,
    ) {
        frontBubble.setGone()
        backBubble.setGone()
        stopRolling()
        maxWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        maxHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // items must not be empty, because items[0] is read below. Calling wrapIndex with index 0
        // counts as another cycle.
        currentIndex = 0
        interpolator = createInterpolator(RollingMethod.EASE_OUT)
        items = item
        dataImage = image
        val frontBubbleIndex = wrapIndex(currentIndex)
        val firstData = items[frontBubbleIndex]

        frontBubble.apply {
            applyEndTagPadding(firstData)
            bind(firstData, dataImage) {
                clearExposureStats()
            }
            setVisible()
        }

        layoutParams.width = if (firstData.endTag != null) {
            LayoutParams.MATCH_PARENT
        } else {
            LayoutParams.WRAP_CONTENT
        }
        layoutParams = layoutParams
    }

    /**
     * Only stores the values, and does no work of its own. startRolling reads autoRollingDelay
     * immediately, so call this first.
     */
    override fun setConfig(
        rollingConfig: RollingConfig,
        onChangeListener: (frontWidth: Int, backWidth: Int) -> Unit,
    ) {
        this.rollingConfig = rollingConfig
        this.onChangeListener = onChangeListener
    }

    /**
     * This is the only way the loop starts, since setData shows just the first item.
     */
    override fun startRolling() {
        postDelayed(rollingRunnable, rollingConfig.autoRollingDelay)
    }

    /**
     * Fades only the message parts of both bubbles from transparent to opaque, and the start
     * images keep their alpha. The caller must start the returned animator.
     */
    fun createFadeAnimator(duration: Long) =
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addUpdateListener { updateAlpha(it) }
        }

    private fun updateAlpha(valueAnimator: ValueAnimator) {
        val alpha = valueAnimator.animatedValue as Float
        setBubblesAlpha(alpha)
    }

    private fun setBubblesAlpha(alpha: Float) {
        frontBubble.setMessageAlpha(alpha)
        backBubble.setMessageAlpha(alpha)
    }

    /**
     * Runs after a bubble's click handling, through bind's afterClick callback.
     */
    private fun clearExposureStats() {
        homeSharedPreference?.setWowDiscoveryBubbleExposeCount(null)
        homeSharedPreference?.setWowDiscoveryBubbleLastExposeTimeStamp(null)
    }

    /**
     * Both bubbles share one cell and are centered vertically. The back bubble is added last, so
     * it draws above the front one.
     */
    init {
        layoutParams = FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )

        frontBubble.layoutParams = FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        ).apply { gravity = android.view.Gravity.CENTER_VERTICAL }

        backBubble.layoutParams = FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        ).apply { gravity = android.view.Gravity.CENTER_VERTICAL }

        addView(frontBubble)
        addView(backBubble)
    }

    /**
     * Removes the pending step and cancels the fades before the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        stopRolling()
        super.onDetachedFromWindow()
    }

    /**
     * Resets the same state as setData, then shows only the start image in the front bubble with
     * its message transparent. items and cycleCount are left as they were.
     */
    fun setDataImageOnly(vo: ImageVO?) {
        frontBubble.setGone()
        backBubble.setGone()
        stopRolling()
        maxWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        maxHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        currentIndex = 0
        frontBubble.apply {
            applyEndTagPadding(null)
            bindStartImageOnly(vo)
            setVisible()
        }
    }

    companion object
}
