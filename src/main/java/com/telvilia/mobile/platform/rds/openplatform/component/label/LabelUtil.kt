/*
 * Moves a sibling view vertically so its centre lines up with the visual centre of a label's first
 * text line. alignTextBaseline finds the sibling's height and its untranslated screen top, then
 * adds the label's baseline to measureTextCenterOffset, which measures glyph bounds with the paint
 * sized like the largest visible text. Both functions share the TEXT_BOUNDS buffer, which is
 * overwritten on every measurement.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.label

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.toPx
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.valueDp
import android.graphics.Rect
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.SparseBooleanArray
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Px
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

/**
 * Estimate mode measures a fixed resource string instead of the label's own characters, so the
 * offset does not change with the text content.
 */
const val GET_TEXT_HEIGHT_MODE_ESTIMATE = 0

const val GET_TEXT_HEIGHT_MODE_PRECISE = 1

private val TEXT_BOUNDS = Rect()

/**
 * Changes only translationY, so layout stays untouched; it needs the label to be laid out already,
 * or it returns without effect.
 */
fun LabelComponentView.alignTextBaseline(
    componentViewNeedToAlign: ComponentView<*>,
    textHeightMeasureMode: Int = GET_TEXT_HEIGHT_MODE_ESTIMATE
) {
    // Measured height first, then the declared height style, then 16dp
    val componentHeight: Float = Px(componentViewNeedToAlign.measuredHeight)
        .takeIf { pxValue ->
            pxValue > Px(0)
        }
        ?.value
        ?.toFloat()
        ?: ((componentViewNeedToAlign.component
            .state
            ?.getStyle(ComponentStyle.Height::class.java) as? ComponentStyle.Height)
            ?.valueDp
            ?.takeIf { dpValue ->
                dpValue > Dp(0f)
            }
            ?: Dp(16))
            .toPx(density).value

    val labelTextView = getChildAt(0) as? AppCompatTextView ?: return
    if (labelTextView.layout == null) {
        return
    }

    // Subtracting the current translationY gives the untranslated top, so repeated calls do not
    // add up their shifts.
    val prevTopPosition = IntArray(2).also(componentViewNeedToAlign::getLocationOnScreen)[1] - componentViewNeedToAlign.translationY

    val parentTopPosition = IntArray(2).also(::getLocationOnScreen)[1]

    val parentBaseline = labelTextView.baseline + labelTextView.measureTextCenterOffset(textHeightMeasureMode)

    // Example: parent top 100, baseline 30, offset -8, height 16 gives 100 + 22 - 8 = 114.
    val currTopPosition = parentTopPosition + parentBaseline - (componentHeight / 2)

    componentViewNeedToAlign.translationY = currTopPosition - prevTopPosition
}

private fun TextView.measureTextCenterOffset(textHeightMeasureMode: Int): Float {
    // Without a layout the end is 1, so only the first character is taken.
    val end: Int = layout?.getLineVisibleEnd(0) ?: 1
    val subSequence: CharSequence = text.subSequence(0, end)
    val textForMeasuring = when (textHeightMeasureMode) {
        GET_TEXT_HEIGHT_MODE_ESTIMATE -> context.getString(R.string.rds_text_for_measuring)
        else -> subSequence.toString()
    }

    val spannableString = subSequence as? Spanned
    val spans = spannableString?.getSpans(0, end, AbsoluteSizeSpan::class.java)

    val defaultTextSize = paint.textSize

    // A plain, unspanned text is measured with the paint's current size unchanged.
    if (spans == null || spannableString == null) {
        paint.getTextBounds(textForMeasuring, 0, textForMeasuring.length, TEXT_BOUNDS)
    } else {
        // Marks each visible position that an absolute size span covers.
        val spanEnabledDrawnPositions = SparseBooleanArray(end)
        spans.forEach { aSpan ->
            val spanStart = spannableString.getSpanStart(aSpan)
            val spanEnd = spannableString.getSpanEnd(aSpan)
            for (position in spanStart until spanEnd) {
                spanEnabledDrawnPositions.put(position, true)
            }
        }

        // True when some visible character is drawn with the view's own text size
        val canDrawText: Boolean = (0 until end).any { position -> spanEnabledDrawnPositions.get(position).not() }

        // Takes the largest span size, converting dip sizes to pixels; for example, spans of 12px
        // and 20px give 20.
        val textSize = if (spans.isEmpty()) {
            null
        } else {
            val firstSpan = spans[0]
            val firstSpanSize = if (firstSpan.dip) context.dpToPxRounded(firstSpan.size) else firstSpan.size
            ((1..spans.lastIndex).fold(firstSpanSize) { currentSizeInt, spanIndex ->
                val span = spans[spanIndex]
                val spanSize = if (span.dip) context.dpToPxRounded(span.size) else span.size
                maxOf(currentSizeInt, spanSize)
            })
        }

        val measuredTextSize = textSize?.toFloat() ?: defaultTextSize

        // If any visible character has no span, it is drawn at the view's size, so the measurement
        // never goes below that size.
        val newTextSize = if (canDrawText) measuredTextSize.coerceAtLeast(defaultTextSize) else measuredTextSize

        if (newTextSize > 0) {
            paint.textSize = newTextSize
        }
        paint.getTextBounds(textForMeasuring, 0, textForMeasuring.length, TEXT_BOUNDS)
        // Restores the size, because the view's own drawing uses this same paint.
        paint.textSize = defaultTextSize
    }

    // The bounds are relative to the baseline with top negative, so top -20 and bottom 4 give -8,
    // a centre 8px above the baseline.
    return (TEXT_BOUNDS.bottom + TEXT_BOUNDS.top) / 2f
}
