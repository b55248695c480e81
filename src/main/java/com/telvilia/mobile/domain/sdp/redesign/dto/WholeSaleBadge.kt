/*
 * Immutable data holder pairing badge text segments with an optional RdsComponentVO.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.RdsComponentVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Both fields default to null when omitted.
 */
data class WholeSaleBadge(
        val badgeText : List<TextAttributeVO>? = null,
        val rdsComponent: RdsComponentVO? = null
        ) : DTO {

}
