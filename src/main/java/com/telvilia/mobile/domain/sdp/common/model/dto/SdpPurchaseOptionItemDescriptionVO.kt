/*
 * Holds a purchase option's learn-more content as a list of text attributes and an optional text
 * button.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.RdsTextButtonVO
import com.telvilia.mobile.foundation.dto.VO

data class SdpPurchaseOptionItemDescriptionVO(
    val description: List<TextAttributeVO>? = null,
    val button: RdsTextButtonVO? = null
): VO
