/*
 * Horizontal scroll view that, after setupHorizontalScrollListener, adds up horizontal finger
 * travel. Each time the total passes 100px it asks the callback to remove the tooltip. The last x
 * position and running total live in two FloatRefs captured by the touch lambda. needShowTooltip
 * is a plain flag that this class never reads.
 */
package com.telvilia.mobile.domain.sdp.business.btc.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class StoreBtcScrollView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    HorizontalScrollView(context, attrs, defStyleAttr), ContextEventHelper {

    // Sums the horizontal drag distance and removes the tooltip once it exceeds 100px.
    private fun handleTouchEvent(
        lastX: Ref.FloatRef,
        distance: Ref.FloatRef,
        callBack: StoreBtcCallBack,
        view: View,
        event: MotionEvent
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // ACTION_DOWN is not handled, so the first MOVE only records a start position,
                // with 0 used as "unset".
                if (lastX.element == 0f) {
                    lastX.element = event.rawX
                    return false
                } else {
                    // Because abs is taken, back-and-forth motion accumulates: 60px right then
                    // 50px left totals 110 and triggers removal.
                    val xDistance = abs(event.rawX - lastX.element)
                    distance.element += xDistance
                    lastX.element = event.rawX
                }
                if (distance.element > 100) {
                    callBack.onRemoveTooltip()
                    // Resetting the total lets the callback fire again after another 100px of
                    // travel.
                    distance.element = 0f
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                lastX.element = 0f
                distance.element = 0f
            }
        }
        // Always returning false leaves the touch to the scroll view, so scrolling still works.
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupHorizontalScrollListener(callBack: StoreBtcCallBack) {
        // Calling setup again creates fresh state for the new listener.
        val lastX = Ref.FloatRef()
        val distance = Ref.FloatRef()
        TouchHookDispatcher.setViewOnTouchListener(this) { view, event ->
            handleTouchEvent(lastX, distance, callBack, view, event)
        }
    }

    var needShowTooltip: Boolean = true
}
