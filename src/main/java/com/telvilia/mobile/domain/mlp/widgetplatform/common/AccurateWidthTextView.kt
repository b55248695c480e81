package com.telvilia.mobile.domain.mlp.widgetplatform.common

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

/**
 * wrap_content 로 여러 줄이 그려질 때, 짧은 빈 줄(공백 또는 '-')의 line width 가
 * INVALID_WIDTH_THRESHOLD 보다 크게 측정되면 그 줄을 빼고 가장 넓은 줄의 width 로
 * 측정 width 를 보정하는 TextView 입니다.
 */
class AccurateWidthTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * super.onMeasure must run first: it builds the layout that getAdjustedLineWidth reads and
     * sets the measuredHeight that is kept.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        try{
            val adjustedWidth = getAdjustedLineWidth()
            if (adjustedWidth != null) {
                setMeasuredDimension(
                    ceil(adjustedWidth).toInt() + compoundPaddingLeft + compoundPaddingRight,
                    measuredHeight
                )
            }
        }catch (throwable: Throwable) {
            // adjustedLineWidth 내부 Layout.getLineWidth() 등 예외 수 있음. measured dimension 그대로 사용
        }
    }

    /**
     * wrap_content width 이고 2줄 이상일 때, 빈 줄이 INVALID_WIDTH_THRESHOLD 보다 넓게 측정되면
     * 빈 줄을 제외한 최대 line width 를 반환합니다. 보정이 필요 없으면 null.
     */
    private fun getAdjustedLineWidth(): Float? {
        // No layout yet means nothing to adjust, and the width from super stays.
        val layout = layout ?: return null
        val lineCount = layout.lineCount;
        if (lineCount <= 1) {
            // 한 줄이면 보정하지 않음
            return null
        }
        // A null layoutParams also fails the WRAP_CONTENT check, so no adjustment is made.
        val widthMode = layoutParams?.width
        // wrap_content 가 아니면 보정하지 않음
        if (widthMode != ViewGroup.LayoutParams.WRAP_CONTENT) {
            return null
        }

        var maxWidth = 0f
        var hasInvalidWidth = false
        for (i in 0 until lineCount) {
            // Blank lines no wider than INVALID_WIDTH_THRESHOLD still count toward the max. Only
            // wide blank lines are skipped.
            if (!isBlankLine(layout, i) || layout.getLineWidth(i) <= INVALID_WIDTH_THRESHOLD) {
                val value = layout.getLineWidth(i)
                if (value > maxWidth) maxWidth = value
            } else {
                // 폭이 잘못 측정된 빈 줄은 최대 width 계산에서 제외
                hasInvalidWidth = true
            }
        }

        // Returning null when no line was skipped keeps super's width rather than replacing it
        // with the same maximum.
        return if (hasInvalidWidth) maxWidth else null
    }

    private fun isBlankLine(layout: Layout, line: Int): Boolean {
        val start = layout.getLineStart(line)
        val end = layout.getLineEnd(line)
        // Lines longer than EMPTY_LINE_LENGTH_THRESHOLD characters are never treated as blank, and
        // neither is a line whose offset is -1.
        if (start == -1 || end == -1 || end - start > EMPTY_LINE_LENGTH_THRESHOLD) return false
        val lineText = layout.text.subSequence(start, end).toString().trim()
        // lineText 가 비었거나 hyphen('-') 하나뿐이면 blank line
        return lineText.isEmpty() || lineText == "-"
    }

    companion object {
        const val INVALID_WIDTH_THRESHOLD = 100 // px
        const val EMPTY_LINE_LENGTH_THRESHOLD = 4
    }
}
