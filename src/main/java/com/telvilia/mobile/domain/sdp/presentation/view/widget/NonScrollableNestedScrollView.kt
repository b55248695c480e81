/*
 * Nested scroll view that neither intercepts nor consumes touch events, so the user cannot drag it
 * while its children still receive touches.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

@SuppressLint("ClickableViewAccessibility")
class NonScrollableNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    /**
     * Returning false here lets every touch reach the children; the view can still be moved from
     * code with scrollTo.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false
    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
