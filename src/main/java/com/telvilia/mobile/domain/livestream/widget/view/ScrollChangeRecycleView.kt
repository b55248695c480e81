/*
 * A RecyclerView that passes each View scroll-offset change on to one optional listener, after the
 * framework has handled it.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ScrollChangeRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    interface OnScrollChangedListener {
        fun onScrollChanged(newX: Int, newY: Int, oldX: Int, oldY: Int)
    }

    /**
     * Only one listener is held, and each call to the setter replaces the previous one.
     */
    private var scrollListener: OnScrollChangedListener? = null

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        // The new and old offsets are forwarded in the same order the framework supplies them.
        super.onScrollChanged(left, top, oldLeft, oldTop)
        if (scrollListener != null) {
            scrollListener!!.onScrollChanged(left, top, oldLeft, oldTop)
        }
    }

    fun setScrollChangeListener(listener: OnScrollChangedListener) {
        this.scrollListener = listener
    }

}
