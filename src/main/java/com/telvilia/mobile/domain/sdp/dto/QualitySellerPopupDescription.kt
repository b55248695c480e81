/*
 * Optional title and description text-attribute lists; QualitySellerPopupInfo holds a list of
 * these.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class QualitySellerPopupDescription(
    val title: List<TextAttributeVO>? = null,
    val description: List<TextAttributeVO>? = null
) : DTO
