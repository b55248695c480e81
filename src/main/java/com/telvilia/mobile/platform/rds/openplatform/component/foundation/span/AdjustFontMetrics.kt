/*
 * Rewrites the font metrics reported for an inline image so the line makes room for it, and
 * computes where to draw the image within its line. adjustFontMetrics chooses between a fixed and
 * a proportional height by alignment constant. computeAlignedOffset chooses the vertical drawing
 * position.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation.span

import android.graphics.Paint
import kotlin.math.roundToInt

/**
 * Keeps the original top-to-ascent and descent-to-bottom gaps while making ascent and descent span
 * the given height. With height 40, offset 0, top -50 and ascent -44, the result is ascent -40 and
 * top -46. A null metrics object is left alone.
 */
private fun setFixedLineHeight(fontMetrics: Paint.FontMetricsInt?, height: Int, baselineOffset: Int) {
    val fontMetrics = fontMetrics ?: return
    val ascentDiff = fontMetrics.top - fontMetrics.ascent
    val descentDiff = fontMetrics.descent - fontMetrics.bottom

    fontMetrics.ascent = -height - baselineOffset
    fontMetrics.top = fontMetrics.ascent + ascentDiff
    fontMetrics.descent = baselineOffset
    fontMetrics.bottom = fontMetrics.descent - descentDiff
}

/**
 * Centers the requested size on the middle of the font's ascent-to-descent span and changes the
 * metrics only when the size is larger than the font. With ascent -40 and descent 10, fontSize is
 * 50 and centerY is -15, so a size of 80 gives ascent -55 and descent 25, while a size of 40
 * changes nothing.
 */
private fun setProportionalLineHeight(fontMetrics: Paint.FontMetricsInt?, textPaint: Paint, size: Int, baselineOffset: Int) {
    val fontMetrics = fontMetrics ?: return
    val textFontMetrics = textPaint.fontMetricsInt

    val sourceTop: Int
    val sourceAscent: Int
    val sourceDescent: Int
    val sourceBottom: Int

    if (fontMetrics.ascent != 0) {
        sourceTop = fontMetrics.top
        sourceAscent = fontMetrics.ascent
        sourceDescent = fontMetrics.descent
        sourceBottom = fontMetrics.bottom
    } else {
        // Fall back to the paint's metrics when no metrics were provided
        sourceTop = textFontMetrics.top
        sourceAscent = textFontMetrics.ascent
        sourceDescent = textFontMetrics.descent
        sourceBottom = textFontMetrics.bottom
    }

    val ascentDiff = sourceTop - sourceAscent
    val descentDiff = sourceDescent - sourceBottom

    val fontSize = sourceDescent - sourceAscent
    val centerY = sourceAscent + (fontSize / 2.0f).roundToInt()
    var adjustAscent: Int
    if (size > fontSize) {
        adjustAscent = centerY - (size / 2.0f).roundToInt()
        adjustAscent -= baselineOffset

        fontMetrics.ascent = adjustAscent
        fontMetrics.top = adjustAscent + ascentDiff
        fontMetrics.descent = adjustAscent + size - baselineOffset
        fontMetrics.bottom = fontMetrics.descent - descentDiff
    }

    // All four values still being zero means no metrics came in and nothing was enlarged, so the
    // paint's own metrics are copied in.
    if (fontMetrics.top == 0 && fontMetrics.ascent == 0 && fontMetrics.descent == 0 && fontMetrics.bottom == 0) {
        fontMetrics.top = textFontMetrics.top
        fontMetrics.ascent = textFontMetrics.ascent
        fontMetrics.descent = textFontMetrics.descent
        fontMetrics.bottom = textFontMetrics.bottom
    }
}

internal fun adjustFontMetrics(fontMetrics: Paint.FontMetricsInt?, textPaint: Paint, alignment: Int, size: Int, baselineOffset: Int) {
    when (alignment) {
        // DynamicDrawableSpan.ALIGN_BASELINE
        1 -> setFixedLineHeight(fontMetrics, size, baselineOffset)
        // DynamicDrawableSpan.ALIGN_CENTER
        2 -> setProportionalLineHeight(fontMetrics, textPaint, size, baselineOffset)
    }
}

/**
 * Returns blockTop unchanged when the content is at least as tall as the block. Otherwise, for a
 * block from 0 to 100 and content 40 tall, mode 0 gives 60 and mode 2 gives 30 minus offsetY. Any
 * other mode puts the content's bottom at contentTop minus offsetY.
 */
internal fun computeAlignedOffset(blockTop: Int, blockBottom: Int, contentTop: Int, contentHeight: Int, alignmentMode: Int, offsetY: Int): Int {
    val blockHeight = blockBottom - blockTop
    var y = blockTop
    if (contentHeight < blockHeight) {
        when (alignmentMode) {
            // DynamicDrawableSpan.ALIGN_BOTTOM
            0 -> {
                y = blockBottom - contentHeight
            }
            // DynamicDrawableSpan.ALIGN_CENTER
            2 -> {
                y = blockTop + (blockHeight - contentHeight) / 2 - offsetY
            }
            else -> {
                y = contentTop - contentHeight - offsetY
            }
        }
    }

    return y
}
