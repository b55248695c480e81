/*
 * Holds two optional lists of text attributes for a tooltip, one for plain descriptions and one
 * for animated descriptions.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class WowToolTipVO(val descriptions: List<TextAttributeVO> ? = null,
                        val animDescriptions : List<TextAttributeVO> ? = null) : VO
