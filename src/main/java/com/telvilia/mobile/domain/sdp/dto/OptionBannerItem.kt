/*
 * Holds the content of one option banner entry as nullable fields, so a banner can leave out any
 * text line, image or action.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Adds no members beyond implementing DTO.
 */
data class OptionBannerItem (
        val typeName: List<TextAttributeVO>? = null,
        val valueName: List<TextAttributeVO>? = null,
        val subValueName: List<TextAttributeVO>? = null,
        val image: ProductDetailImage? = null,
        val endIcon: ProductDetailImage? = null,
        val action: ActionInfo? = null
) : DTO
