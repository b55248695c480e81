/*
 * Holds a wholesale badge's optional text attributes and component data; both fields default to
 * null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.RdsComponentVO
import com.telvilia.mobile.foundation.dto.DTO

data class WholeSaleBadge(
        val badgeText: List<TextAttributeVO>? = null,
        val rdsComponent: RdsComponentVO? = null
) : DTO
