/*
 * Popup text and logging data around a list of QualitySellerPopupDescription entries.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class QualitySellerPopupInfo(
    val title: List<TextAttributeVO>? = null,
    val description: List<TextAttributeVO>? = null,
    val scoreDescriptions: List<QualitySellerPopupDescription>,
    val logging: LoggingVO? = null
) : DTO
