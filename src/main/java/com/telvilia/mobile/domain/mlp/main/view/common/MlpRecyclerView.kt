/*
 * Declines every touch event while inTouchTransparentMode is set and the view is not opaque. It
 * returns false from onTouchEvent, so the touch is not consumed here and can go to the views
 * beneath.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.mlp.common.MlpListContainer

class MlpRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), MlpListContainer {
    var inTouchTransparentMode: Boolean = false

    private val isTouchTransparent
        get() = inTouchTransparentMode && !isOpaque

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (isTouchTransparent) return false
        return super.onTouchEvent(e)
    }

    override fun initDefaultClick() {

    }

}
