/*
 * One assurance entry with styled title text, an optional title icon and styled description, each
 * defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

class AssuranceItemInfo(
    val title: List<TextAttributeVO>? = null,
    val titleIcon: ProductDetailImage? = null,
    val description: List<TextAttributeVO>? = null
) : DTO
