/*
 * Sweeps a light-splash drawable horizontally across the host view as a highlight. A ValueAnimator
 * runs from 0 to 1 with ease-out, and each frame stores the fraction in progress, repositions the
 * drawable and invalidates the view. bindAnimation either only configures that animator or,
 * through runWhenLaidOut, configures and starts it. doOnLayout and doOnDraw share the same
 * drawable and progress with the update listener.
 */
package com.telvilia.mobile.commonui.rds.animation.handler

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import com.telvilia.front.datamodel.common.definition.business.animation.view.HighlightAnimationVO
import com.telvilia.front.datamodel.common.definition.rds.animation.view.ViewAnimationVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.animation.DefaultInterpolation
import com.telvilia.mobile.commonui.rds.animation.runWhenLaidOut
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import kotlin.math.roundToInt

class HighlightMovementHandler(private val view: View) : LayoutSensitiveAnimationDelegate {

    /**
     * Loaded on the first setup and then kept; while it is null, updateDrawableBounds and doOnDraw
     * do nothing.
     */
    private var drawable: Drawable? = null
    private var animator: Animator? = null
    /**
     * Latest animated fraction in 0..1, written by the update listener and read by
     * updateDrawableBounds to place the drawable.
     */
    private var progress = 0.0f
    /**
     * Scratch array handed to runWhenLaidOut.
     */
    private val location = IntArray(2)

    private fun setupHighlightAnimation(
        duration: Long,
        delay: Long,
        loops: Int,
        loopDelay: Long
    ) {
        if (drawable == null) {
            drawable = getDrawableSafely(view.context, R.drawable.ic_price_splash_light)
        }

        // Cancels any running pass before reconfiguring. The animator is built only once, so
        // repeat count and interpolator come from the first call; later calls change only duration
        // and start delay.
        animator?.cancel()

        if (animator == null) {
            animator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                // loops counts total plays: 0 or 1 plays once, 3 gives repeatCount 2 (three
                // plays), and any negative value repeats forever.
                repeatCount = when {
                    loops == 0 -> 0 // 반복 없음
                    loops >= 1 -> loops - 1
                    else -> ValueAnimator.INFINITE // 예외 상황은 무한 반복
                }

                interpolator = DefaultInterpolation.ANIMATION_TYPE_EASE_OUT.interpolator as TimeInterpolator

                addUpdateListener {
                    progress = it.animatedValue as Float
                    updateDrawableBounds()
                    view.invalidate()
                }
            }
        }

        animator?.apply {
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) = Unit

                    override fun onAnimationEnd(animator: Animator) = Unit

                    override fun onAnimationCancel(animator: Animator) = Unit

                    // Pausing at each repeat and resuming after loopDelay ms inserts a gap between
                    // plays without restarting the animator.
                    override fun onAnimationRepeat(animator: Animator) {
                        pause()
                        view.postDelayed({ resume() }, loopDelay)
                    }
                }
            )

            this.duration = duration
            startDelay = delay
        }
    }

    override fun getAnimator(): Animator? = animator

    override fun bindAnimation(viewAnimationVO: ViewAnimationVO<*>?, waitForLayoutReady: Boolean) {
        // Anything that is not a HighlightAnimationVO with data is ignored.
        val data = (viewAnimationVO as? HighlightAnimationVO)?.data ?: return
        // With the flag set, the animation is set up and started through runWhenLaidOut; otherwise
        // it is only configured, and a caller can start it through getAnimator.
        if (waitForLayoutReady) {
            startHighlightAnimation(data.duration, data.delay, data.loops, data.loopDelay, false)
        } else {
            setupHighlightAnimation(data.duration, data.delay, data.loops, data.loopDelay)
        }
    }

    override fun prepareAnimation(viewAnimationVO: ViewAnimationVO<*>?) {
        // do nothing
    }

    override fun doOnDraw(canvas: Canvas) {
        drawable?.draw(canvas)
    }

    /**
     * Recomputes bounds for the new measured size at the current progress, so the highlight keeps
     * its relative position after a layout change.
     */
    override fun doOnLayout() {
        updateDrawableBounds()
    }

    override fun cancel() {
        animator?.cancel()
    }

    private fun startHighlightAnimation(
        duration: Long,
        delay: Long,
        loops: Int,
        loopDelay: Long,
        waitForLayoutReady: Boolean
    ) {
        runWhenLaidOut(view, waitForLayoutReady, location) {
            startHighlightAfterLayout(duration, delay, loops, loopDelay)
        }
    }

    private fun startHighlightAfterLayout(
        duration: Long,
        delay: Long,
        loops: Int,
        loopDelay: Long
    ) {
        setupHighlightAnimation(duration, delay, loops, loopDelay)
        animator?.start()
    }

    private fun updateDrawableBounds() {
        val d = drawable ?: return
        val defaultWidth = d.intrinsicWidth
        val defaultHeight = d.intrinsicHeight

        // 원본 사이즈에 추가로 dp 여유 주기
        val extraPadding = dpToPxRounded(view.context, 21)

        // The height is the view height plus 21dp above and 21dp below; the width keeps the
        // drawable's aspect ratio at that height.
        val destHeight = view.measuredHeight + extraPadding + extraPadding
        val destWidth = ((destHeight.toFloat() / defaultHeight) * defaultWidth).roundToInt()

        // At progress 0 the drawable's right edge sits at x 0, just off the left side; at 1 its
        // left edge sits at measuredWidth, just off the right side. For example, a view 300 px
        // wide with destWidth 41 gives a total of 341, and progress 0.5 gives round(170.5 - 41) =
        // 130.
        val totalDistance = view.measuredWidth + destWidth

        // 시작점은 왼쪽 밖, 끝점은 오른쪽 밖이 되도록 조정
        val currentX = (totalDistance * progress - destWidth).roundToInt()
        val currentY = -extraPadding

        d.setBounds(currentX, currentY, currentX + destWidth, view.measuredHeight + extraPadding)
    }
}
