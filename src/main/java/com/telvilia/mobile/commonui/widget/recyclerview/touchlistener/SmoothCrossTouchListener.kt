/*
 * Decides once per gesture whether a drag on a RecyclerView is handled by the list or left to its
 * parent. ACTION_DOWN records the pointer and the start point, stops any fling and clears
 * isIntercepting. Each later ACTION_MOVE, while the list is not already dragging, compares travel
 * on both axes against the touch slop. The dominant axis sets whether the parent may intercept,
 * and isIntercepting keeps that choice until the next down.
 */
package com.telvilia.mobile.commonui.widget.recyclerview.touchlistener

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.R
import kotlin.math.abs
import kotlin.math.round

@Deprecated(message = "This class is deprecated and will be removed in future releases")
class SmoothCrossTouchListener : RecyclerView.OnItemTouchListener {

    private var isIntercepting: Boolean = false

    private var activePointerId = MotionEvent.INVALID_POINTER_ID

    private var downX = 0

    private var downY = 0

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
        return shouldIntercept(recyclerView, motionEvent)
    }

    private fun shouldIntercept(view: RecyclerView, event: MotionEvent): Boolean {
        val context = view.context ?: return false

        var handle = false

        val scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop

        when (event.action) {
            MotionEvent.ACTION_DOWN -> recordDownPosition(event, view)
            MotionEvent.ACTION_MOVE -> handle = checkMove(event, view, scaledTouchSlop)
        }

        return handle
    }

    private fun recordDownPosition(event: MotionEvent, view: RecyclerView) {
        activePointerId = event.getPointerId(0)

        // Coordinates are shifted by 0.5 before rounding; checkMove shifts move coordinates the
        // same way, so the differences stay consistent.
        downX = round(event.x + 0.5f).toInt()
        downY = round(event.y + 0.5f).toInt()

        // The tag holds true only while stopScroll runs, so anything that reads
        // R.id.sliding_click_mark during that call sees true, and null afterwards.
        view.setTag(R.id.sliding_click_mark, true)
        view.stopScroll()
        view.setTag(R.id.sliding_click_mark, null)

        isIntercepting = false
    }

    private fun checkMove(event: MotionEvent, view: RecyclerView, scaledTouchSlop: Int): Boolean {
        val index = event.findPointerIndex(activePointerId)
        // A negative index means the pointer tracked since ACTION_DOWN is not in this event.
        if (index < 0) return false
        val layoutManager = view.layoutManager ?: return false
        val x = round(event.getX(index) + 0.5f)
        val y = round(event.getY(index) + 0.5f)

        return if (view.scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
            handleScrollDirection(layoutManager, x - downX.toFloat(), scaledTouchSlop, y - downY.toFloat(), view)
        } else {
            false
        }
    }

    private fun handleScrollDirection(
            manager: RecyclerView.LayoutManager,
            downXDiff: Float,
            scaledTouchSlop: Int,
            downYDiff: Float,
            view: RecyclerView
    ): Boolean {
        // Horizontal list: a mostly sideways drag beyond the slop stops the parent from
        // intercepting, while a mostly vertical one lets the parent intercept and returns true,
        // which routes the rest of the gesture to the no-op onTouchEvent. With slop 8, a move of
        // (20, 5) takes the first branch, (5, 20) takes the second, and (6, 7) takes neither, so
        // the check runs again on the next move.
        if (manager.canScrollHorizontally()) {
            if (abs(downXDiff) > scaledTouchSlop.toFloat() && abs(downXDiff) > abs(downYDiff) && !isIntercepting) {
                view.parent?.requestDisallowInterceptTouchEvent(true)
                isIntercepting = true
            } else if (abs(downYDiff) > scaledTouchSlop.toFloat() && abs(downYDiff) > abs(downXDiff) && !isIntercepting) {
                view.parent?.requestDisallowInterceptTouchEvent(false)
                isIntercepting = true
                return true
            }
        } else if (manager.canScrollVertically()) {
            if (abs(downXDiff) > scaledTouchSlop.toFloat() && abs(downXDiff) > abs(downYDiff) && !isIntercepting) {
                view.requestDisallowInterceptTouchEvent(false)
                isIntercepting = true
            } else if (abs(downYDiff) > scaledTouchSlop.toFloat() && abs(downYDiff) > abs(downXDiff) && !isIntercepting) {
                view.requestDisallowInterceptTouchEvent(true)
                isIntercepting = true
            }
        }
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallow: Boolean) {
        // no op
    }

    override fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent) {
        // no op
    }
}
