/*
 * Cycles through a list of flex box items one at a time, using two FlexboxLayout children filled
 * through bindDataModelWithOptions with isRolling set. Each roll binds the first layout to the
 * current item and the second to the next, then slides the first up and out while the second
 * slides in from below over autoRollingDuration. When that finishes, the first is hidden and the
 * next roll is posted after autoRollingDelay. configure should come before startRolling, because
 * both the delay and the width callback are read from what it stores.
 */
package com.telvilia.mobile.domain.notification.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import com.telvilia.mobile.commonui.promotionheader.dto.RollingMethod
import com.telvilia.mobile.domain.notification.interfaces.model.LiteConfigurationFlexBoxVO
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class RollingFlexBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RollingView(context, attrs) {

    private var rollingConfig = RollingConfig()
    private var measureCallback: ((Int, Int) -> Unit)? = null

    /**
     * Both layouts start gone. The second is added later, so FrameLayout draws it above the first.
     */
    private val firstLayout = createFlexBoxLayout()
    private val secondLayout = createFlexBoxLayout()

    private var items: List<LiteConfigurationFlexBoxVO> = emptyList()

    private var currentIndex = 0

    /**
     * Grows each time wrapIndex returns position 0. Once it exceeds rotationCount, rollFlexBoxes
     * stops scheduling.
     */
    private var cycleCount = 0

    private var interpolator: Interpolator = DecelerateInterpolator()

    init {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(firstLayout)
        addView(secondLayout)
    }

    override fun configure(
        rollingConfig: RollingConfig,
        onChange: (oldContentWidth: Int, newContentWidth: Int) -> Unit
    ) {
        this.rollingConfig = rollingConfig
        this.measureCallback = onChange
    }

    override fun setData(item: List<LiteConfigurationFlexBoxVO>) {
        setGone(firstLayout)
        setGone(secondLayout)
        // Hiding both layouts first means an end callback fired by this cancel sees the second
        // layout gone and does not post another roll.
        cancelRolling()
        lockedHeight = LayoutParams.WRAP_CONTENT
        layoutParams.height = LayoutParams.WRAP_CONTENT
        currentIndex = 0
        interpolator = createInterpolator(RollingMethod.EASE_OUT)
        items = item
        firstLayout.bindDataModelWithOptions(items[wrapIndex(currentIndex)], isRolling = true)
        setVisible(firstLayout)
    }

    /**
     * Holds the largest height seen while rolling, so the container keeps one height across items
     * of different size. For example, heights 40 then 32 keep it at 40.
     */
    private var lockedHeight: Int = LayoutParams.WRAP_CONTENT

    private fun rollFlexBoxes() {
        if (items.size < 2
            || rollingConfig.disableRolling
            || cycleCount > rollingConfig.rotationCount
            || firstLayout.animation?.hasStarted() == true
            || firstLayout.animation?.hasEnded() == true
        ) return

        if (lockedHeight < height) {
            lockedHeight = height
            layoutParams.height = lockedHeight
        }

        // currentIndex now names the item that just rolled in, so the first layout takes over what
        // the second showed before both move again.
        firstLayout.bindDataModelWithOptions(items[wrapIndex(currentIndex)], isRolling = true)
        setVisible(firstLayout)

        // The pre-increment advances currentIndex, so the next roll starts from this incoming
        // item.
        secondLayout.bindDataModelWithOptions(items[wrapIndex(++currentIndex)], isRolling = true)
        setVisible(secondLayout)

        // Posted so that both layouts have been measured with their new content. The outgoing
        // width is reported as old and the incoming width as new.
        post {
            measureCallback?.invoke(firstLayout.measuredWidth, secondLayout.measuredWidth)
        }

        val delta = dpToPixels(2, context).toFloat()

        val hideTopAnim = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, -(height + delta)
        ).apply {
            duration = rollingConfig.autoRollingDuration
        }
        firstLayout.startAnimation(hideTopAnim)

        val showTopAnim = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
            Animation.ABSOLUTE, height + delta, Animation.ABSOLUTE, 0f
        ).apply {
            duration = rollingConfig.autoRollingDuration
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    // Continues the chain only while the second layout is still visible, then
                    // hides the first, which has moved out of view.
                    if (secondLayout.visibility == VISIBLE) {
                        setGone(firstLayout)
                        postDelayed(rollRunnable, rollingConfig.autoRollingDelay)
                    }
                }
            })
        }
        secondLayout.startAnimation(showTopAnim)
    }

    private val rollRunnable = Runnable { rollFlexBoxes() }

    private fun createFlexBoxLayout(): FlexboxLayout {
        return FlexboxLayout(context).apply {
            // FrameLayout wrap-content params let each layout size itself to its bound item.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            setGone(this)
        }
    }

    private fun createInterpolator(method: RollingMethod): Interpolator {
        return when (method) {
            RollingMethod.EASE_OUT -> DecelerateInterpolator()
        }
    }

    private fun wrapIndex(index: Int): Int {
        val position = index % items.size
        if (position == 0) cycleCount++
        return position
    }

    private fun cancelRolling() {
        handler?.removeCallbacks(rollRunnable)
        firstLayout.animation?.cancel()
        secondLayout.animation?.cancel()
    }

    /**
     * Only the first roll is scheduled here. Each later one is posted from the end of the previous
     * animation.
     */
    override fun startRolling() {
        postDelayed(rollRunnable, rollingConfig.autoRollingDelay)
    }

    /**
     * Pending rolls and running animations are dropped when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        cancelRolling()
        super.onDetachedFromWindow()
    }
}
