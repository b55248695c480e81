package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Contents of sellerDetail
 * @param label Title for item
 * @param value Value for item
 */
data class SdpSellerDetailItemVO(
  val label: List<TextAttributeVO>? = null,
  val value: List<TextAttributeVO>? = null
) : VO
