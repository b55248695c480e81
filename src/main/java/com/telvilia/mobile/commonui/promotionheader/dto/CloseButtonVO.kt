/*
 * Describes a promotion header's close button: its type, colors when shrunk and expanded, text
 * attributes, visible domains and logging, plus expiredDate, which the local data store parses as
 * a day count.
 */
package com.telvilia.mobile.commonui.promotionheader.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CloseButtonVO(
    val type: String?,
    val expiredDate: String?,
    val shrunkForegroundColor: String?,
    val expandedForegroundColor: String?,
    val expressions: List<TextAttributeVO>?,
    val visibleDomains: Set<String>?,
    val logging: LoggingVO?
) : VO
