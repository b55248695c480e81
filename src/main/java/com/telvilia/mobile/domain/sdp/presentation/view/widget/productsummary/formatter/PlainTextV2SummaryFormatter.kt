/*
 * Turns multi-line plain summary text into styled text: each line is appended without its leading
 * "- ", then styled by its shape, with colon-ending lines bolded and dash lines given a leading
 * margin and a bullet. The margin and bullet gap are converted from dp to pixels once, when the
 * formatter is built.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary.formatter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * PlainTextV2 포맷터 – Span 적용.
 *
 * 사용 예: 텍스트 요약 가독성 향상 (리스트 들여쓰기, 볼드 등).
 *
 * @property context 리소스 접근용 Context
 * @see SummaryFormatter
 */
class PlainTextV2SummaryFormatter(
    private val context: Context
) : SummaryFormatter {
    // Cache px values
    private val indent = Dp.toPixels(4, context)
    private val bulletGap = Dp.toPixels(8, context)
    private fun applyIndent(
        spannable: SpannableStringBuilder,
        start: Int,
        end: Int
    ) {
        spannable.setSpan(LeadingMarginSpan.Standard(indent), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyBullet(
        spannable: SpannableStringBuilder,
        start: Int,
        end: Int
    ) {
        spannable.setSpan(BulletSpan(bulletGap), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyBold(
        spannable: SpannableStringBuilder,
        start: Int,
        end: Int
    ) {
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun format(summary: String): CharSequence {
        val spannable = SpannableStringBuilder()
        // lineSequence splits on any line break style, and an empty summary gives one empty line
        // and so an empty result.
        val lines = summary.lineSequence().toList()

        for (index in lines.indices) {
            val line = lines[index]
            val start = spannable.length
            spannable.append(line.removePrefix("- "))
            // Only lines between others get a newline, so there is no trailing break. The span
            // range includes that newline, so each paragraph span covers its whole line.
            if (index != lines.lastIndex) {
                spannable.append("\n")
            }
            val end = spannable.length

            when {
                // This check runs first, so "- Note:" becomes bold "Note:" with no bullet.
                line.trim().endsWith(":") -> applyBold(spannable, start, end)
                line.startsWith("- ") -> {
                    applyIndent(spannable, start, end)
                    applyBullet(spannable, start, end)
                }

                else -> {
                    // 일반 라인은 그대로 둠
                }
            }
        }
        return spannable
    }

    companion object
}
