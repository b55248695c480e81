/*
 * Centers the seek line's rect on offsetX plus its position, half its width on each side, so odd
 * widths lose a pixel.
 */
package com.telvilia.mobile.kvideo.editor.rangeseekbar

import android.graphics.Rect

class SeekThumb : Thumb() {
    override fun layoutBackground(backgroundRect: Rect, positionPixel: Float, width: Int, height: Int, topPadding: Int) {
        val pixel = positionPixel.toInt()
        backgroundRect.set(offsetX + pixel - width / 2, topPadding, pixel + offsetX + width / 2, height + topPadding)
    }
}
