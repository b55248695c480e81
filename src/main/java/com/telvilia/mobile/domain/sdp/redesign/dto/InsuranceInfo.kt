/*
 * Holds an insurance title with its icon and style, plus a brand type; the first three default to
 * null, while brandType is non-nullable and has a default.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.DTO

data class InsuranceInfo (
    val title: List<TextAttributeVO>? = null,
    val titleIcon: ProductDetailImage? = null,
    val style: StyleVO? = null,
    val brandType: String = ""
) : DTO
