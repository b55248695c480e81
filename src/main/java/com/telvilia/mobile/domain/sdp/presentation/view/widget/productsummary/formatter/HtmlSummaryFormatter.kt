package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary.formatter

import androidx.core.text.HtmlCompat

/**
 * HTML 포맷터 – 정규식 검사 후 조건부 파싱.
 *
 * 사용 예: HTML 포함 요약 처리.
 *
 * @property tagRegex HTML 태그 탐지용 정규식 (compile 비용 최소화)
 * @see SummaryFormatter
 */
object HtmlSummaryFormatter : SummaryFormatter {
    // Compile once -> 정규식 최적화
    private val tagRegex = Regex("<(\"[^\"]*\"|'[^']*'|[^'\">])*>")

    override fun format(summary: String): CharSequence {
        // Parses only when something tag-like is found, so "a < b" keeps its literal angle bracket
        // as plain text.
        return if (summary.contains(tagRegex)) {
            HtmlCompat.fromHtml(summary, HtmlCompat.FROM_HTML_MODE_COMPACT)
        } else {
            summary
        }
    }
}
