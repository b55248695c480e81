/*
 * Holds the data for a countdown item: an optional time, rich-text titles before and after it, a
 * display style and text styling values.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.util.SystemClockProvider

/**
 * createTime is taken from SystemClockProvider when an instance is built, and copy() keeps the old
 * value unless a new one is passed.
 */
data class CountDownInfoItemDTO(
    val countDownTime: Long? = null,
    val suffixTitle: List<RichTextItemVO<*>>? = null,
    val prefixTitle: List<RichTextItemVO<*>>? = null,
    val countDownStyle: CountDownStyle? = null,
    val countDownBackgroundColor: String? = null,
    val countDownTextColor: String? = null,
    val countDownTextSize: Float? = null,
    val countDownTextFontWeight: String? = null,
    val countDownTimeSymbolColor: String? = null,
    val createTime: Long = SystemClockProvider.now()
): BaseItemDTO() {
    enum class CountDownStyle {
        COUNT_DOWN_WITH_TIMER,
        COUNT_DOWN_WITHOUT_TIMER,
    }
}
