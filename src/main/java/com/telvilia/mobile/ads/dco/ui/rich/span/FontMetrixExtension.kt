/*
 * Vertical placement helpers shared by the Dco spans. getItemTop picks where a span draws inside a
 * line. adjustFontMetrics routes to adjustCenterVertical or adjustBaseLine to enlarge the line
 * metrics that a span reports from getSize. Only CENTER_VERTICAL and BOTTOM change anything; other
 * gravities leave the values as given.
 */
package com.telvilia.mobile.ads.dco.ui.rich.span

import android.graphics.Paint
import com.telvilia.mobile.ads.dco.ui.model.DcoGravity
import kotlin.math.roundToInt

internal fun Int.getItemTop(
    bottom: Int,
    y: Int,
    itemHeight: Int,
    alignment: DcoGravity,
    baselineOffset: Int = 0
): Int {
    var top = this
    val lineHeight = bottom - top
    if (itemHeight < lineHeight) {
        when (alignment) {
            // Example: line top 0, bottom 30, item height 10 gives top 0 + (30 - 10) / 2 = 10.
            // Items as tall as the line or taller keep the line top.
            DcoGravity.CENTER_VERTICAL -> top += (lineHeight - itemHeight) / 2 - baselineOffset // 세로 중앙
            // BOTTOM rests the item's bottom on the baseline y.
            DcoGravity.BOTTOM -> top = y - itemHeight - baselineOffset // 베이스 라인
            else -> {
            }
        }
    }
    return top
}

internal fun Paint.FontMetricsInt?.adjustFontMetrics(
    paint: Paint,
    alignment: DcoGravity,
    customSpanHeight: Int,
    baselineOffset: Int = 0
) {
    when (alignment) {
        DcoGravity.CENTER_VERTICAL -> {  // Center Vertical
            this?.adjustCenterVertical(
                paint,
                customSpanHeight,
                baselineOffset
            )
        }
        DcoGravity.BOTTOM -> {  // Baseline
            this?.adjustBaseLine(
                customSpanHeight,
                baselineOffset
            )
        }
        else -> {
        }
    }
}

internal fun Paint.FontMetricsInt?.adjustCenterVertical(
    paint: Paint,
    customSpanHeight: Int,
    baselineOffset: Int = 0
) {
    if (this == null) return
    val defaultFontMetrics = paint.fontMetricsInt
    val top: Int
    val ascent: Int
    val descent: Int
    val bottom: Int

    // this가 아무것도 수정되지 않았을 때, default값으로 설정
    if (this.ascent != 0) {
        top = this.top
        ascent = this.ascent
        descent = this.descent
        bottom = this.bottom
    } else {
        top = defaultFontMetrics.top
        ascent = defaultFontMetrics.ascent
        descent = defaultFontMetrics.descent
        bottom = defaultFontMetrics.bottom
    }

    // line top/bottom을 유지하기 위한 margin
    val topMargin = top - ascent
    val bottomMargin = descent - bottom

    val lineHeight = descent - ascent
    val baseline = ascent + (lineHeight / 2.0f).roundToInt()
    // Example: ascent -20 and descent 5 give lineHeight 25 and baseline -20 + 13 = -7. A 40px span
    // then gets ascent -7 - 20 = -27 and descent 13, which centres it on -7. Spans no taller than
    // the line leave the metrics untouched.
    if (customSpanHeight > lineHeight) {
        val newAscent = baseline - (customSpanHeight / 2f).roundToInt() - baselineOffset
        this.ascent =
            newAscent
        this.top =
            newAscent + topMargin
        this.descent =
            newAscent + customSpanHeight - baselineOffset
        this.bottom =
            this.descent - bottomMargin
    }

    // Prevent empty line metrix
    if (this.top == 0 && this.ascent == 0 && this.descent == 0 && this.bottom == 0) {
        this.top = defaultFontMetrics.top
        this.ascent = defaultFontMetrics.ascent
        this.descent = defaultFontMetrics.descent
        this.bottom = defaultFontMetrics.bottom
    }
}

internal fun Paint.FontMetricsInt?.adjustBaseLine(
    customSpanHeight: Int,
    baselineOffset: Int = 0
) {
    if (this == null) return
    // line top/bottom을 유지하기 위한 margin
    val topMargin = top - ascent
    val bottomMargin = descent - bottom

    // The span sits wholly above the baseline. With height 40 and offset 0, ascent becomes -40 and
    // descent 0, while top and bottom keep their prior distances from ascent and descent.
    val newAscent = -customSpanHeight - baselineOffset
    ascent = newAscent
    top = newAscent + topMargin
    descent = baselineOffset
    bottom = baselineOffset - bottomMargin
}
