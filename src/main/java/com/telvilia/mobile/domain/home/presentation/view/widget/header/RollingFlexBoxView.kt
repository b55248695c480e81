/*
 * Rolls through a list of FlexBoxVO layouts one at a time, using two stacked FlexboxLayout
 * children that are bound through bindDataModelWithOptions with wrapContent. After setConfig
 * stores timing and a width callback, setData resets state and shows the first layout, and
 * startRolling posts the first rollToNext after the configured delay. Each roll binds the current
 * layout to the top child and the next layout to the bottom child. It then slides the top child up
 * out of the frame while the bottom child slides in from below, and the end of that incoming
 * animation posts the next roll.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.promotionheader.dto.RollingMethod
import com.telvilia.mobile.domain.notification.interfaces.model.LiteConfigurationFlexBoxVO
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class RollingFlexBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RollingView(context, attrs) {

    private var items: List<*> = listOf<FlexBoxVO>()
    /**
     * Incremented once per roll without wrapping; wrapIndex turns it into a list position.
     */
    private var currentIndex = 0
    private var config = RollingConfig()
    /**
     * Counts arrivals at item 0, including the one made by setData; once it exceeds rotationCount,
     * rollToNext does nothing more.
     */
    private var loopCount: Int = 0

    private val firstView: FlexboxLayout = createFlexBoxLayout()
    private val secondView: FlexboxLayout = createFlexBoxLayout()

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(firstView)
        addView(secondView)
    }

    /**
     * Each child wraps its own content inside the frame and starts hidden until setData or a roll
     * shows it.
     */
    private fun createFlexBoxLayout(): FlexboxLayout = FlexboxLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        this.setGone()
    }

    private var onChange: ((firstWidth: Int, endWidth: Int) -> Unit)? = null
    private val rollRunnable: Runnable = Runnable { rollToNext() }

    private var interpolator: Interpolator = DecelerateInterpolator()
        private set(value) {
            field = value
        }

    /**
     * Holds the largest frame height reached so far; starting from negative WRAP_CONTENT means the
     * first laid-out height always replaces it.
     */
    private var maxHeight: Int = LayoutParams.WRAP_CONTENT

    private fun createInterpolator(method: RollingMethod): Interpolator = when (method) {
        RollingMethod.EASE_OUT -> DecelerateInterpolator()
    }

    // Counts a completed loop each time the index wraps back to the first item
    private fun wrapIndex(idx: Int): Int {
        // For 4 items, idx 7 gives 3 and idx 8 gives 0, which raises loopCount; a list with no
        // items makes this modulo divide by zero.
        val wrappedIndex = idx % items.size
        if (wrappedIndex == 0) {
            loopCount += 1
        }

        return wrappedIndex
    }

    private fun rollToNext() {
        // A single item has nothing to roll to. rotationCount caps how many times the list wraps
        // to item 0, and the default Int.MAX_VALUE leaves it uncapped in practice.
        if (items.size < 2 || config.disableRolling || loopCount > config.rotationCount) {
            return
        }

        if (firstView.animation?.hasStarted() == true || firstView.animation?.hasEnded() == true) {
            return
        }

        // Raising the fixed height before rebinding keeps the frame from shrinking when a shorter
        // layout rolls in.
        if (maxHeight < height) {
            maxHeight = height
            layoutParams.height = maxHeight
        }

        firstView.bindDataModelWithOptions(items[wrapIndex(currentIndex)] as FlexBoxVO, wrapContent = true)
        firstView.setVisible()
        // The pre-increment moves the shared index forward, so on the next roll this layout is
        // bound to the top child as the outgoing one.
        secondView.bindDataModelWithOptions(items[wrapIndex(++currentIndex)] as FlexBoxVO, wrapContent = true)
        secondView.setVisible()
        // Deferred by post so the callback gets widths from a measure pass that follows the new
        // bindings.
        post {
            onChange?.invoke(firstView.measuredWidth, secondView.measuredWidth)
        }

        val verticalMargin = 2.dpToPixels(context)

        // Only the Y delta is non-zero: from 0 to minus the frame height plus 2dp, carrying the
        // child out through the top.
        val firstOut: Animation =
            TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, -(height + verticalMargin).toFloat()
            )
        firstOut.duration = config.autoRollingDuration
        firstView.startAnimation(firstOut)

        // Starts one frame height plus 2dp below and ends in place over the same duration, so the
        // two children move in step.
        val secondIn: Animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.ABSOLUTE, (height + verticalMargin).toFloat(),
            Animation.ABSOLUTE, 0.0f
        )
        secondIn.duration = config.autoRollingDuration
        secondIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}

            override fun onAnimationEnd(p0: Animation?) {
                // setData hides both children before cancelling, so an end callback caused by that
                // cancel skips hiding and skips rescheduling.
                if (secondView.visibility == View.VISIBLE) {
                    firstView.setGone()
                    postDelayed(rollRunnable, config.autoRollingDelay)
                }
            }

            override fun onAnimationRepeat(p0: Animation?) {}
        })
        secondView.startAnimation(secondIn)
    }

    private fun cancelAnimations() {
        // While detached, handler is null and nothing is removed; otherwise the pending delayed
        // roll is dropped.
        handler?.removeCallbacks(rollRunnable)
        if (firstView.animation != null) {
            firstView.animation.cancel()
        }

        if (secondView.animation != null) {
            secondView.animation.cancel()
        }
    }

    override fun setData(item: List<*>, vo: ImageVO?) {
        firstView.setGone()
        secondView.setGone()
        // Cancel comes after hiding so the incoming animation's end listener finds secondView
        // gone.
        cancelAnimations()

        maxHeight = LayoutParams.WRAP_CONTENT
        // The tallest-height pin is released so the new list can size the frame from scratch.
        layoutParams.height = LayoutParams.WRAP_CONTENT
        currentIndex = 0

        interpolator = createInterpolator(RollingMethod.EASE_OUT)

        items = item
        firstView.bindDataModelWithOptions(item[wrapIndex(currentIndex)] as LiteConfigurationFlexBoxVO, wrapContent = true)
        firstView.setVisible()
    }

    override fun setConfig(rollingConfig: RollingConfig, onChange: (firstWidth: Int, endWidth: Int) -> Unit) {
        config = rollingConfig
        this.onChange = onChange
    }

    override fun startRolling() {
        // Posts only the first roll; every later one is chained from the secondIn end listener.
        postDelayed(rollRunnable, config.autoRollingDelay)
    }

    override fun onDetachedFromWindow() {
        cancelAnimations()
        super.onDetachedFromWindow()
    }
}
