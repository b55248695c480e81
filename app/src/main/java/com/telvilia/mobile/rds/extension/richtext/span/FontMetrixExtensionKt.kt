/*
 * Adjusts a line's font metrics for an inline object of a given height, and finds where to draw
 * it, for centered or baseline alignment. applyAlignment picks the metrics helper, and
 * resolveOffset is its drawing counterpart.
 */
@file:JvmName("FontMetrixExtensionKt")

package com.telvilia.mobile.rds.extension.richtext.span

import android.graphics.Paint
import kotlin.math.roundToInt

/**
 * Puts size pixels above the baseline, moved up by offset, and keeps the old top and bottom gaps.
 * For example, size 40, offset 5, top -50, ascent -45, descent 10 and bottom 12 give ascent -45,
 * top -50, descent 5 and bottom 7.
 */
fun Paint.FontMetricsInt?.setBaseline(size: Int, offset: Int) {
    this ?: return
    val topDiff = top - ascent
    val bottomDiff = descent - bottom
    ascent = -size - offset
    top = ascent + topDiff
    descent = offset
    bottom = descent - bottomDiff
}

fun Paint.FontMetricsInt?.centerVertically(paint: Paint, size: Int, offset: Int) {
    this ?: return
    val fm: Paint.FontMetricsInt = paint.fontMetricsInt
    var top = top
    var ascent = ascent
    var descent = descent
    var bottom = bottom

    // An ascent of 0 is read as unset metrics, so the paint's metrics are used for the math
    // instead.
    if (ascent == 0) {
        top = fm.top
        ascent = fm.ascent
        descent = fm.descent
        bottom = fm.bottom
    }

    val topDiff = top - ascent
    val bottomDiff = descent - bottom

    val height = descent - ascent
    val center = ascent + (height / 2f).roundToInt()

    // Metrics only grow here. Example: ascent -30, descent 10, size 60 and offset 0 give center
    // -10, ascent -40 and descent 20.
    if (size > height) {
        val newHeight = size
        ascent = (center - (newHeight / 2f).roundToInt()) - offset
        val newTop = ascent + topDiff
        val newDescent = ascent + newHeight
        descent = newDescent - offset
        val newBottom = descent - bottomDiff
        this.ascent = ascent
        this.top = newTop
        this.descent = descent
        this.bottom = newBottom
    }

    if (this.top == 0 && this.ascent == 0 && this.descent == 0 && this.bottom == 0) {
        this.top = fm.top
        this.ascent = fm.ascent
        this.descent = fm.descent
        this.bottom = fm.bottom
    }
}

fun Paint.FontMetricsInt?.applyAlignment(paint: Paint, alignment: SpanAlignment, size: Int, offset: Int) {
    when (alignment) {
        SpanAlignment.CENTER_VERTICAL -> {
            centerVertically(paint, size, offset)
        }
        SpanAlignment.BASE_LINE -> {
            setBaseline(size, offset)
        }
    }
}

@JvmName("applyAlignmentOf")
fun applyAlignment(fm: Paint.FontMetricsInt?, paint: Paint, alignment: SpanAlignment, size: Int, offset: Int) =
    fm.applyAlignment(paint, alignment, size, offset)

fun resolveOffset(top: Int, bottom: Int, y: Int, measuredHeight: Int, alignment: SpanAlignment, offset: Int): Int {
    var newTop = top
    val spanHeight = bottom - top
    // A view as tall as the line or taller is drawn at the line top. For centering, top 0, bottom
    // 60, height 40 and offset 2 give a new top of 8.
    if (measuredHeight >= spanHeight) {
        return newTop
    }

    val spareHeight = spanHeight - measuredHeight
    when (alignment) {
        SpanAlignment.CENTER_VERTICAL -> {
            val halfHeight = spareHeight / 2
            newTop = top + halfHeight - offset
        }
        SpanAlignment.BASE_LINE -> {
            newTop = y - measuredHeight - offset
        }
    }

    return newTop
}
