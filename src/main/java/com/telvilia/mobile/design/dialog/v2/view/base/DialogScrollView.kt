/*
 * ScrollView that tells rootView whether content remains hidden above or below, and allows
 * overscroll only when its first child is taller than the view. The report is sent once
 * measurement finishes after attaching, and again on every scroll change.
 */
package com.telvilia.mobile.design.dialog.v2.view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.telvilia.mobile.design.util.extension.whenMeasured

class DialogScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ScrollView(context, attrs, defStyleAttr) {

    var rootView: BaseDialogLayout? = null

    private fun updateOverScrollMode() {
        overScrollMode = if (childCount != 0 && measuredHeight != 0 && hasOverflow()) {
            OVER_SCROLL_IF_CONTENT_SCROLLS
        } else {
            OVER_SCROLL_NEVER
        }
    }

    private fun hasOverflow() = getChildAt(0).let { it.measuredHeight > height }

    private fun DialogScrollView.refreshScrollState() {
        dispatchScrollState()
        updateOverScrollMode()
    }

    fun dispatchScrollState() {
        val childCount = childCount
        // With no children, before measurement, or when the content fits, both flags are reported
        // false.
        if (childCount == 0 || measuredHeight == 0 || !hasOverflow()) {
            rootView?.updateScrollState(false, false)
            return
        }

        // Example: child bottom 1200, measuredHeight 800 and scrollY 300 give overflowBottom 100,
        // so both flags are true; scrolling to 400 makes it 0 and clears bottomRemains.
        val topRemains = scrollY > 0
        val overflowBottom = getChildAt(childCount - 1).let { child ->
            child.bottom - (measuredHeight + scrollY)
        }
        val bottomRemains = overflowBottom > 0

        rootView?.updateScrollState(topRemains, bottomRemains)
    }

    // 측정이 끝난 뒤 스크롤 상태와 오버스크롤 모드를 갱신한다
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        whenMeasured {
            refreshScrollState()
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        dispatchScrollState()
    }
}
