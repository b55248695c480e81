/*
 * Horizontal scroll view that keeps an assigned header pinned once scrolling passes
 * headerInitPosition by shifting it with translationX. It also reports focus requests for
 * descendants as handled without focusing any child.
 */
package com.telvilia.mobile.domain.wish.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

class StickyHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    var header: View? = null
    var headerInitPosition = 0f

    private fun translateHeader(offset: Float) {
        header?.translationX = offset
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Example: with headerInitPosition 100 and a scroll of 250, the header shifts 150 right,
        // cancelling the scroll beyond that point.
        if (l > headerInitPosition) {
            translateHeader((l - headerInitPosition))
        } else {
            translateHeader(0f)
        }
    }

    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return true
    }
}
