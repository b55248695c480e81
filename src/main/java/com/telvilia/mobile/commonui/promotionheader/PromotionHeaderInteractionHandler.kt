/*
 * Turns raw touch events into height changes of the promotion container. onTouchEvent2 hands each
 * event to a fling detector and records raw coordinates. It locks the drag axis once movement
 * passes touch slop, then routes the event to either the standard drag path or the over-expanded
 * release path. Every height change goes through applyHeight, which resizes containerPromotion,
 * scales the notch radius and notifies the listener. The handler shares mutable touch state across
 * events, so lastRawY must be stored after routing: the next MOVE then measures its delta from the
 * previous event.
 */
package com.telvilia.mobile.commonui.promotionheader

import android.content.Context
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telvilia.mobile.commonui.databinding.CommonViewPromotionHeaderBinding
import com.telvilia.mobile.foundation.util.nullsafety.NullableSimpleOnGestureListener
import kotlin.math.abs

class PromotionHeaderInteractionHandler(
    private val context: Context,
    private val binding: CommonViewPromotionHeaderBinding,
    private val contentWrapper: View,
    private val state: PromotionHeaderState,
    private val animator: PromotionHeaderAnimator,
    private val listener: PromotionHeaderInteractionListener,
) {
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Pixels per second a downward fling must exceed to reveal a hidden header: 200dp scaled by
     * density, truncated, then doubled. For example, density 3 gives 600 * 2 = 1200.
     */
    private val flingThreshold by lazy {
        (FLING_MAX_VELOCITY_DP * context.resources.displayMetrics.density).toInt() * FLING_SCALE_FACTOR
    }

    private val gestureDetector by lazy {
        GestureDetector(
            context,
            object : NullableSimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent?,
                    velocityX: Float,
                    velocityY: Float,
                ): Boolean {
                    // Only the velocities are used; the start and end events are ignored here.
                    handleFling(velocityX, velocityY)
                    return super.onFling(e1, e2, velocityX, velocityY)
                }
            },
        )
    }

    private var downX = 0f
    private var downY = 0f
    private var rawX = 0f
    private var rawY = 0f
    private var lastRawY = 0f
    /**
     * Sub-pixel remainder of the last drag step, carried into the next MOVE so slow drags are not
     * lost to integer truncation.
     */
    private var fractionalOffset = 0f
    /**
     * Set when a touch may resize or release the header, and cleared once the gesture ends or is
     * consumed.
     */
    private var dragActive = false

    private var horizontalMoved = false
    private var verticalMoved = false

    private fun handleFling(
        vx: Float,
        vy: Float,
    ) {
        // Mostly horizontal flings are ignored entirely, including the listener callback.
        if (abs(vx) > abs(vy)) return
        // Positive vy means a downward fling; only a hidden header is shown by it, but the
        // listener hears every vertical fling.
        if (vy > flingThreshold && state.isHidden) animator.animateShow()
        listener.onFling(vy)
    }

    private fun trackTouchPosition(event: MotionEvent) {
        rawX = event.rawX
        rawY = event.rawY

        // DOWN must run after rawX and rawY are set, because resetTouchState copies them as the
        // gesture origin. Any action other than DOWN or MOVE clears the axis lock.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> resetTouchState()
            MotionEvent.ACTION_MOVE -> lockDragDirection()
            else -> resetDragFlags()
        }
    }

    private fun setViewHeight(
        target: View,
        height: Int,
    ) {
        val layoutParams = target.layoutParams
        layoutParams.height = height
        // Reassigning layoutParams is what makes the view pick up the new height.
        target.layoutParams = layoutParams
    }

    private fun checkTouchDownArea(event: MotionEvent) {
        if (isInsideContent(event.x.toInt(), event.y.toInt())) {
            dragActive = true
        }
    }

    private fun startDragIfAllowed() {
        // The standard path allows a drag whenever the notch is off, or the container is visible.
        if (!state.isNotchEnabled || state.isBottomBarVisible) {
            dragActive = true
        }
    }

    private fun applyContainerHeight(height: Int) {
        setViewHeight(binding.containerPromotion, height)
    }

    /**
     * Interpolates linearly between minHeight and totalHeight. With minHeight 48, totalHeight 248
     * and baseHeight 48, a height of 148 gives a ratio of 0.5 and a radius of 24.
     */
    private fun updateNotchRadius(height: Int) {
        val radius =
            when {
                height >= state.totalHeight -> state.baseHeight.toFloat()
                height <= state.minHeight -> 0f
                else -> {
                    val ratio =
                        (height - state.minHeight).toFloat() /
                            (state.totalHeight - state.minHeight).toFloat()
                    ratio * state.baseHeight
                }
            }
        binding.containerPromotion.setNotchRadius(radius)
    }

    private fun computeTargetHeight(delta: Float): Int {
        // A hidden header grows from minHeight, otherwise from its current height. delta is
        // positive when the finger moves up, so subtracting shrinks the header. Example:
        // contentHeight 100 and delta 5.7 give 95, with 0.7 kept for the next move. The result is
        // clamped to [minHeight, totalHeight].
        val startHeight = if (state.isHidden) state.minHeight else state.contentHeight
        val stepDelta = delta.toInt()
        val height = (startHeight - stepDelta).also { fractionalOffset = delta - stepDelta }
        return when {
            height < state.minHeight -> state.minHeight
            height > state.totalHeight -> state.totalHeight
            else -> height
        }
    }

    private fun lockDragDirection() {
        // The first axis to pass slop wins for the rest of the gesture. If both pass on the same
        // move, horizontal wins.
        if (isDirectionLocked) return
        when {
            exceedsTouchSlop(downX, rawX) -> horizontalMoved = true
            exceedsTouchSlop(downY, rawY) -> verticalMoved = true
        }
    }

    private fun resetDragFlags() {
        horizontalMoved = false
        verticalMoved = false
    }

    private fun releaseDrag() {
        if (!dragActive) return
        dragActive = false
        animator.animateCollapse()
    }

    /**
     * In over-expanded mode a vertical drag is not followed. It ends at once: moving up from the
     * down point hides the header, and moving down collapses it.
     */
    private fun releaseVerticalDrag() {
        if (!dragActive || !verticalMoved) return
        dragActive = false
        if (isMovingUp(rawY)) animator.animateHideOnScroll() else animator.animateCollapse()
    }

    /**
     * Callbacks fire before the resize and depend on current visibility. A hidden header growing
     * past minHeight reports the show area. A visible header at exactly minHeight reports the
     * hidden area.
     */
    fun applyHeight(height: Int) {
        when {
            isExpanded(height) -> listener.onScrollReachedAtShowArea()
            isFullyHidden(height) -> listener.onScrollReachedAtHiddenArea()
        }
        applyContainerHeight(height)
        updateNotchRadius(height)
        listener.onPromotionHeightChanged(height)
    }

    private fun dragVertically() {
        if (!dragActive || !verticalMoved) return

        // With the notch on, a hidden header cannot be dragged open, so the gesture is dropped.
        if (state.isNotchEnabled && state.isHidden) {
            dragActive = false
            return
        }

        val incomingDelta = fractionalOffset + rawDelta(rawY)
        // At full expansion, downward moves are discarded without touching fractionalOffset.
        val shouldBlock = state.isFullyExpanded && incomingDelta < 0

        if (shouldBlock) return

        applyHeight(computeTargetHeight(incomingDelta))
    }

    private fun resetTouchState() {
        horizontalMoved = false
        verticalMoved = false
        downX = rawX
        downY = rawY
        fractionalOffset = 0f

        // A gesture starts as transitioning only if the container is visible at touch down.
        state.isTransitioning = state.isBottomBarVisible
    }

    private fun isInsideContent(
        x: Int,
        y: Int,
    ): Boolean {
        val rect = Rect()
        contentWrapper.getHitRect(rect)
        return rect.contains(x, y)
    }

    private fun exceedsTouchSlop(
        initial: Float,
        current: Float,
    ): Boolean = abs(initial - current) > touchSlop

    /**
     * Compares against the DOWN point, not the previous event.
     */
    private fun isMovingUp(currentY: Float): Boolean = downY > currentY

    /**
     * Positive when the finger moved up since the last event.
     */
    private fun rawDelta(currentY: Float): Float = lastRawY - currentY

    private val isDirectionLocked: Boolean
        get() = horizontalMoved || verticalMoved

    /**
     * 터치 이벤트로 소재 영역의 Drag 와 Fling 을 처리한다.
     *
     *          bottomBar 가 보일때,                         |     bottomBar 가 숨겨져 있을 때,
     *          아무때나 하단 소재 Drag 대상이 될 수 있다.   |       isNotchEnabled 가 아닐 때만 소재영역 Drag 가 가능하다.
     */
    fun onTouchEvent2(event: MotionEvent?) {
        // Null events, and events arriving before binding or while locked, are skipped without
        // updating lastRawY.
        val motionEvent = event ?: return
        if (!state.isReady) return

        gestureDetector.onTouchEvent(motionEvent)
        trackTouchPosition(motionEvent)

        // A container taller than totalHeight uses the release-only notched handling.
        if (state.isOverExpanded) {
            handleNotchedTouch(motionEvent)
        } else {
            handleStandardTouch(motionEvent)
        }

        lastRawY = rawY
    }

    private fun handleStandardTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDragIfAllowed()
            MotionEvent.ACTION_MOVE -> dragVertically()
            else -> dragActive = false
        }
    }

    private fun handleNotchedTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> checkTouchDownArea(event)
            MotionEvent.ACTION_MOVE -> releaseVerticalDrag()
            else -> releaseDrag()
        }
    }

    private fun isFullyHidden(height: Int): Boolean = state.isBottomBarVisible && height == state.minHeight

    private fun isExpanded(height: Int): Boolean = state.isHidden && height > state.minHeight

    companion object {
        private const val FLING_MAX_VELOCITY_DP = 200
        private const val FLING_SCALE_FACTOR = 2
    }
}
