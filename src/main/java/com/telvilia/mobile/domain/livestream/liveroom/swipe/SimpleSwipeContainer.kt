package com.telvilia.mobile.domain.livestream.liveroom.swipe

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.MotionEventCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.player.view.normal.LiveNormalPlayerFragment
import com.telvilia.mobile.domain.livestream.vod.VodFragment
import com.telvilia.mobile.foundation.util.view.Dp
import kotlin.math.abs

/**
 * SimpleSwipeContainer extends FrameLayout to provide swipe gesture support that is generic for live and VOD rooms.
 * It handles touch events, fling detection, and fragment management for switching between different media sources.
 *
 * @param context The context of the view
 * @param attrs The attribute set from XML
 * @param defStyleAttr The default style to apply to this view
 */
class SimpleSwipeContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), SwipeController<FragmentManager, SwipeDataProvider<SwipeLiveData>> {

    /**
     * After a swipe, further flings are ignored for this long.
     */
    private val flingDelayMs = 20L

    /**
     * Given in dp; initConfig converts it to pixels in place, e.g. 50 dp at density 3 becomes 150
     * px.
     */
    private var minMoveDistance = 50
    /**
     * Pixels per second, matching computeCurrentVelocity(1000); not scaled by density.
     */
    private var flingVelocityThreshold = 3000

    private val resetScrollRunnable = Runnable { scrollScheduled = false }

    private val resetFlingRunnable = Runnable { flingPending = false }

    private var scrollScheduled: Boolean = false

    private var flingPending: Boolean = false

    private var touchSlop: Int = 0

    private var minFlingVelocity: Int = 0

    private var maxFlingVelocity: Int = 0

    private var lastX: Int = 0
    private var lastY: Int = 0

    private var downX: Int = 0
    private var downY: Int = 0

    private var inBottomArea: Boolean = false

    private var dragging: Boolean = false

    private var velocityTracker: VelocityTracker? = null

    /**
     * A fling needs no swipe in the last flingDelayMs, |vx| above the threshold, travel above
     * minMoveDistance, and |vx| above |vy|. A positive vx means the finger moved right, which goes
     * to the previous item.
     */
    private fun tryStartFling(dx: Int, velocityX: Int, velocityY: Int): Boolean {
        val velocity = abs(velocityX)
        if (!scrollScheduled && velocity > flingVelocityThreshold && abs(dx) > minMoveDistance && velocity > abs(velocityY)) {
            val movedNow = if (velocityX > 0) {
                swipeToPrevious()
            } else {
                swipeToNext()
            }

            if (movedNow) {
                // Drop any pending reset first, so only one is queued and the window counts from
                // the latest swipe.
                removeCallbacks(resetScrollRunnable)
                scrollScheduled = true
                postDelayed(resetScrollRunnable, flingDelayMs)
            }
        }
        return false
    }

    private var currentSourceKey: String? = null
    private var fragmentManager: FragmentManager? = null

    private var swipeIndex: Int = -1
    private var sourceBound = false

    private var customTouchEnabled = false

    private var activePointerId: Int = MotionEvent.INVALID_POINTER_ID

    /**
     * The newest pointer becomes the active one, and its position becomes the new down point for
     * slop and travel. Adding 0.5 before truncating rounds non-negative coordinates, e.g. 10.6
     * becomes 11.
     */
    private fun onPointerDown(e: MotionEvent) {
        val pointerIndex = e.actionIndex
        activePointerId = e.getPointerId(pointerIndex)
        recordDownPosition(
            x = (e.getX(pointerIndex) + 0.5f).toInt(),
            y = (e.getY(pointerIndex) + 0.5f).toInt(),
        )
    }

    private fun resetTouchState() {
        velocityTracker?.clear()
        flingPending = false
        dragging = false
    }

    private fun onTouchDown(e: MotionEvent, intercept: Boolean) {
        onPointerDown(e)
        // A DOWN while a fling is still pending grabs the gesture at once in the intercept pass,
        // skipping the touch-slop test. Touches in the bottom area are excluded.
        if (flingPending && intercept && !inBottomArea) {
            parent.requestDisallowInterceptTouchEvent(true)
            flingPending = false
            dragging = true
        }
    }

    private fun onTouchMove(event: MotionEvent, intercept: Boolean) {
        // Returns -1 when the active pointer is not in this event; the position is then not
        // updated.
        val activePointerIndex = event.findPointerIndex(activePointerId)
        if (activePointerIndex >= 0) {
            val x = (event.getX(activePointerIndex) + 0.5f).toInt()
            val y = (event.getY(activePointerIndex) + 0.5f).toInt()
            lastX = x
            lastY = y

            // A drag starts once movement on an enabled axis passes touch slop. Gestures that
            // began in the bottom area never start one.
            if (!dragging && !inBottomArea && (
                        (
                                dragHorizontalEnable && abs(
                                    x - downX
                                ) > touchSlop
                                ) || (dragVerticalEnable && abs(y - downY) > touchSlop)
                        )
            ) {
                dragging = true
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }

        // While dragging in this view's own pass, ancestors are told on every move not to take the
        // gesture back.
        if (dragging && !intercept) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
    }

    private fun onTouchUp(event: MotionEvent, intercept: Boolean) {
        velocityTracker?.run {
            // In the intercept pass an UP means the gesture never became this view's, so the
            // velocity is dropped and no fling is tried.
            if (intercept) {
                clear()
            } else {
                addMovement(event)
                computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                val velocityX = getXVelocity(activePointerId)
                val velocityY = getYVelocity(activePointerId)

                flingPending = if (!inBottomArea
                    && (abs(velocityX) > minFlingVelocity || abs(velocityY) > minFlingVelocity)
                ) {
                    // Travel is measured from the down point to the last move, e.g. down at x=100
                    // and last at x=400 gives dx=300.
                    tryStartFling(lastX - downX, velocityX.toInt(), velocityY.toInt())
                } else {
                    false
                }

                if (flingPending) {
                    handler.removeCallbacks(resetFlingRunnable)
                    // A pending fling lasts 350 ms; a DOWN within that time resumes dragging at
                    // once.
                    handler.postDelayed(resetFlingRunnable, 350)
                }
            }
        }
        dragging = false
    }

    private fun initConfig(context: Context) {
        val configuration = ViewConfiguration.get(context)

        touchSlop = configuration.scaledTouchSlop
        minFlingVelocity = configuration.scaledMinimumFlingVelocity
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity

        // Touch slop and fling limits must be read before touch handling starts, or they stay 0.
        minMoveDistance = Dp.toPx(minMoveDistance, context)
    }

    private fun recordDownPosition(x: Int, y: Int) {
        lastX = x
        lastY = y
        downX = lastX
        downY = lastY
        // The bottom 75 dp never starts a drag or fling, e.g. height 2000 px at density 3 excludes
        // y > 1775.
        inBottomArea = y > measuredHeight - Dp.toPx(75, context)
    }

    /**
     * Only when clampIndex is set: a negative index wraps with or without swipeCycle (-1 with size
     * 5 gives 4). A too-large index wraps only with swipeCycle and size > 1 (5 gives 0). With size
     * 0 the index is returned unchanged.
     */
    private fun normalizeIndex(index: Int): Int {
        var normalized = index
        if (clampIndex) {
            val size = dataProvider?.size ?: 0
            if (normalized < 0 && size > 0) {
                while (normalized < 0) {
                    normalized += size
                }
            }
            if (normalized >= size && swipeCycle && size > 1) {
                normalized %= size
            }
        }
        return normalized
    }

    /**
     * When the active pointer lifts, the other of the first two pointers takes over and resets the
     * down point, so the finger that stays is not charged with the lifted finger's travel.
     */
    private fun onPointerUp(event: MotionEvent) {
        val pointerIndex: Int = event.actionIndex
        val pointId: Int = event.getPointerId(pointerIndex)
        if (pointId == activePointerId) {
            // only update activePointerId for the primary pointer.
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            activePointerId = event.getPointerId(newPointerIndex)

            recordDownPosition(
                x = (event.getX(newPointerIndex) + 0.5f).toInt(),
                y = (event.getY(newPointerIndex) + 0.5f).toInt()
            )
        }
    }

    private var swipeCycle: Boolean = false

    /**
     * Type 3 plays in VodFragment with this container's touch handling off; every other type
     * enables it.
     */
    private fun showMediaSource(fm: FragmentManager, data: MediaSourceContext) {
        val fragment: Fragment

        // type 3 is played by the VOD fragment
        if (data.sourceType() == 3) {
            customTouchEnabled = false
            fragment = VodFragment()
            val bundle = Bundle()
            bundle.putParcelable("media_resource", data)
            fragment.arguments = bundle
        } else {
            customTouchEnabled = true
            fragment = LiveNormalPlayerFragment.newInstance(data)
        }

        // commitNow throws IllegalStateException while the manager is already running
        // transactions; in that case the replace is queued instead. State loss is allowed either
        // way.
        try {
            fm.beginTransaction()
                .replace(id, fragment)
                .commitNowAllowingStateLoss()
        } catch (e: IllegalStateException) {
            fm.beginTransaction()
                .replace(id, fragment)
                .commitAllowingStateLoss()
        }

        val key = data.sourceKey()
        // Only a non-empty key reaches the repository, but currentSourceKey takes the value even
        // when it is null or empty.
        if (!key.isNullOrEmpty()) {
            DataRepository.updateSourceKey(key)
        }

        currentSourceKey = data.sourceKey()
        sourceBound = true
    }

    private var dataProvider: SwipeDataProvider<SwipeLiveData>? = null

    private var listener: SwipeListener? = null

    private var swipeEnabled = true

    /**
     * Attaches the FragmentManager for managing fragment transactions.
     * Must be called before using swipe functionality.
     *
     * @param fm The FragmentManager to use for fragment operations
     */
    fun attachFragmentManager(fm: FragmentManager) {
        fragmentManager = fm
        initConfig(context)
    }

    private fun trackVelocity(ev: MotionEvent) {
        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(ev)
    }

    /**
     * Overrides the touch event interception to handle swipe gestures.
     * This method is called during the touch event dispatch phase.
     *
     * @param ev The MotionEvent being intercepted
     * @return true if the event should be intercepted, false otherwise
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With custom touch off, events get the default FrameLayout handling and no velocity is
        // tracked.
        if (!customTouchEnabled) return super.onInterceptTouchEvent(ev)

        trackVelocity(ev)
        when (MotionEventCompat.getActionMasked(ev)) {
            // the project use the first pointer
            MotionEvent.ACTION_DOWN -> onTouchDown(ev, true)
            MotionEvent.ACTION_POINTER_DOWN -> onPointerDown(ev)
            MotionEvent.ACTION_POINTER_UP -> onPointerUp(ev)
            MotionEvent.ACTION_MOVE -> onTouchMove(ev, true)
            MotionEvent.ACTION_UP -> onTouchUp(ev, true)
            MotionEvent.ACTION_CANCEL -> resetTouchState()
        }
        // Intercepts once a drag has begun, so children get CANCEL and the rest of the gesture
        // comes to onTouchEvent.
        return dragging
    }

    /**
     * Processes touch events for swipe detection.
     * Handles down, move, up, and cancel actions to detect fling gestures.
     *
     * @param event The MotionEvent being processed
     * @return true if the event was consumed, false otherwise
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!customTouchEnabled) return super.onTouchEvent(event)

        trackVelocity(event)
        when (MotionEventCompat.getActionMasked(event)) {
            // the project use the first pointer
            MotionEvent.ACTION_DOWN ->
                onTouchDown(event, false)
            MotionEvent.ACTION_POINTER_DOWN -> onPointerDown(event)
            MotionEvent.ACTION_POINTER_UP -> onPointerUp(event)
            MotionEvent.ACTION_MOVE -> onTouchMove(event, false)
            MotionEvent.ACTION_UP -> onTouchUp(event, false)
            MotionEvent.ACTION_CANCEL -> resetTouchState()
        }
        // Always consumes, so this view keeps getting the gesture after DOWN.
        return true
    }

    /**
     * Called when the data provider's data has changed.
     * Updates the current position and loads the appropriate media source.
     *
     * @param data The data provider containing the list of items
     * @param index The new index to position to
     */
    override fun onDataChanged(data: SwipeDataProvider<SwipeLiveData>?, index: Int) {
        dataProvider = data
        // Acts only until a source is bound; after that, calls only store the new provider.
        if (!sourceBound) {
            if (swipeIndex != index) {
                swipeTo(index, false)
            } else if (-1 == index && (data?.size ?: 0) > 0) {
                swipeTo(0, false)
            } else {
                // For the same index, the fragment is replaced only if the current item's source
                // key differs.
                data?.getCurrentItem()?.let { current ->
                    current.getLiveSource().let { source ->
                        if (currentSourceKey != source.sourceKey()) {
                            fragmentManager?.let { fm ->
                                showMediaSource(fm, source)
                            }
                        }
                    }
                }
            }
        }
    }

    private var clampIndex = false

    /**
     * Navigates to the previous item in the list.
     * Respects the swipeCycle setting and boundary conditions.
     *
     * @return true if navigation occurred, false otherwise
     */
    override fun swipeToPrevious(): Boolean {
        val nextIndex = normalizeIndex(swipeIndex - 1)
        if (clampIndex) {
            if (nextIndex < 0 || nextIndex >= (dataProvider?.size ?: 0)) {
                return false
            }
        }

        return if (listener?.shouldBlockPrevious() == true) {
            false
        } else {
            // The item passed is the provider's current item, not the one at nextIndex, so what is
            // shown follows the provider's currentIndex.
            selectPosition(nextIndex, dataProvider?.getCurrentItem())
        }
    }

    /**
     * Sets whether the swipe cycle is enabled.
     * When enabled, navigation wraps around the list ends.
     *
     * @param enable true to enable swipe cycle, false to disable
     */
    override fun setSwipeCycle(enable: Boolean) {
        if (enable != swipeCycle) {
            swipeCycle = enable
        }
    }

    /**
     * Enables or disables swipe functionality.
     *
     * @param enable true to enable swipe, false to disable
     */
    override fun setSwipeEnable(enable: Boolean) {
        swipeEnabled = enable
    }

    /**
     * Sets the listener to be notified of swipe events.
     *
     * @param listener The SwipeListener to receive callbacks
     */
    override fun setSwipeListener(listener: SwipeListener?) {
        this.listener = listener
    }

    /**
     * Navigates to the next item in the list.
     * Respects the swipeCycle setting and boundary conditions.
     *
     * @return true if navigation occurred, false otherwise
     */
    override fun swipeToNext(): Boolean {
        val nextIndex = normalizeIndex(swipeIndex + 1)
        if (clampIndex) {
            if (nextIndex < 0 || nextIndex >= (dataProvider?.size ?: 0)) {
                return false
            }
        }

        return if (listener?.shouldBlockNext() == true) {
            false
        } else {
            selectPosition(nextIndex, dataProvider?.getCurrentItem())
        }
    }

    /**
     * Swipes to a specific item at the given index.
     * Respects the swipeCycle setting and boundary conditions.
     *
     * @param itemIndex The target index to swipe to
     * @param animation Whether to animate the transition
     * @return true if navigation occurred, false otherwise
     */
    override fun swipeTo(itemIndex: Int, animation: Boolean): Boolean {
        val nextIndex = normalizeIndex(itemIndex)
        if (clampIndex) {
            if (nextIndex < 0 || nextIndex >= (dataProvider?.size ?: 0)) {
                return false
            }
        }

        return if (listener?.shouldBlockAt(nextIndex) == true) {
            false
        } else {
            selectPosition(nextIndex, dataProvider?.getCurrentItem())
        }
    }

    /**
     * Detaches the swipe controller from data, listener and fragment manager.
     */
    override fun detach() {
        dataProvider = null
        listener = null
        fragmentManager = null
    }

    /**
     * Selects and loads a specific position in the list.
     * Updates the media source if changed and notifies listeners.
     *
     * @param index The target index to select
     * @param item The data item passed for the target index
     * @return true if a media source was bound for the selection, false otherwise
     */
    private fun selectPosition(index: Int, item: SwipeLiveData?): Boolean {
        // Selecting the current index does nothing and returns false with no callback.
        if (swipeIndex != index) {
            if (clampIndex) {
                if (index < 0 || index >= (dataProvider?.size ?: 0)) {
                    return false
                }
            }

            val fromIndex = swipeIndex
            // The index is advanced before any source is shown. The listener is told even when no
            // fragment manager or item is present, in which case the result is false.
            swipeIndex = index

            var selected = false
            fragmentManager?.let {
                item?.getLiveSource()?.let { source ->
                    if (source.sourceKey() != currentSourceKey) {
                        showMediaSource(it, source)
                    }
                    selected = true
                }
            }

            listener?.onSwipeChanged(swipeIndex, fromIndex)
            return selected
        }
        return false
    }

    /**
     * Controls whether vertical dragging starts a drag.
     * Defaults to false.
     */
    var dragVerticalEnable: Boolean = false


    /**
     * Controls whether horizontal dragging starts a drag.
     * Defaults to true.
     */
    var dragHorizontalEnable: Boolean = true

    /**
     * Gets the current swipe index.
     *
     * @return The current position index in the list
     */
    fun getSwipeIndex(): Int {
        return swipeIndex
    }
}
