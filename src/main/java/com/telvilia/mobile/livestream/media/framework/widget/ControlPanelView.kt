/*
 * Turns touches on the media view into player actions, each filtered by the gestureLevels bit
 * mask. A GestureDetector reports taps, flings and scrolls. The first decisive scroll locks the
 * drag to one axis, and the drag is then reported in phases: ACTION_DOWN captures a base value,
 * ACTION_MOVE follows while dragging, and ACTION_UP comes from onTouchEvent on release. Vertical
 * drags go to brightness or volume and horizontal drags go to progress. A press held two seconds
 * without scrolling fires onLongPress. Drag state is reset in onDown and again on up or cancel.
 */
package com.telvilia.mobile.livestream.media.framework.widget

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.telvilia.mobile.livestream.clog.CLog
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.R
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.livestream.media.framework.device.Brightness
import com.telvilia.mobile.livestream.media.framework.device.SoundManager
import com.telvilia.mobile.livestream.media.framework.utils.dpToPx
import kotlin.math.abs

open class ControlPanelView(context: Context, attrs: AttributeSet?) : View(context, attrs), IMediaWidget {
    private val gestureDetector: GestureDetector
    /**
     * Default is 63, which is every level except GESTURE_LEVEL_FLING, so swipes stay off unless
     * added through XML or addGestureLevel.
     */
    private var gestureLevels = GESTURE_LEVEL_SINGLE_TAP or GESTURE_LEVEL_DOUBLE_TAP or GESTURE_LEVEL_HORIZON_SCROLL or GESTURE_LEVEL_VERTICAL_SCROLL or GESTURE_LEVEL_HORIZON_SCROLL_LIGHTING or GESTURE_LEVEL_HORIZON_SCROLL_SOUND
    /**
     * Raw screen position where the current drag started; (0,0) means it is not yet set for this
     * gesture.
     */
    private val touchOrigin = PointF()
    private var swipeThreshold = 0
    private var swipeSlop = 0

    private var scrollDeltaX = 0f
    private var scrollDeltaY = 0f
    private var scrolling = false

    private var verticalScrolling = false
    private var horizontalScrolling = false
    /**
     * Set once a drag commits to one axis, which it keeps until up or cancel.
     */
    private var directionLocked = false

    /**
     * Any scroll, up or cancel clears this; the delayed runnable fires onLongPress only if it is
     * still true.
     */
    private var longPressPending = false

    /**
     * Start values captured at the ACTION_DOWN phase; each drag delta is applied relative to them.
     */
    private var baseBrightness = 0.1f
    private var brightnessScale = 1.0f
    private var baseVolume = 0
    private var maxVolume = 0
    private var baseProgress = 0.0f

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null || e2 == null || !isLevelEnabled(GESTURE_LEVEL_FLING)) {
                return super.onFling(e1, e2, velocityX, velocityY)
            }

            // A positive deltaX means the finger moved left, which leads to onSwipeLeft.
            val deltaX = e1.x - e2.x
            val deltaY = e1.y - e2.y
            // A swipe must stay within swipeSlop vertically, last under 250 ms and travel more
            // than swipeThreshold sideways; at density 2 that means under 120px vertically and
            // over 240px horizontally.
            if (abs(deltaY) < swipeSlop) {
                val duration = e2.eventTime - e1.eventTime
                // 스와이프로 인정하는 최대 시간(ms)
                if (duration < 250) {
                    if (deltaX > swipeThreshold) {
                        this@ControlPanelView.onSwipeLeft()
                    } else if (-deltaX > swipeThreshold) {
                        this@ControlPanelView.onSwipeRight()
                    }
                }
            }
            return super.onFling(e1, e2, velocityX, velocityY)
        }

        override fun onDown(e: MotionEvent?): Boolean {
            touchOrigin.set(0f, 0f)
            scrollDeltaX = 0.0f
            scrollDeltaY = 0.0f
            scrolling = false

            verticalScrolling = false
            horizontalScrolling = false
            directionLocked = false

            longPressPending = true
            postDelayed(longPressRunnable, LONG_PRESS_TIME)
            // Returning true marks DOWN as consumed, so onTouchEvent returns true and the view
            // keeps receiving the rest of the gesture.
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            handleSingleTap(e)
            return super.onSingleTapConfirmed(e)
        }

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            handleDoubleTap(e)
            return super.onDoubleTap(e)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            val scrollEnd: Int
            if (touchOrigin.equals(0f, 0f)) {
                // Raw coordinates keep the origin comparable with the rawX and rawY of later
                // events.
                touchOrigin.set(e1!!.rawX, e1.rawY)
            }

            val deltaX: Int
            val deltaY: Int
            if (!directionLocked) {
                deltaX = (e2!!.x - e1!!.x).toInt()
                deltaY = (e1.y - e2.y).toInt()

                // One axis must lead by more than 10px to lock, e.g. dx 4 and dy 15 lock vertical;
                // smaller moves leave both flags false, so no handler runs yet.
                if ((abs(deltaY) > 10.0f && abs(deltaY) > abs(deltaX)) || verticalScrolling) {
                    verticalScrolling = true
                    directionLocked = true
                } else if ((abs(deltaX) > 10.0f && abs(deltaX) > abs(deltaY)) || horizontalScrolling) {
                    horizontalScrolling = true
                    directionLocked = true
                }

                // 0 equals MotionEvent.ACTION_DOWN, so the handler called on the locking event
                // captures its base value; 2 on later events equals ACTION_MOVE.
                scrollEnd = 0
                scrolling = true
            } else {
                scrollEnd = 2
            }

            scrollDeltaX = distanceX
            scrollDeltaY = distanceY
            if (verticalScrolling) {
                CLog.debug(TAG, "onScroll $distanceY")
                // When both sub-levels are enabled, a drag that starts on the left half of the
                // width adjusts brightness, otherwise volume.
                handleSideScroll(touchOrigin.x < width / 2, scrollEnd, e2!!.rawY - touchOrigin.y)

            } else if (horizontalScrolling) {
                adjustProgress(scrollEnd, e2!!.rawX - touchOrigin.x)
            }
            longPressPending = false
            return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    init {
        gestureDetector = GestureDetector(context, gestureListener)

        val array = context.obtainStyledAttributes(attrs, R.styleable.ControlPanelView)
        for (i in 0 until array.indexCount) {
            when {
                array.getIndex(i) == R.styleable.ControlPanelView_gestureLevel -> {
                    // A negative value makes isLevelEnabled reject every level.
                    gestureLevels = array.getInt(i, -1)
                }
            }
        }
        array.recycle()

        swipeThreshold = 120.dpToPx(context)
        swipeSlop = 60.dpToPx(context)
    }

    private fun handleSingleTap(e: MotionEvent?) {
        if (isLevelEnabled(GESTURE_LEVEL_SINGLE_TAP)) {
            getMediaView()?.onReplayClicked()
        }
    }

    private fun handleDoubleTap(e: MotionEvent?) {
        if (isLevelEnabled(GESTURE_LEVEL_DOUBLE_TAP)) {
            getMediaView()?.incrementDuration()
        }
    }

    private fun handleSideScroll(leftSide: Boolean, phase: Int, deltaY: Float) {
        isLevelEnabled(GESTURE_LEVEL_HORIZON_SCROLL)
        if (isLevelEnabled(GESTURE_LEVEL_HORIZON_SCROLL_LIGHTING) && isLevelEnabled(GESTURE_LEVEL_HORIZON_SCROLL_SOUND)) {
            // Negated so that dragging up, where rawY decreases, gives a positive change.
            if (leftSide) adjustBrightness(phase, -deltaY)
            else adjustVolume(phase, -deltaY)

        } else if (isLevelEnabled(GESTURE_LEVEL_HORIZON_SCROLL_LIGHTING)) {
            adjustBrightness(phase, -deltaY)
        } else if (isLevelEnabled(GESTURE_LEVEL_HORIZON_SCROLL_SOUND)) {
            adjustVolume(phase, -deltaY)
        }
    }

    private fun isLevelEnabled(level: Int): Boolean {
        // Every bit of level must be set, e.g. with gestureLevels 48, level 16 passes and level 64
        // fails.
        return gestureLevels >= 0 && gestureLevels and level == level
    }

    private val longPressRunnable = Runnable {
        if (longPressPending) {
            longPressPending = false
            this@ControlPanelView.onLongPress()
        }
    }

    open fun onSwipeRight() {
        getMediaView()?.triggerEvent()
    }

    open fun onLongPress() {
        getMediaView()?.incrementPosition()
    }

    open fun onSwipeLeft() {
        getMediaView()?.triggerFullScreen()
    }

    /**
     * 제스처 감지기가 이벤트를 소비한 경우에는 true, 그 외에는 false를 반환
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (gestureDetector.onTouchEvent(event)) {
            return true
        }

        if (event!!.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            if (scrolling) {
                if (verticalScrolling) {
                    handleSideScroll(touchOrigin.x < width / 2, 1, event.rawY - touchOrigin.y)
                } else if (horizontalScrolling) {
                    adjustProgress(1, event.rawX - touchOrigin.x)
                }
            }

            scrolling = false
            verticalScrolling = false
            horizontalScrolling = false
            directionLocked = false

            longPressPending = false
        }

        return false
    }

    fun clearGestureLevel(gestureLevel: Int) {
        gestureLevels = gestureLevels and gestureLevel.inv()
    }

    /**
     * The new value is base + distanceY / height * brightnessScale, e.g. base 0.4, height 1000 and
     * a 250px upward drag give 0.65; nothing is clamped here.
     */
    open fun adjustBrightness(phase: Int, distanceY: Float) {
        if (phase == MotionEvent.ACTION_DOWN) {
            CLog.debug("SimpleVideo", "distanceToBrightness base $baseBrightness $distanceY")
            // The cast requires the view's context to be an Activity.
            baseBrightness = Brightness.getWindowBrightness(context as Activity)
        }

        getMediaView()?.let {
            // The boolean tells the media view whether this is the final value of the drag.
            it.scrollLighting(phase == MotionEvent.ACTION_UP, baseBrightness + distanceY / height * brightnessScale)
        }
    }

    open fun adjustVolume(phase: Int, distanceY: Float) {
        if (phase == MotionEvent.ACTION_DOWN) {
            CLog.debug("SimpleVideo", "distanceToVolume base $baseVolume $distanceY")
            baseVolume = SoundManager.getVolume()
            maxVolume = SoundManager.getMaxVolume()
        }

        getMediaView()?.let {
            // E.g. base 5, max 15, height 1000 and a 500px upward drag give 12.5, which toInt
            // truncates to 12.
            it.scrollVolume(phase == MotionEvent.ACTION_UP, (baseVolume + distanceY / height * maxVolume).toInt())
        }
    }

    fun addGestureLevel(gestureLevel: Int) {
        gestureLevels = gestureLevels or gestureLevel
    }

    /**
     * Progress is the start fraction plus the rightward drag as a share of width, e.g. 30 s of 120
     * s gives 0.25, and a further 540px on a 1080px view gives 0.75.
     */
    open fun adjustProgress(phase: Int, distanceX: Float) {
        if (!isLevelEnabled(GESTURE_LEVEL_HORIZON_SCROLL)) {
            return
        }

        getMediaView()?.let {
            if (phase == MotionEvent.ACTION_DOWN) {
                it.flushVideoModel()
                // A missing position counts as 0 and a missing duration as 1.
                val position = it.model.playInfo.currentPosition.value?.toFloat() ?: 0.0f
                baseProgress = position / (it.model.playInfo.duration.value ?: 1)
            }

            var dx = distanceX
            // Leftward drags clamp to 0, so progress never drops below its start value.
            if (dx < 0) dx = 0f
            it.setProgress(baseProgress + (dx / this.width), phase == MotionEvent.ACTION_UP)
        }
    }


    companion object {
        const val TAG = "ControlPanelView"

        /**
         * Bit values: SINGLE_TAP 1, DOUBLE_TAP 2, HORIZON_SCROLL 4, VERTICAL_SCROLL 8, LIGHTING
         * 16, SOUND 32, FLING 64.
         */
        const val GESTURE_LEVEL_SINGLE_TAP = 1
        const val GESTURE_LEVEL_DOUBLE_TAP = GESTURE_LEVEL_SINGLE_TAP shl 1
        const val GESTURE_LEVEL_HORIZON_SCROLL = GESTURE_LEVEL_DOUBLE_TAP shl 1

        // subgesture of GESTURE_HORIZON_SCROLL 좌 1/2 ( 밝기 ), 우 1/2 (볼륨)
        const val GESTURE_LEVEL_HORIZON_SCROLL_LIGHTING = GESTURE_LEVEL_HORIZON_SCROLL shl 2
        const val GESTURE_LEVEL_HORIZON_SCROLL_SOUND = GESTURE_LEVEL_HORIZON_SCROLL shl 3
        const val GESTURE_LEVEL_VERTICAL_SCROLL = GESTURE_LEVEL_HORIZON_SCROLL shl 1

        const val GESTURE_LEVEL_FLING = GESTURE_LEVEL_HORIZON_SCROLL_SOUND shl 1

        /**
         * Milliseconds from onDown until the long-press runnable checks longPressPending.
         */
        const val LONG_PRESS_TIME = 2000L
    }

    override fun clearMediaView() {
        super<IMediaWidget>.clearMediaView()
    }

    override fun getMediaView(): WidgetMediaView? {
        return super<IMediaWidget>.getMediaView()
    }

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super<IMediaWidget>.onAttachMediaView(widgetMediaView)
    }

    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        super<IMediaWidget>.onDetachMediaView(widgetMediaView)
    }

    override fun tagMediaView(widgetMediaView: WidgetMediaView) {
        super<IMediaWidget>.tagMediaView(widgetMediaView)
    }
}
