package com.telvilia.mobile.domain.mlp.widgetplatform.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * disableChildTouch 가 true 이면 자식 view 의 touch 를 가로채는 container.
 */
open class ActionViewContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * true 이면 자식 view 로 touch 를 전달하지 않음
     */
    open var disableChildTouch = false

    /**
     * While this returns true, this container's onTouchEvent gets the events instead of the
     * children. A child already receiving a gesture gets ACTION_CANCEL.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return disableChildTouch || super.onInterceptTouchEvent(ev)
    }
}
