/*
 * Holds a seller-detail block: a styled-text title plus its label-value items; both may be null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class SdpSellerDetailVO(
  val title: List<TextAttributeVO>? = null,
  val contents: List<SdpSellerDetailItemVO>? = null
) : VO
