/*
 * Polls an anchor view's on-screen Y every 64 ms on the given Handler. A sustained upward move
 * counts as the keyboard shown and a downward move as hidden. listen starts polling once the
 * anchor is attached, poll stores changed Y values in a short history, and detectKeyboardState
 * judges the newest steps. A detected state goes into adjusted and reaches the callback only when
 * a later detection confirms it. reset, also run by listen, stops polling and drops the anchor and
 * callback.
 */
package com.telvilia.mobile.domain.livestream.internal

import android.os.Handler
import android.util.SparseIntArray
import android.view.View
import androidx.core.view.ViewCompat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import kotlin.math.abs

/**
 * 앵커 뷰의 화면상 Y 위치 변화를 주기적으로 측정하여 키보드 표시 여부를 판단
 */
internal class AdjustSpanKeyboardListener constructor(private val handler: Handler) {

    private var anchorView: View? = null
    private var lastY : Int = -1 //마지막으로 기록한 Y

    private var callback: ((Boolean) -> Unit)? = null

    private var reportedState = false //마지막으로 보고한 상태
    private var adjusted = false      //현재의 상태

    fun isKeyboardVisible() : Boolean = reportedState

    /**
     * The first poll runs synchronously if the anchor is already attached; otherwise it runs on
     * attach, and the one-shot listener then removes itself.
     */
    fun listen(anchor: View, block: (Boolean) -> Unit) {
        reset()
        anchorView = anchor
        callback = block
        if (anchor.isAttachedToWindow) {
            pollRunnable.run()
        }
        else  if (ViewCompat.isAttachedToWindow(anchor)) {
            pollRunnable.run()
        }
        else {
            anchor.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(view: View) {}
                override fun onViewAttachedToWindow(view: View) {
                    anchor.removeOnAttachStateChangeListener(this)
                    pollRunnable.run()
                }
            })
        }
    }

    fun reset() {
        eventCount = 0
        lastY = -1
        anchorView = null
        callback = null
        reportedState = false
        adjusted = false
        history.clear()
        handler.removeCallbacks(pollRunnable)
    }

    private var eventCount = 0
    private val screenLocation = intArrayOf(-1, -1)
    /**
     * Y values keyed by poll count; only the first poll and polls whose positive Y changed are
     * stored.
     */
    private val history = SparseIntArray(3)

    private val pollRunnable = Runnable { poll() }

    /**
     * A change passes reportedState as forceNotify, so before any report a change can only move
     * adjusted. A later unchanged poll where adjusted differs from reportedState reruns detection
     * with forceNotify true and reports if the direction still holds. More than six entries are
     * cut to the newest three: 7 entries drop 4.
     */
    private fun poll() {
        val counter = eventCount
        val view = anchorView ?: return
        view.getLocationOnScreen(screenLocation)
        val y = screenLocation[1]
        val changed = y != lastY && y > 0
        if ((counter == 0) || changed) {
            lastY = y
            history.put(counter, y)
        }
        ++eventCount
        val len = history.size()
        // minSpan lives in the companion, so the first anchor's density sets it for all instances.
        if (minSpan == 0) {
            minSpan = dpToPxRounded(view.context, 20)
        }
        if (changed) {
            detectKeyboardState(len, reportedState)
        }
        else if (adjusted != reportedState) {
            detectKeyboardState(len, true)
        }
        if (len > 6) {
            for (i in 0 until (history.size() - 3)) {
                history.removeAt(0)
            }
        }
        handler.postDelayed(pollRunnable, 8 * 8) //이벤트가 없어도 주기적으로 다시 측정
    }

    /**
     * Checks up to the three newest steps, each newer minus older: span is the net move and
     * direction sums +1 per downward step and -1 per upward one. It passes when every step went
     * one way with |span| at least minSpan, or when |direction| is at least k/2 rounded down with
     * |span| at least 4 × minSpan. With minSpan 60, Y 1000 then 700 gives k 1, span -300 and
     * direction -1, so expectedAdjust is true.
     */
    private fun detectKeyboardState(len: Int, forceNotify: Boolean) {
        if (len <= 1) return
        var i = len - 1
        var k = 0
        var span = 0
        var direction = 0
        var topSub = history.valueAt(i)
        while (--i >= 0 && k < 3) {
            ++k
            val top = history.valueAt(i)
            val sub = topSub - top //이전 값과의 차이
            span += sub //위로 갔다 아래로 왔다 상쇄되고
            val spanDirect = if (sub > 0) 1 else if (sub >= 0) 0 else -1 //+-를 전달한다.
            direction += spanDirect
            topSub = top
        }
        val absSpan = abs(span)
        val absDirection = abs(direction)
        if (absDirection == k && absSpan >= minSpan || (absDirection >= (k.shr( 1)) && absSpan >= (minSpan.shl( 2)))) {
            val expectedAdjust = direction < 0
            if (adjusted != expectedAdjust) { // 상태 전이
                adjusted = expectedAdjust
            }
            else {
                if (forceNotify && adjusted != reportedState) {
                    reportedState = adjusted
                    callback?.invoke(adjusted)
                }
            }
        }
    }

    companion object {
        private var minSpan = 0 // minimum movement in px (20dp) to detect the keyboard
    }
}
