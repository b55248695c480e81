/*
 * Pairs an optional image with a nullable list of styled text attributes, which together form a
 * filter option's title.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class HandlerBarOptionFilterTitleVO(
    val leftImage: SdpResourceVO?,
    val description: List<TextAttributeVO>?
) : VO
