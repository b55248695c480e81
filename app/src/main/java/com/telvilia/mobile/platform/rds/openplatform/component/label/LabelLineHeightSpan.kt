/*
 * Scales a line's font metrics so its height becomes lineHeight while keeping the
 * ascent-to-descent ratio.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.label

import android.graphics.Paint
import android.text.style.LineHeightSpan

/**
 * ascent 와 descent 의 비율을 유지하면서 줄 높이가 [lineHeight] 가 되도록 조정한다.
 */
class LabelLineHeightSpan(
        private val lineHeight: Int
) : LineHeightSpan {

    override fun chooseHeight(text: CharSequence,
                              start: Int,
                              end: Int,
                              ascent: Int,
                              v: Int,
                              fm: Paint.FontMetricsInt) {
        var originHeight = fm.descent - fm.ascent

        if (originHeight <= 0) {
            return
        }

        // For example, ascent -12 and descent 4 give a height of 16, and lineHeight 24 gives a
        // ratio of 1.5, so descent becomes 6 and ascent -18, a height of exactly 24.
        val ratio = lineHeight.toFloat() * 1.0f / originHeight
        fm.descent = Math.round(fm.descent * ratio).toInt()
        fm.ascent = fm.descent - lineHeight
    }
}
