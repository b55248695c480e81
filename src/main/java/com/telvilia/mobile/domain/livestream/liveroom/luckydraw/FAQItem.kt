/*
 * Describes one row of the FAQ chat list by row type, question and untyped answers; the companion
 * object names the row types and margins.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw

/**
 * FAQ 聊天数据源
 */
data class FAQItem(val type: Int, val question: QAItem, val answers: List<*>) {

    companion object {
        const val TYPE_QA_MY = 0
        const val TYPE_QA_OTHER = 1
        const val TYPE_QA_DIVIDER = 2
        const val TYPE_QA_CATEGORY = 3
        const val MARGIN_QA_START = 44
        const val MARGIN_QA_BETWEEN = 12
        const val MARGIN_END = 16
    }
}
