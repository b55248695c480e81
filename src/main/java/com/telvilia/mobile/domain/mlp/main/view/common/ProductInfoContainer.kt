/*
 * With disableChildTouch true, the default interception applies and children receive touches;
 * setting it to false makes onInterceptTouchEvent return true, so this layout takes every touch
 * event from its children.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class ProductInfoContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var disableChildTouch = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (disableChildTouch) super.onInterceptTouchEvent(ev) else true
    }
}
