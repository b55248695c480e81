package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary.formatter

/**
 * 기본 포맷터 (변경 없음).
 *
 * @see SummaryFormatter
 */
object DefaultSummaryFormatter : SummaryFormatter {
    /**
     * Returns the input unchanged, with no spans and no HTML parsing.
     */
    override fun format(summary: String): CharSequence {
        return summary
    }
}
