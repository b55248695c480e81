/*
 * Strips bold and background-color spans from the ellipsized tail of a TextView's styled text. The
 * entry point waits for a current layout, computes the character range hidden by the ellipsis on
 * the last line, removes matching spans from a SpannableString copy and sets that copy back.
 */
package com.telvilia.mobile.ads.dco.core.engine.property.processor

import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat

/**
 * **TextViewEllipsizeStyleProcessor**
 *
 * TextView 의 말줄임표(`…`) 영역에 걸친
 * `backgroundColor`와 `bold` 스타일을 제거하는 전용 프로세서입니다.
 */
class TextViewEllipsizeStyleProcessor {

    /**
     * Ellipsized range as offsets into the whole text; start and end are zero when isEllipsized is
     * false.
     */
    data class EllipsizeMeta(
        val isEllipsized: Boolean,
        val ellipsisStart: Int,
        val ellipsisEnd: Int
    )

    /**
     * Layout 의 줄 정보(Offset)를 추출하여 Ellipsize(말줄임표 `…`)가
     * 적용된 절대 위치를 계산합니다.
     * 1) 마지막 라인이 Ellipsize 되었는지 파악
     * 2) 말줄임표 이전 텍스트의 누적 길이(getLineEnd)를 더함
     */
    private fun computeEllipsizeMeta(layout: Layout): EllipsizeMeta {
        val lastLineIdx = layout.lineCount - 1
        if (lastLineIdx < 0) return EllipsizeMeta(false, 0, 0)
        
        /**
         * Only the last line is checked; an ellipsis on an earlier line is ignored.
         */
        val ellipsizeCount = layout.getEllipsisCount(lastLineIdx)
        if (ellipsizeCount <= 0) return EllipsizeMeta(false, 0, 0)

        // 이전 라인들의 누적 오프셋
        val previousLinesOffset = if (layout.lineCount > 1) layout.getLineEnd(layout.lineCount - 2) else 0
        /**
         * getEllipsisStart is relative to the last line, so the previous line's end offset is
         * added: a previous line ending at 20, a line-relative start of 5 and 7 ellipsized
         * characters give 25 to 32.
         */
        val lineEllipsizeStart = layout.getEllipsisStart(lastLineIdx)
        
        val start = previousLinesOffset + lineEllipsizeStart
        val end = start + ellipsizeCount
        
        return EllipsizeMeta(true, start, end)
    }

    /**
     * [Layout]이 존재하고 한 줄 이상을 가지는지 검증합니다.
     */
    private fun hasLayoutLines(layout: Layout?): Boolean {
        return layout != null && layout.lineCount > 0
    }

    private fun removeBackgroundSpans(
        text: SpannedString,
        ellipsisStart: Int,
        ellipsisEnd: Int,
        spannableString: SpannableString
    ) {
        val backgroundSpans = text.getSpans(ellipsisStart, ellipsisEnd, BackgroundColorSpan::class.java)
        for (span in backgroundSpans) {
            val spanStart = text.getSpanStart(span)
            // getSpans returns every span overlapping the range, so a span that begins before the
            // ellipsis and runs into it is kept.
            if (spanStart >= ellipsisStart) {
                spannableString.removeSpan(span)
            }
        }
    }

    private fun removeBoldSpans(
        text: SpannedString,
        ellipsisStart: Int,
        ellipsisEnd: Int,
        spannableString: SpannableString
    ) {
        val styleSpans = text.getSpans(ellipsisStart, ellipsisEnd, StyleSpan::class.java)
        for (span in styleSpans) {
            // Only spans whose style is exactly BOLD match; BOLD_ITALIC and italic spans stay.
            if (span.style == Typeface.BOLD) {
                val spanStart = text.getSpanStart(span)
                if (spanStart >= ellipsisStart) {
                    spannableString.removeSpan(span)
                }
            }
        }
    }

    /**
     * TextView의 Layout 위치를 계산하여 ellipsize 되는 부분의 배경색과 굵기를 정리합니다.
     */
    fun applyEllipsizeStyle(textView: TextView) {
        val applyElement = {
            val layout = textView.layout
            if (hasLayoutLines(layout)) {
                val meta = computeEllipsizeMeta(layout)
                if (meta.isEllipsized) {
                    val text = textView.text
                    // Only a SpannedString is processed; plain strings or other Spanned types are
                    // left unchanged.
                    if (text is SpannedString) {
                        val spannableString = SpannableString(text)

                        removeBackgroundSpans(text, meta.ellipsisStart, meta.ellipsisEnd, spannableString)
                        removeBoldSpans(text, meta.ellipsisStart, meta.ellipsisEnd, spannableString)

                        textView.text = spannableString
                    }
                }
            }
        }

        // If the view is laid out with no pending layout request, its layout is current and the
        // work runs now; otherwise it waits for the next layout change.
        if (ViewCompat.isLaidOut(textView) && !textView.isLayoutRequested) {
            applyElement()
        } else {
            textView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself first, so the cleanup runs once per call.
                    v.removeOnLayoutChangeListener(this)
                    applyElement()
                }
            })
        }
    }
}
