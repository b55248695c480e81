/*
 * Pairs a nullable SdpResourceVO, leftImage, with a nullable TextAttributeVO list; either may be
 * absent independently.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class HandlerBarOptionFilterTitleVO (
   val leftImage: SdpResourceVO?,
   val description: List<TextAttributeVO>?
) : VO
