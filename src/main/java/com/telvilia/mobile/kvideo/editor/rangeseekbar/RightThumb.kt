/*
 * Places the right range thumb's rect so it extends width pixels rightward and starts at offsetX
 * plus its position.
 */
package com.telvilia.mobile.kvideo.editor.rangeseekbar

import android.graphics.Rect

class RightThumb : Thumb() {
    override fun layoutBackground(backgroundRect: Rect, positionPixel: Float, width: Int, height: Int, topPadding: Int) {
        val pixel = positionPixel.toInt()
        backgroundRect.set(offsetX + pixel, topPadding, pixel + offsetX + width, height + topPadding)
    }
}
