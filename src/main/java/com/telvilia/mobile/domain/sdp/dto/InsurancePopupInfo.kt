/*
 * Describes a popup: styled title, header, item entries, logging data and a plain type string, all
 * optional and null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class InsurancePopupInfo(
    val popupTitle: List<TextAttributeVO>? = null,
    val header: InsuranceHeaderInfo? = null,
    val items: List<InsurancePopupItemInfo>? = null,
    val logging: LoggingVO? = null,
    val type: String? = null
) : DTO
