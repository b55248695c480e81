/*
 * Describes one option banner by its type name, value name, image and action.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Implements DTO, not BaseItemDTO, because it is used as an element of OptionBannerItemDTO's list.
 */
data class OptionBannerItem(
    val typeName: List<TextAttributeVO>? = null,
    val valueName: List<TextAttributeVO>? = null,
    val image: ProductDetailImage? = null,
    val action: ActionInfo? = null
) : DTO
