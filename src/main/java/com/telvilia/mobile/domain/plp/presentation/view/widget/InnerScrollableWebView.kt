/*
 * Web view that fills its parent and hides its vertical scrollbar. It keeps touch gestures for
 * itself even inside scrolling parents.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView

/**
 * 부모 뷰가 터치 이벤트를 가로채지 않도록 하여 중첩 스크롤 안에서도 스크롤되는 웹뷰
 */
internal class InnerScrollableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoupangWebView(context, attrs, defStyleAttr) {
    init {
        setVerticalScrollBarEnabled(false)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        // Renewed on every event because a parent clears this request when a new gesture starts.
        // Calling it before super keeps later moves with the web view.
        requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(e)
    }
}
