/*
 * Places the left range thumb's rect so it extends width pixels leftward and ends at offsetX plus
 * its position.
 */
package com.telvilia.mobile.kvideo.editor.rangeseekbar

import android.graphics.Rect

class LeftThumb : Thumb() {
    override fun layoutBackground(backgroundRect: Rect, positionPixel: Float, width: Int, height: Int, topPadding: Int) {
        val pixel = positionPixel.toInt()
        backgroundRect.set(offsetX + pixel - width, topPadding, pixel + offsetX, height + topPadding)
    }
}
