/*
 * A full-size web view with no vertical scrollbar that keeps every touch it receives, so the page
 * scrolls instead of any scrolling ancestor.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.webview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebView

class InnerScrollableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EcommerceWebView(context, attrs, defStyleAttr) {
    init {
        this.isVerticalScrollBarEnabled = false
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // This runs on every event after the parent has reset the flag for a new down, so the
        // request covers the whole gesture.
        requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }
}
