/*
 * Pairs a title and a description, each a nullable list of text attributes defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class GuaranteePolicy(
    val title: List<TextAttributeVO>? = null,
    val description: List<TextAttributeVO>? = null
) : DTO
