/*
 * Decides, once per touch gesture, whether a RecyclerView or its parent should own a drag. It
 * compares how far the pointer has moved on each axis against the system touch slop. A down event
 * records the start point and clears the per-gesture flag. Each later move goes to a horizontal or
 * vertical handler, chosen by the layout manager's scroll axis. That handler acts on the first
 * move whose dominant axis passes the slop, then sets the flag so nothing changes until the next
 * down.
 */
package com.telvilia.mobile.rds.units.carousel

import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.round

/**
 * RecyclerView 의 스크롤 방향에 따라 touch intercept 를 조정 합니다.
 **/
class SmoothCrossTouchListener : androidx.recyclerview.widget.RecyclerView.OnItemTouchListener {

    private var dragState = 0
    private var initialX = 0
    private var initialY = 0
    private var activePointerId = MotionEvent.INVALID_POINTER_ID
    /**
     * Set by whichever handler first acts in a gesture, which blocks further requests until
     * recordDown clears it.
     */
    private var dragHandled = false

    private fun dispatchTouch(rv: androidx.recyclerview.widget.RecyclerView, e: MotionEvent): Boolean {
        if (rv.context == null) {
            return false
        }

        val touchSlop = ViewConfiguration.get(rv.context).scaledTouchSlop

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                recordDown(e, rv)
            }

            MotionEvent.ACTION_MOVE -> {
                return handleMove(e, rv, touchSlop)
            }
        }
        return false
    }

    private fun recordDown(e: MotionEvent, rv: androidx.recyclerview.widget.RecyclerView) {
        activePointerId = e.getPointerId(0)
        // Coordinates are shifted by half a pixel and then rounded, so x 10.2 becomes 11;
        // handleMove applies the same shift, so the deltas stay comparable.
        initialX = round(e.x + 0.5f).toInt()
        initialY = round(e.y + 0.5f).toInt()
        rv.stopScroll()
        dragHandled = false
    }

    private fun handleMove(
        e: MotionEvent,
        rv: androidx.recyclerview.widget.RecyclerView,
        touchSlop: Int
    ): Boolean {
        val index = e.findPointerIndex(activePointerId)
        // Returns false when the tracked pointer is not in this event, for example after that
        // finger has lifted.
        if (index < 0) return false

        val layoutManager = rv.layoutManager ?: return false
        val x = round(e.getX(index) + 0.5f)
        val y = round(e.getY(index) + 0.5f)
        if (dragState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING) {
            return false
        }
        return resolveDirection(layoutManager, x - initialX, touchSlop, y - initialY, rv)
    }

    private fun resolveDirection(
        layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager,
        dx: Float,
        touchSlop: Int,
        dy: Float,
        rv: androidx.recyclerview.widget.RecyclerView
    ): Boolean {
        when {
            // Horizontal is checked first, so a layout manager that scrolls both ways is treated
            // as horizontal.
            layoutManager.canScrollHorizontally() -> {
                return handleHorizontalMove(dx, touchSlop, dy, rv)
            }

            layoutManager.canScrollVertically() -> {
                handleVerticalMove(dx, touchSlop, dy, rv)
                return false
            }

            else -> return false
        }
    }

    /**
     * 가로 방향 스크롤 처리
     * @param dx x축 이동
     * @param touchSlop 터치 최소 이동거리
     * @param dy y축 이동
     * @param rv 대상 RecyclerView
     */
    private fun handleHorizontalMove(
        dx: Float,
        touchSlop: Int,
        dy: Float,
        rv: androidx.recyclerview.widget.RecyclerView
    ): Boolean {
        // With a slop of 8, dx 20 and dy 5 claims the gesture for the list by stopping the parent
        // from intercepting, while dx 5 and dy 6 does nothing and waits for a later move.
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && !dragHandled) {
            rv.parent?.requestDisallowInterceptTouchEvent(true)
            dragHandled = true
        } else if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) && !dragHandled) {
            // A mostly vertical drag lets the parent intercept and returns true, so the
            // RecyclerView hands the rest of the gesture to this listener's empty onTouchEvent
            // instead of scrolling.
            rv.parent?.requestDisallowInterceptTouchEvent(false)
            dragHandled = true
            return true
        }

        return false
    }

    /**
     * 세로 방향 스크롤 처리
     * @param dx x축 이동
     * @param touchSlop 터치 최소 이동거리
     * @param dy y축 이동
     * @param rv 대상 RecyclerView
     */
    private fun handleVerticalMove(dx: Float, touchSlop: Int, dy: Float, rv: androidx.recyclerview.widget.RecyclerView) {
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && !dragHandled) {
            // Here the request goes to the RecyclerView itself, not its parent: a mostly
            // horizontal drag allows interception, and a mostly vertical one (below) blocks it.
            rv.requestDisallowInterceptTouchEvent(false)
            dragHandled = true
        } else if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) && !dragHandled) {
            rv.requestDisallowInterceptTouchEvent(true)
            dragHandled = true
        }
    }

    override fun onInterceptTouchEvent(rv: androidx.recyclerview.widget.RecyclerView, e: MotionEvent): Boolean {
        return dispatchTouch(rv, e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    override fun onTouchEvent(rv: androidx.recyclerview.widget.RecyclerView, e: MotionEvent) {
    }
}
