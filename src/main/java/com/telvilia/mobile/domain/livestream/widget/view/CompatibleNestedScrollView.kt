/*
 * A NestedScrollView that passes every scroll change to one optional callback, after the base
 * class has handled it.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class CompatibleNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : NestedScrollView(context, attrs, defStyle) {

    /**
     * One slot: setting a new callback replaces the old one, and changes are ignored until one is
     * set.
     */
    private var scrollChangeListener: ((x:Int, y:Int, oldX:Int, oldY:Int)->Unit)? = null

    override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
        super.onScrollChanged(x, y, oldx, oldy)
        scrollChangeListener?.invoke(x, y, oldx, oldy)
    }

    fun setScrollChangeListener(block: (x:Int, y:Int, oldX:Int, oldY:Int)->Unit) {
        scrollChangeListener = block
    }
}
