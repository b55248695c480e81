/*
 * Paints a rounded rectangle behind each line of text, extended past the line's bounds by a
 * padding on each side.
 */
package com.telvilia.mobile.commonui.widget.spannable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineBackgroundSpan

class PaddingBackgroundColorSpan : LineBackgroundSpan {

    private var color = 0
    private var paddingLeft = 0f
    private var paddingTop = 0f
    private var paddingRight = 0f
    private var paddingBottom = 0f
    private var cornerRadius = 0f
    private var rect = RectF()

    override fun drawBackground(c: Canvas, p: Paint, left: Int, right: Int, top: Int, baseLine: Int, bottom: Int, text: CharSequence, start: Int, end: Int, lnum: Int) {
        // Before each draw, the reused rect is pushed left and up by the left and top padding, and
        // right and down by the right and bottom padding.
        rect[left - paddingLeft, top - paddingTop, right + paddingRight] = bottom + paddingBottom
        p.color = color
        c.drawRoundRect(rect, cornerRadius, cornerRadius, p)
    }
}
