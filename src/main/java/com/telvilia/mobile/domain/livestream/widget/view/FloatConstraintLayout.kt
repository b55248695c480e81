/*
 * Makes a ConstraintLayout that the user can drag, by changing its translation, inside its
 * parent's padded area shrunk by the boundsInset values, and that settles against the nearest edge
 * when released close to it. Both onInterceptTouchEvent and onTouchEvent pass events to
 * handleTouch, which converts them to screen coordinates and routes down, move, pointer and up
 * actions. The intercept path only detects when a drag starts, while the onTouchEvent path
 * actually moves the view. On release a fast gesture becomes a fling clamped to the bounds, whose
 * animation ends in snapToPinnedSide; otherwise the snap runs at once. With triggerByLongTouch
 * set, dragging is armed only after a 350 ms hold, signalled by a short vibration.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.livestream.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

open class FloatConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    /**
     * Display density, kept at 1 or more by init so computeDuration can divide by it.
     */
    private var density = 0f
    private var minFlingVelocity = 0
    private var maxFlingVelocity = 0
    var dragThresholdHorizontal = 0
    var dragThresholdVertical = 0
    /**
     * Written in dp and converted to pixels in init, before any XML attribute can override it.
     */
    var pinSideThresholdY = 80
    var pinSideThresholdX = 80

    var draggable = true
    var triggerByLongTouch = false
    /**
     * Setting a new id replaces every child with the inflated layout, and -1 only clears the
     * children; setting the current id again does nothing.
     */
    var contentLayoutId = -1
        set(id) {
            if (id != field) {
                removeAllViews()
                field = id

                if (-1 != id) {
                    LayoutInflater.from(context)
                        .inflate(id, this, true)
                }
            }
        }

    private var dragging = false
    private var snapping = false
    /**
     * lastTouch is the point the last applied translation was measured from; touchDown is where
     * the active pointer went down, and onTouchUp uses it to tell whether the finger moved at all.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var activePointerId = -1
    /**
     * Turns a fling velocity in px/s into a travel distance in px; see init.
     */
    private var velocityScale = 1f
    private var velocityTracker: VelocityTracker? = null

    /**
     * Both rectangles are in screen coordinates, matching the offset events built in handleTouch.
     */
    private val parentBounds = Rect()
    private val viewBounds = Rect()
    /**
     * Scratch array shared by updateContentBounds and updateParentBounds, so each read must follow
     * its own fill directly.
     */
    private val locationOnScreen = IntArray(2)
    /**
     * True when the current gesture is also being passed to ConstraintLayout's own onTouchEvent.
     */
    private var forwardTouch = false

    /**
     * Set once dispatchDraw has made the first snap for non-zero insets; setting it back to false
     * makes the next draw at zero translation snap again.
     */
    var pinSideAdjusted = false
    /**
     * False while a long-touch gesture is waiting for its 350 ms hold; only when true can a move
     * start a drag.
     */
    private var immediateDrag = true

    var boundsInsetLeft = 0
    var boundsInsetTop = 0
    var boundsInsetRight = 0
    var boundsInsetBottom = 0

    private val longTouchAction = Runnable {
        vibrate2()
    }

    /**
     * Maps the travel distance from px to dp and uses it as milliseconds, kept between 120 and
     * 450. Example: 600 px at density 3 gives 200 dp and 200 ms; 90 px gives 30, raised to 120 ms.
     */
    private fun computeDuration(extent: Int): Long {
        var adp = extent / density
        adp = min(450.0f, adp)
        adp = max(120.0f, adp)
        return adp.toLong()
    }

    /**
     * Shortens a signed move so it stops at the bound in its direction. Example: request +50 with
     * 30 px of room gives 30; request -50 with -80 of room keeps -50. No room, or unknown bounds,
     * gives 0.
     */
    private fun clampToBounds(request: Int, horizontal: Boolean): Int {
        val overflow = getOverflow(request, horizontal)
        if (overflow == 0) {
            return 0
        }
        return if (request > 0) min(request, overflow) else max(request, overflow)
    }

    /**
     * The second argument is applied as the Y translation. Returns false without animating when
     * both deltas are 0, so no end callback runs in that case.
     */
    private fun animateTranslation(request: Int, horizontal: Int, autoPin: Boolean): Boolean {
        if (request == 0 && horizontal == 0) return false
        val extent = max(abs(request), abs(horizontal))
        animate()
            .translationXBy(request.toFloat())
            .translationYBy(horizontal.toFloat())
            .setInterpolator(DecelerateInterpolator())
            .setDuration(computeDuration(extent))
            .setListener(object : AnimatorListenerAdapter() {
                private var canceled = false

                // ViewPropertyAnimator calls onAnimationEnd after a cancel as well, so this flag
                // stops a cancelled fling from snapping, for example when a new drag calls
                // animate().cancel().
                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Only a fling passes autoPin = true; the snap animation itself passes false,
                    // so snapping cannot chain without end.
                    val snapping = autoPin && !canceled && snapToPinnedSide()
                    updateTouchStatus(this@FloatConstraintLayout.dragging, snapping)
                }
            })
            .start()
        return true
    }

    private fun tryFling(dragXPixels: Int, dragYPixels: Int, xVel: Int, yVel: Int): Boolean {
        return if (dragXPixels != 0 || dragYPixels != 0) {
            // Example: with minFlingVelocity 150, velocityScale is 10/150, so 3000 px/s becomes a
            // 200 px fling before clamping.
            val flingX = clampToBounds((xVel * velocityScale).toInt(), true)
            val flingY = clampToBounds((yVel * velocityScale).toInt(), false)
            animateTranslation(flingX, flingY, true)
        } else {
            false
        }
    }

    /**
     * Runs on ACTION_CANCEL: drops the tracker, any pending long-touch timer and the dragging and
     * snapping state, without a fling or snap.
     */
    private fun resetDragState() {
        if (null != velocityTracker) {
            velocityTracker!!.clear()
            velocityTracker = null
        }
        if (triggerByLongTouch && !immediateDrag) {
            removeCallbacks(longTouchAction)
        }
        updateTouchStatus(false, false)
    }

    private fun onTouchDown(event: MotionEvent, forward: Boolean) {
        recordTouchDown(event, 0)
        // In long-touch mode the drag stays off until longTouchAction runs vibrate2.
        immediateDrag = !triggerByLongTouch
        if (triggerByLongTouch) {
            removeCallbacks(longTouchAction)
            // Removing first keeps only one pending timer if down events arrive again.
            postDelayed(longTouchAction, 350L)
        }
    }

    private fun onTouchMove(x: Float, y: Float, forward: Boolean) {
        if (!dragging) {
            val horizonDiff = (x - touchDownX).toInt()
            val verticalDiff = (y - touchDownY).toInt()
            var directControl = false
            // Each axis that passes the threshold moves its lastTouch point toward the finger by
            // the threshold, so the view follows only the distance beyond the slop. Example:
            // threshold 6, finger from 100 to 110 gives lastTouchX 104 and a first step of 6 px.
            if (immediateDrag) {
                if (exceedsDragThreshold(horizonDiff, true)) {
                    lastTouchX = x + if (horizonDiff > 0) -dragThresholdHorizontal else dragThresholdHorizontal
                    directControl = true
                }
                if (exceedsDragThreshold(verticalDiff, false)) {
                    lastTouchY = y + if (verticalDiff > 0) -dragThresholdVertical else dragThresholdVertical
                    directControl = true
                }
            } else if (triggerByLongTouch && (abs(horizonDiff) > dragThresholdHorizontal || abs(verticalDiff) > dragThresholdVertical)) {
                removeCallbacks(longTouchAction)
            }
            if (directControl) {
                // Stops ancestors from intercepting the rest of the gesture; the cancel comes
                // after updateTouchStatus, so the cancelled animation's end callback sees dragging
                // already true.
                parent.requestDisallowInterceptTouchEvent(true)
                updateTouchStatus(true, false)
                animate().cancel()
            }
        }

        if (dragging && !forward) {
            val horizonDiff = (x - lastTouchX).toInt()
            val vertical = (y - lastTouchY).toInt()
            // lastTouch advances only when the translation changed, so a move fully blocked by the
            // bounds is added to the next delta.
            if (translateWithinBounds(horizonDiff, vertical)) {
                lastTouchX = x
                lastTouchY = y
            }
        }
    }

    /**
     * A new finger becomes the active pointer, and both reference points are reset to it.
     */
    private fun onPointerDown(event: MotionEvent) {
        recordTouchDown(event, event.actionIndex)
    }

    private fun onPointerUp(event: MotionEvent) {
        val upIndex = event.actionIndex
        if (event.getPointerId(upIndex) == activePointerId) {
            // When the active finger lifts, tracking moves to whichever of the first two pointers
            // is still down.
            recordTouchDown(event, if (upIndex == 0) 1 else 0)
        }
    }

    private fun onTouchUp(forward: Boolean) {
        // Runs only on the onTouchEvent path, and not while a snap is already running.
        if (!forward && !snapping) {
            val tracker = velocityTracker
            val horizonDiff = (lastTouchX - touchDownX).toInt()
            val verticalDiff = (lastTouchY - touchDownY).toInt()
            var fling = false
            if (immediateDrag && tracker != null && (horizonDiff != 0 || verticalDiff != 0)) {
                // Velocity in px per second, capped at the platform's maximum fling speed.
                tracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                val xVel = tracker.getXVelocity(activePointerId).toInt()
                val yVel = tracker.getYVelocity(activePointerId).toInt()
                if ((abs(xVel) > minFlingVelocity || abs(yVel) > minFlingVelocity)
                    && tryFling(horizonDiff, verticalDiff, xVel, yVel)
                ) {
                    fling = true
                }
            }
            // A fling already ends in a snap, so the immediate snap is tried only when no fling
            // started.
            updateTouchStatus(false, fling || snapToPinnedSide())
        }
        if (null != velocityTracker) {
            velocityTracker!!.clear()
            velocityTracker = null
        }
        if (triggerByLongTouch && !immediateDrag) {
            removeCallbacks(longTouchAction)
        }
    }

    private fun handleTouch(evt: MotionEvent, forward: Boolean): Boolean {
        // Raw event coordinates are relative to this view, which moves as it is translated;
        // offsetting by its own screen position gives screen coordinates that stay steady during a
        // drag. The offset must follow updateContentBounds directly, as updateParentBounds refills
        // the same array.
        updateContentBounds()
        // Works on a copy so the caller's event keeps its coordinates for children and super; the
        // copy is recycled below.
        val event = MotionEvent.obtain(evt)
        event.offsetLocation(
            locationOnScreen[0].toFloat(),
            locationOnScreen[1].toFloat()
        )
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                onTouchDown(event, forward)
            }

            MotionEvent.ACTION_MOVE -> {
                val index = event.findPointerIndex(activePointerId)
                if (index >= 0) {
                    onTouchMove(event.getX(index), event.getY(index), forward)
                }
            }

            MotionEvent.ACTION_UP -> {
                onTouchUp(forward)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                onPointerDown(event)
            }

            MotionEvent.ACTION_POINTER_UP -> {
                onPointerUp(event)
            }

            MotionEvent.ACTION_CANCEL -> {
                resetDragState()
            }
        }

        event.recycle()
        // Returning dragging makes onInterceptTouchEvent take the gesture away from the children
        // only after a drag has started.
        return dragging
    }

    private fun initAttributes(context: Context, attributeSet: AttributeSet, defaultThreshold: Int) {
        val attributeArray = context.obtainStyledAttributes(attributeSet, R.styleable.FloatConstraintLayout)
        // The shared dragThreshold attribute is the fallback for both per-axis thresholds; the pin
        // thresholds fall back to the values init already scaled to pixels.
        val dragThreshold = attributeArray.getDimensionPixelSize(R.styleable.FloatConstraintLayout_dragThreshold, defaultThreshold)
        dragThresholdHorizontal = attributeArray.getDimensionPixelSize(R.styleable.FloatConstraintLayout_dragThresholdHorizontal, dragThreshold)
        dragThresholdVertical = attributeArray.getDimensionPixelSize(R.styleable.FloatConstraintLayout_dragThresholdVertical, dragThreshold)
        pinSideThresholdX = attributeArray.getDimensionPixelSize(R.styleable.FloatConstraintLayout_pinSideThresholdX, pinSideThresholdX)
        pinSideThresholdY = attributeArray.getDimensionPixelSize(R.styleable.FloatConstraintLayout_pinSideThresholdY, pinSideThresholdY)

        boundsInsetLeft = attributeArray.getDimensionPixelSize(R.styleable.FloatConstraintLayout_boundsInsetLeft, boundsInsetLeft)
        boundsInsetTop = attributeArray.getDimensionPixelSize(R.styleable.FloatConstraintLayout_boundsInsetTop, boundsInsetTop)
        boundsInsetRight = attributeArray.getDimensionPixelSize(R.styleable.FloatConstraintLayout_boundsInsetRight, boundsInsetRight)
        boundsInsetBottom = attributeArray.getDimensionPixelSize(R.styleable.FloatConstraintLayout_boundsInsetBottom, boundsInsetBottom)

        draggable = attributeArray.getBoolean(R.styleable.FloatConstraintLayout_draggable, draggable)
        triggerByLongTouch = attributeArray.getBoolean(R.styleable.FloatConstraintLayout_triggerByLongTouch, triggerByLongTouch)
        contentLayoutId = attributeArray.getResourceId(R.styleable.FloatConstraintLayout_contentLayout, -1)
    }


    init {
        val viewConfig = ViewConfiguration.get(context)
        // At least 1, so computeDuration never divides by zero and the pin thresholds never shrink
        // below their dp numbers.
        density = max(1f, resources.displayMetrics.density)
        minFlingVelocity = viewConfig.scaledMinimumFlingVelocity
        maxFlingVelocity = viewConfig.scaledMaximumFlingVelocity
        pinSideThresholdX = (pinSideThresholdX * density).toInt()
        pinSideThresholdY = (pinSideThresholdY * density).toInt()
        // A fling at the minimum fling speed therefore travels about 10 px; 0.1 is used when the
        // platform reports no minimum.
        velocityScale = if (0 < minFlingVelocity) 10f / minFlingVelocity else 0.1f
        // Example: touch slop 24 gives 0.75 × 24 + 0.5 = 18.5, rounded to 19 px.
        val dragThreshold = (0.75f * viewConfig.scaledTouchSlop + 0.5f).roundToInt()
        dragThresholdHorizontal = dragThreshold
        dragThresholdVertical = dragThreshold
        if (attrs != null) {
            initAttributes(context, attrs, dragThreshold)
        }
    }

    private fun recordTouchDown(event: MotionEvent, pointerIndex: Int) {
        activePointerId = event.getPointerId(pointerIndex)
        touchDownX = event.getX(pointerIndex)
        touchDownY = event.getY(pointerIndex)
        lastTouchY = touchDownY
        lastTouchX = touchDownX
    }

    /**
     * Arms dragging before vibrating, so a failure from the vibrator service, which is swallowed,
     * still leaves the drag enabled.
     */
    private fun vibrate2() {
        immediateDrag = true
        try {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(30)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Parent bounds are refreshed only when dragging turns on, so each drag clamps against the
     * parent's current size and screen position.
     */
    private fun updateTouchStatus(drag: Boolean, snap: Boolean) {
        val dragChanged = drag != this.dragging
        if (dragChanged || snap != this.snapping) {
            this.dragging = drag
            this.snapping = snap
            if (drag && dragChanged) {
                updateParentBounds(true)
            }
        }
    }

    /**
     * True only when the finger moved past the axis threshold and the view still has room toward
     * that side. Example: a view touching the right bound cannot start a drag with a rightward
     * move, so its children keep that gesture.
     */
    private fun exceedsDragThreshold(range: Int, horizontal: Boolean): Boolean {
        updateParentBounds(false)
        return (if (horizontal) (if (range > 0) viewBounds.right < parentBounds.right else viewBounds.left > parentBounds.left)
        else (if (range > 0) viewBounds.bottom < parentBounds.bottom else viewBounds.top > parentBounds.top))
                && abs(range) > if (horizontal) dragThresholdHorizontal else dragThresholdVertical
    }

    public override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // One-time initial snap when insets are set: it waits for a draw at zero translation and
        // for non-empty parent bounds, which need the parent to be measured.
        if(!pinSideAdjusted && (boundsInsetLeft!= 0 || boundsInsetTop!=0 || boundsInsetRight !=0 || boundsInsetBottom !=0)){
            if(0f == translationX && 0f == translationY){
                updateParentBounds(true)
                if (!parentBounds.isEmpty) {
                    pinSideAdjusted = true
                    snapToPinnedSide()
                }
            }
        }
    }

    protected fun translateWithinBounds(horizontalDiff: Int, verticalDiff: Int): Boolean {
        // Value is clamped first, before applying delta.
        val delta_x = clampToBounds(horizontalDiff, true)
        val delta_y = clampToBounds(verticalDiff, false)
        var newTransX = getTranslationX()
        newTransX += delta_x.toFloat()
        var newTransY = getTranslationY()
        newTransY += delta_y.toFloat()
        val updated = newTransX != getTranslationX() || newTransY != getTranslationY()
        if (updated) {
            setTranslationX(newTransX)
            setTranslationY(newTransY)
        }
        return updated
    }

    /**
     * Bounds are the parent's area inside its padding, shrunk by the four insets and moved to
     * screen coordinates. A parent that is not a ViewGroup leaves the previous bounds unchanged.
     */
    protected fun updateParentBounds(forceUpdate: Boolean) {
        if (forceUpdate || parentBounds.isEmpty) {
            val parentView = parent as? ViewGroup
            if (parentView != null) {
                parentBounds.left = parentView.paddingLeft
                parentBounds.top = parentView.paddingTop
                parentBounds.right = parentView.measuredWidth - parentView.paddingRight
                parentBounds.bottom = parentView.measuredHeight - parentView.paddingBottom
                parentBounds.left += boundsInsetLeft
                parentBounds.right -= boundsInsetRight
                parentBounds.top += boundsInsetTop
                parentBounds.bottom -= boundsInsetBottom
                parentView.getLocationOnScreen(locationOnScreen)
                parentBounds.offset(locationOnScreen[0], locationOnScreen[1])
            }
        }
    }

    /**
     * Returns true once a drag has started, after which the rest of the gesture goes to
     * onTouchEvent.
     */
    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        return draggable && handleTouch(motionEvent, true)
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        var consumed = draggable && handleTouch(motionEvent, false)
        // On ACTION_DOWN no drag has started yet, so the gesture is forwarded to
        // ConstraintLayout's own handling.
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            forwardTouch = !consumed
        }

        // Once dragging takes over, cancel the gesture already forwarded to super
        if (consumed && forwardTouch) {
            forwardTouch = false
            val canceled = MotionEvent.obtain(motionEvent)
            canceled.action = MotionEvent.ACTION_CANCEL
            super.onTouchEvent(canceled)
        }

        // A gesture counts as handled when either the drag or the forwarded handling took it.
        val forwarded = if (forwardTouch) super.onTouchEvent(motionEvent) else false
        consumed = consumed || forwarded
        return consumed
    }

    /**
     * Returns the signed room between the view's edge and the bound in the direction of delta:
     * positive for right or down, negative for left or up. Example: bound right 1080, view right
     * 1000, delta +50 gives 80. It is 0 for a zero delta, an empty rectangle, or a view already at
     * or beyond that bound.
     */
    protected fun getOverflow(delta: Int, horizontal: Boolean): Int {
        if (delta != 0 && !parentBounds.isEmpty && !viewBounds.isEmpty) {
            if (horizontal) {
                if (delta > 0 && viewBounds.right < parentBounds.right) {
                    return parentBounds.right - viewBounds.right
                }

                if (delta < 0 && viewBounds.left > parentBounds.left) {
                    return parentBounds.left - viewBounds.left
                }
            } else {
                if (delta > 0 && viewBounds.bottom < parentBounds.bottom) {
                    return parentBounds.bottom - viewBounds.bottom
                }

                if (delta < 0 && viewBounds.top > parentBounds.top) {
                    return parentBounds.top - viewBounds.top
                }
            }
        }

        return 0
    }

    /**
     * On each axis, a view whose nearest-edge gap is below the pin threshold is moved to that
     * edge; a tie goes to the left or top. Example at threshold 240: gaps left 30 and right 500
     * give offsetX -30. A view outside the bounds has a negative gap and is moved back inside.
     * Returns whether an animation started.
     */
    fun snapToPinnedSide(): Boolean {
        var snapped = false
        if ((pinSideThresholdX > 0 || pinSideThresholdY > 0) && !parentBounds.isEmpty) {
            updateContentBounds()
            val leftDiff = viewBounds.left - parentBounds.left
            val rightDiff = parentBounds.right - viewBounds.right
            val topDiff = viewBounds.top - parentBounds.top
            val bottomDiff = parentBounds.bottom - viewBounds.bottom
            val horizontalOffset = min(
                rightDiff,
                leftDiff
            )
            val verticalOffset = min(
                bottomDiff,
                topDiff
            )
            val offsetX = when {
                horizontalOffset >= pinSideThresholdX -> 0
                rightDiff < leftDiff -> rightDiff
                else -> -leftDiff
            }
            val offsetY = when {
                verticalOffset >= pinSideThresholdY -> 0
                bottomDiff < topDiff -> bottomDiff
                else -> -topDiff
            }
            snapped = animateTranslation(offsetX, offsetY, false)
        }
        return snapped
    }

    /**
     * Replaces all children with the given view, or only clears them for null; contentLayoutId is
     * not changed.
     */
    fun setContentView(view : View?){
        removeAllViews()
        if(null != view){
            addView(view)
        }
    }

    /**
     * getLocationOnScreen includes the current translation, so the rectangle follows the dragged
     * position. The returned Rect is the view's own instance, overwritten by later calls.
     */
    fun updateContentBounds(): Rect {
        getLocationOnScreen(locationOnScreen)
        viewBounds.set(0, 0, measuredWidth, measuredHeight)
        viewBounds.offset(locationOnScreen[0], locationOnScreen[1])
        return viewBounds
    }

    /**
     * Recomputes the bounds before returning the view's own Rect, which later updates change.
     */
    fun getParentBounds() :Rect{
        updateParentBounds(true)
        return parentBounds
    }
}
